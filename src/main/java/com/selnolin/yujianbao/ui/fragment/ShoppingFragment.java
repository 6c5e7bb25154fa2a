/*
 * Shows a paged, searchable product list grouped by category tabs. initData requests the
 * categories, builds the tabs and loads the first category. Each tab selection, search click,
 * pull-to-refresh and load-more then calls initDataList, which posts a product request for
 * classId, page jindex and keyword and appends the results to mList, the list the adapter
 * displays. Setting jindex to 0 before that call restarts at page 1: the list is cleared and
 * listGeneration is bumped, so replies for an earlier list are dropped. A failed request steps
 * jindex back so the same page is asked for again.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.selnolin.yujianbao.ui.BaseFragment;
import com.selnolin.yujianbao.ui.activity.ProductDetailActivity;
import com.selnolin.yujianbao.ui.adapter.ProductListAdapter;
import com.selnolin.yujianbao.ui.bean.ProductListBean;
import com.selnolin.yujianbao.ui.bean.TitleTypeBean;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShoppingFragment extends BaseFragment implements TextWatcher {
    XTabLayout fragmentShoppingTabLayout;
    RecyclerView fragmentShoppingRecy;
    TwinklingRefreshLayout fragmentShoppingRefreshLayout;
    LinearLayout llWushuju;
    EditText fragmentShoppingKeyword;
    ImageView fragmentShoppingKeyDelete;
    TextView fragmentShoppingSearch;
    Unbinder unbinder;

    /**
     * Null until the category reply arrives; initTabLayout and the tab listener index into it.
     */
    private List<TitleTypeBean.DataBean.ArtileClassBean> artileClassBeen;
    /**
     * The adapter holds this same list, so changes must be followed by notifyDataSetChanged.
     */
    private List<ProductListBean.DataBean> mList = new ArrayList<>();
    private ProductListAdapter mAdapter;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private int classId;
    /**
     * The last page requested. At 0 the next initDataList starts over: 0 becomes 1 and clears the
     * list, and a later load-more takes it to 2.
     */
    private int jindex = 0;
    /** Bumped whenever the list restarts at page 1, so replies to earlier lists are ignored. */
    private int listGeneration = 0;
    /**
     * Changes only on a search or delete click, not while typing.
     */
    private String keyword;

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_shopping, null);

        unbinder = ButterKnife.bind(this, view);

        keyword = "";

        SinaRefreshView sinhHeard = new SinaRefreshView(mContext);
        sinhHeard.setArrowResource(R.drawable.iconfont_downgrey);
        // The colour is a packed ARGB int with full alpha.
        sinhHeard.setTextColor(0xff745d5c);
        fragmentShoppingRefreshLayout.setHeaderView(sinhHeard);
        LoadingView loadingView = new LoadingView(mContext);
        fragmentShoppingRefreshLayout.setBottomView(loadingView);
        fragmentShoppingRefreshLayout.setEnableLoadmore(true);
        fragmentShoppingRefreshLayout.setEnableLoadmore(true);
        fragmentShoppingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Resetting to 0 makes initDataList restart at page 1 with a cleared list.
                jindex = 0;
                initDataList();
                // Refreshing is finished right after the request is queued, so the header closes
                // before the reply arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // jindex is left alone, so initDataList advances to the next page.
                isLoadMore = false;
                initDataList();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentShoppingRecy.setLayoutManager(manager);
        mAdapter = new ProductListAdapter(mContext, R.layout.product_list_item, mList);
        fragmentShoppingRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The position indexes mList directly because the adapter shows that same list.
                intent.putExtra("PRODUCT_ID", "" + mList.get(position).getP_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        fragmentShoppingKeyword.addTextChangedListener(this);
        fragmentShoppingKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false leaves the keyboard action to its default handling; searching
                // runs only from the search view.
                return false;
            }
        });

        return view;
    }

    public void initTabLayout() {
        fragmentShoppingTabLayout.removeAllTabs();
        // Up to four tabs fit the width in fixed mode; with six categories, for example, the bar
        // becomes scrollable.
        fragmentShoppingTabLayout.setxTabDisplayNum(4);

        int mode;
        if (artileClassBeen.size() > 4) {
            mode = XTabLayout.MODE_SCROLLABLE;
        } else {
            mode = XTabLayout.MODE_FIXED;
        }
        fragmentShoppingTabLayout.setTabMode(mode);

        for (int i = 0; i < artileClassBeen.size(); i++) {
            fragmentShoppingTabLayout.addTab(fragmentShoppingTabLayout.newTab()
                    .setText(artileClassBeen.get(i).getClass_name()),i);
        }

        fragmentShoppingTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab positions match indexes in artileClassBeen because the tabs were added in
                // list order.
                classId = artileClassBeen.get(tab.getPosition()).getClass_id();
                jindex = 0;
                initDataList();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        try {
            // Posts action W_class with type 3; the reply is parsed into a TitleTypeBean.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_class");
            mRequest.add("type", "3");
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<TitleTypeBean>(mContext, true, TitleTypeBean.class) {
                @Override
                public void doWork(TitleTypeBean titleTypeBean, String msg) {
                    // msg "1" marks success. An empty category list builds no tabs and loads no
                    // products.
                    if(TextUtils.equals("1", msg)) {
                        artileClassBeen = titleTypeBean.getData().getArtile_class();
                        if (artileClassBeen.size() > 0) {
                            initTabLayout();
                            // The first category is loaded directly, without waiting for a tab
                            // selection.
                            classId = artileClassBeen.get(0).getClass_id();
                            jindex = 0;
                            initDataList();
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                    super.onFinally(jsonObject, msg, isSuccess);

                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDataList() {
        // jindex is incremented first, so a value of 1 here marks a fresh list.
        jindex ++;
        if(jindex == 1) {
            // The generation is bumped and the list cleared before sending, so any older reply
            // still in flight fails the generation check.
            listGeneration++;
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Captured so the callbacks can tell whether this reply still belongs to the current list.
        final int generation = listGeneration;

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Pro_list");
            mRequest.add("class_id", classId);
            mRequest.add("index", jindex);
            mRequest.add("keyword", keyword);
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<ProductListBean>(mContext, true, ProductListBean.class) {
                @Override
                public void doWork(ProductListBean productListBean, String msg) {
                    // Pages are appended only when the list has not been restarted since this
                    // request was sent.
                    if(TextUtils.equals("1", msg) && generation == listGeneration) {
                        mList.addAll(productListBean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                    super.onFinally(jsonObject, msg, isSuccess);
                    // On failure the page number steps back. If loading page 3 fails, jindex
                    // returns to 2 and the next load-more asks for 3 again.
                    if (!isSuccess && generation == listGeneration && jindex > 0) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }

                    if (isLoadMore) {
                        isLoadMore = false;
                    }

                    // An empty list swaps the refresh layout for the no-data view; this runs after
                    // every reply, successful or not.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        fragmentShoppingRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        fragmentShoppingRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    // This notify also covers items added in doWork.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_shopping_key_delete:
                // Clearing the keyword does not reload the list; the next search or tab change
                // uses the empty keyword.
                keyword = "";
                fragmentShoppingKeyword.setText("");
                // This must follow setText, because the text watcher makes the icon visible again
                // during setText.
                fragmentShoppingKeyDelete.setVisibility(View.GONE);
                break;
            case R.id.fragment_shopping_search:
                // The trimmed text may be empty; the search restarts the current category at page
                // 1.
                keyword = fragmentShoppingKeyword.getText().toString().trim();
                jindex = 0;
                initDataList();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The icon is hidden before each change and shown again in onTextChanged, so any edit
        // leaves it visible.
        fragmentShoppingKeyDelete.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragmentShoppingKeyDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
