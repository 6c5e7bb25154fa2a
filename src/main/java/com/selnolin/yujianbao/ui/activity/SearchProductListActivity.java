/*
 * Shows products that match a search keyword, split into category tabs fetched from the server.
 * onCreate reads the keyword, builds the list and refresh widgets, then asks for the categories;
 * on success it builds the tabs and loads the first category. initDataList is the single paging
 * routine. A new search, tab change or pull-to-refresh sets jindex to 0 so the call starts again
 * at page 1 with an empty list, while load-more calls it without a reset to fetch the next page.
 * Results go into mList, which the adapter displays directly.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.ProductListAdapter;
import com.selnolin.yujianbao.ui.bean.ProductListBean;
import com.selnolin.yujianbao.ui.bean.TitleTypeBean;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchProductListActivity extends BaseActivity {

    /**
     * These view fields are filled by the generated ViewBinder during ButterKnife.bind and nulled
     * again when it unbinds.
     */
    TextView             fragmentShoppingBack;
    EditText             fragmentShoppingKeyword;
    ImageView            fragmentShoppingKeyDelete;
    TextView             fragmentShoppingSearch;
    XTabLayout           searchShoppingTabLayout;
    RecyclerView         searchShoppingRecy;
    TwinklingRefreshLayout searchShoppingRefreshLayout;
    LinearLayout           llWushuju;

    /**
     * Category sent with every product request: the first category after initData succeeds, then
     * whichever tab the user selects.
     */
    private int classId;

    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Last page number requested. 0 means the next initDataList call starts a fresh list at page
     * 1.
     */
    private int jindex = 0;

    private ProductListAdapter mAdapter;
    /**
     * The adapter is built on this same list, so changing it in place and calling
     * notifyDataSetChanged is what updates the screen.
     */
    private List<ProductListBean.DataBean> mList = new ArrayList<>();

    /**
     * Stays null until the category request succeeds, so initTabLayout and the tab listener must
     * not run before that.
     */
    private List<TitleTypeBean.DataBean.ArtileClassBean> artileClassBeen;

    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product_list);
        // Binding has to come before any use of the view fields, such as setting the keyword text
        // below.
        ButterKnife.bind(this);
        appToolbar.setVisibility(View.GONE);

        keyword = getIntent().getStringExtra("KEY_WORD");
        fragmentShoppingKeyword.setText(keyword);

        // initView must run before initData, because initData's response callback calls
        // mAdapter.notifyDataSetChanged and initView creates mAdapter.
        initView();
        initData();
    }

    public void initTabLayout() {
        // Clearing first stops a repeated call from adding the categories a second time.
        searchShoppingTabLayout.removeAllTabs();
        searchShoppingTabLayout.setxTabDisplayNum(4);
        // 超过4个分类时可滚动，否则固定
        searchShoppingTabLayout.setTabMode(artileClassBeen.size() > 4 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);
        // 设置选项卡的内容,这里是文本
        for (int i = 0; i < artileClassBeen.size(); i++) {
            // Tabs are added in list order at index i, so a tab's position is also its index in
            // artileClassBeen.
            searchShoppingTabLayout.addTab(searchShoppingTabLayout.newTab().setText(artileClassBeen.get(i).getClass_name()), i);
        }
        // 为选项卡设置选择状态监听器
        searchShoppingTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // 当选项卡被选择的时回调
                classId = artileClassBeen.get(tab.getPosition()).getClass_id();

                // The reset makes initDataList clear the previous category's products and request
                // page 1 of the new one.
                jindex = 0;
                initDataList();
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                // 当选项卡被重新选择时回调
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                // 选项卡未被选择时回调
            }
        });
    }

    /**
     * Moves to the next page before sending the request. For example, jindex 0 becomes 1, which
     * clears the list, and a later load-more turns 1 into 2 and appends. If the reply's code is
     * not "1", onFinally steps jindex back, so page 3 failing leaves jindex at 2 and the next
     * load-more asks for page 3 again.
     */
    private void initDataList() {
        jindex++;
        if (jindex == 1) {
            // The old items are cleared and the display refreshed at once, so stale results vanish
            // while the request is still in flight.
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Pro_list");
            mRequest.add("class_id", classId);
            mRequest.add("index", jindex);
            mRequest.add("keyword", keyword);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<ProductListBean>(context, true, ProductListBean.class) {
                @Override
                public void doWork(ProductListBean result, String resultCode) {
                    if (TextUtils.equals("1", resultCode)) {
                        // Results are appended, not replaced; only page 1 starts from an empty
                        // list, because of the clear above.
                        mList.addAll(result.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject object, String resultCode, boolean isNetSuccess) {
                    super.onFinally(object, resultCode, isNetSuccess);
                    // Any result code other than "1" undoes the page advance made at the start of
                    // initDataList.
                    if (!TextUtils.equals("1", resultCode)) {
                        jindex--;
                    }
                    if (isRefresh) isRefresh = false;
                    if (isLoadMore) isLoadMore = false;
                    // With no items at all, the empty-state layout replaces the refresh layout;
                    // otherwise the list is shown.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        searchShoppingRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        searchShoppingRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // doWork only changes mList, so the adapter is refreshed here once the reply
                    // has been handled.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {

        // The activity registers itself as the TextWatcher, so the watcher callbacks it inherits
        // run on every edit of the keyword field.
        fragmentShoppingKeyword.addTextChangedListener(this);
        fragmentShoppingKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts on the key down event, or when the action arrives without a key
                // event.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The trimmed text becomes the new keyword, and resetting jindex starts
                        // the results again from page 1.
                        keyword = fragmentShoppingKeyword.getText().toString().trim();

                        jindex = 0;
                        initDataList();
                    }
                }
                // Returning false leaves the editor free to run its default handling of the
                // action.
                return false;
            }
        });

        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        searchShoppingRefreshLayout.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(context);
        searchShoppingRefreshLayout.setBottomView(bottomView);
        searchShoppingRefreshLayout.setEnableLoadmore(true);

        searchShoppingRefreshLayout.setEnableLoadmore(true);
        // Both handlers call finish right after sending the request, so the refresh indicator
        // closes before the reply arrives.
        searchShoppingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Refresh reloads from page 1 for the current keyword and category.
                jindex = 0;
                initDataList();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;

                // jindex is not reset here, so initDataList requests the page after the last one
                // that succeeded.
                initDataList();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        searchShoppingRecy.setLayoutManager(manager);
        // ProductListAdapter receives mList itself, which is what lets initDataList update the
        // display by changing the list in place.
        mAdapter = new ProductListAdapter(context, R.layout.product_list_item, mList);
        searchShoppingRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // position indexes straight into mList, and the product id is passed on as a
                // string.
                intent.putExtra("PRODUCT_ID", mList.get(position).getP_id() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_class");
            mRequest.add("type", "3");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TitleTypeBean>(context, true, TitleTypeBean.class) {
                @Override
                public void doWork(TitleTypeBean result, String resultCode) {
                    if (TextUtils.equals("1", resultCode)) {
                        artileClassBeen = result.getData().getArtile_class();

                        // An empty category list creates no tabs and sends no product request, and
                        // the empty-state view is left unchanged, because only initDataList
                        // toggles it.
                        if (artileClassBeen.size() > 0) {
                            initTabLayout();

                            classId = artileClassBeen.get(0).getClass_id();
                            jindex = 0;
                            initDataList();
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject object, String resultCode, boolean isNetSuccess) {
                    super.onFinally(object, resultCode, isNetSuccess);
                    if (isRefresh) isRefresh = false;
                    if (isLoadMore) isLoadMore = false;
                    // Runs whether or not the category request succeeded, so the list is redrawn
                    // either way.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The generated ViewBinder routes the back, clear and search views here, and the view id picks
     * the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_shopping_back:
                finish();
                break;
            case R.id.fragment_shopping_key_delete:
                // Clearing only resets the keyword and field; it sends no request, so the results
                // on screen stay until the next search, refresh or load-more, which sends the
                // empty keyword.
                keyword = "";
                fragmentShoppingKeyword.setText("");
                fragmentShoppingKeyDelete.setVisibility(View.GONE);
                break;
            case R.id.fragment_shopping_search:
                keyword = fragmentShoppingKeyword.getText().toString().trim();

                // Same path as the keyboard search action: take the trimmed text, then reload from
                // page 1.
                jindex = 0;
                initDataList();
                break;
        }
    }

}
