/*
 * Searches articles by keyword within category tabs, with pull-to-refresh and paged loading.
 * onCreate reads the KEY_WORD extra into the search box, and initData then requests the category
 * list. On success it builds the tabs, picks the first category and calls initDataList.
 * initDataList posts classId, the page number jindex and the keyword, then appends the results to
 * mList, which the adapter shows. Tab selection, the search button, the keyboard search action and
 * pull-to-refresh reset jindex to 0 first, so the list is cleared and page 1 fetched. Load-more
 * keeps jindex, so the next page is fetched.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.selnolin.yujianbao.ui.adapter.HomeHotArticleAdapter;
import com.selnolin.yujianbao.ui.bean.ArticleItemBean;
import com.selnolin.yujianbao.ui.bean.TitleTypeBean;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchZiXuntListActivity extends BaseActivity {

    /**
     * These fields are package-private and non-final so the binder in this package can assign them
     * during ButterKnife.bind.
     */
    @BindView(R.id.fragment_shopping_back)
    TextView fragmentShoppingBack;
    @BindView(R.id.fragment_shopping_keyword)
    EditText fragmentShoppingKeyword;
    @BindView(R.id.fragment_shopping_key_delete)
    ImageView fragmentShoppingKeyDelete;
    @BindView(R.id.fragment_shopping_search)
    TextView fragmentShoppingSearch;
    @BindView(R.id.doctor_list_layout)
    XTabLayout searchShoppingTabLayout;
    @BindView(R.id.doctor_list_recy)
    RecyclerView searchShoppingRecy;
    @BindView(R.id.doctor_listrefresh_layout)
    TwinklingRefreshLayout searchShoppingRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;
    /**
     * This is the category sent with every article request. It is set to the first category once
     * the categories arrive, then to each selected tab.
     */
    private int classId;
    private String keyword;

    /**
     * This stays null until the category request succeeds; the tabs and their listener index into
     * it by position.
     */
    private List<TitleTypeBean.DataBean.ArtileClassBean> artileClassBeen;
    private HomeHotArticleAdapter mAdapter;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * This holds the last page requested, and 0 means none yet. initDataList increments it before
     * sending, so after a reset the request asks for page 1.
     */
    private int jindex = 0;
    /**
     * This list is handed to the adapter in initView, and each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<ArticleItemBean.DataBean.ArtileBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_zixun_list);
        // bind must run before any bound field is touched; every call below uses them.
        ButterKnife.bind(this);
        appToolbar.setVisibility(View.GONE);

        // If the extra is absent, keyword stays null until the user searches.
        keyword = getIntent().getStringExtra("KEY_WORD");
        fragmentShoppingKeyword.setText(keyword);

        // initView must run before initData, because initData's callbacks call mAdapter, which
        // initView creates.
        initView();
        initData();

    }

    public void initTabLayout() {
        // Old tabs are cleared first so a rebuild does not add duplicates.
        searchShoppingTabLayout.removeAllTabs();
        //设置要显示的TabLayout的数量
        searchShoppingTabLayout.setxTabDisplayNum(4);
        //设置Tab的平分或是数量
        if (artileClassBeen.size() > 4) {
            searchShoppingTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            searchShoppingTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        //设置Tab数量
        for (int i = 0; i < artileClassBeen.size(); i++) {
            // Each tab's index equals its list index, which the listener relies on through
            // tab.getPosition().
            searchShoppingTabLayout.addTab(searchShoppingTabLayout.newTab()
                    .setText(artileClassBeen.get(i).getClass_name()), i);

        }
        searchShoppingTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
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

    /**
     * For example, after a reset jindex goes from 0 to 1, mList is cleared and page 1 is
     * requested, and the next load-more sends 2. If that fails, onFinally brings jindex back to 1,
     * so a retry asks for 2 again.
     */
    private void initDataList() {
        jindex++;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {

            // Each call builds a fresh POST to HttpIP.IP and replaces mRequest.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

            mRequest.add("action", "W_Index_Artile");
            mRequest.add("classId", classId);
            mRequest.add("index", jindex);
            mRequest.add("keyword", keyword);


            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<ArticleItemBean>(context, true, ArticleItemBean.class) {
                @Override
                public void doWork(ArticleItemBean succeedBean, String info) {
                    // Only a reply whose info is "1" adds articles; any other reply leaves mList
                    // unchanged.
                    if (TextUtils.equals("1", info)) {
                        mList.addAll(succeedBean.getData().getArtile());
                    }
                }

                @Override
                public void onFinally(JSONObject object, String info, boolean isSuccess) {
                    super.onFinally(object, info, isSuccess);
                    if (!TextUtils.equals("1", info)) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // An empty list, such as a search with no match, shows llWushuju in place of
                    // the refresh layout.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        searchShoppingRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        searchShoppingRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        fragmentShoppingKeyword.addTextChangedListener(this);
        fragmentShoppingKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs on a key-down event, or on an action that arrives without a
                    // KeyEvent.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The trimmed text becomes the new keyword, and jindex is reset so the
                        // results start over from page 1.
                        keyword = fragmentShoppingKeyword.getText().toString().trim();
                        jindex = 0;
                        initDataList();
                    }

                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        // The header shows during pull-to-refresh and the LoadingView shows at the bottom during
        // load-more.
        SinaRefreshView sinaRefreshView = new SinaRefreshView(context);
        sinaRefreshView.setArrowResource(R.drawable.iconfont_downgrey);
        sinaRefreshView.setTextColor(0xff745d5c);
        searchShoppingRefreshLayout.setHeaderView(sinaRefreshView);

        LoadingView loadingView = new LoadingView(context);
        searchShoppingRefreshLayout.setBottomView(loadingView);
        searchShoppingRefreshLayout.setEnableLoadmore(true);

        searchShoppingRefreshLayout.setEnableLoadmore(true);

        searchShoppingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh resets jindex, while onLoadMore below keeps it so initDataList moves on
                // to the next page.
                isRefresh = true;
                jindex = 0;
                initDataList();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                initDataList();
                refreshLayout.finishLoadmore();

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchShoppingRecy.setLayoutManager(layoutManager);
        // The adapter is built on mList and the home_hot_article_item layout.
        mAdapter = new HomeHotArticleAdapter(context, R.layout.home_hot_article_item, mList);
        searchShoppingRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent mIntent = new Intent(context, ArticleDetailActivity.class);
                // The article id is passed as a string, made by concatenating it with an empty
                // string, together with the fixed type "2".
                mIntent.putExtra("ARTICLE_ID", mList.get(position).getA_id() + "");
                mIntent.putExtra("ARTICLE_TYPE", "2");
                startActivity(mIntent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        fragmentShoppingKeyword.addTextChangedListener(this);
    }


    private void initData() {

        try {

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

            mRequest.add("action", "W_class");
            // This asks for the category list used to build the tabs.
            mRequest.add("type", "1");


            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TitleTypeBean>(context, true, TitleTypeBean.class) {
                @Override
                public void doWork(TitleTypeBean succeedBean, String info) {
                    if (TextUtils.equals("1", info)) {
                        artileClassBeen = succeedBean.getData().getArtile_class();
                        // An empty category list creates no tabs and sends no article request.
                        if (artileClassBeen.size() > 0) {
                            initTabLayout();
                            // The first category is loaded by default, because no tab selection
                            // has set classId yet.
                            classId = artileClassBeen.get(0).getClass_id();
                            jindex = 0;
                            initDataList();

                        }
                    }
                }

                @Override
                public void onFinally(JSONObject object, String info, boolean isSuccess) {
                    super.onFinally(object, info, isSuccess);
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.fragment_shopping_back, R.id.fragment_shopping_key_delete, R.id.fragment_shopping_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_shopping_back:
                finish();
                break;
            case R.id.fragment_shopping_key_delete:
                // Clearing empties the keyword and the box without reloading, so the current
                // results stay until the next search.
                keyword = "";
                fragmentShoppingKeyword.setText("");
                fragmentShoppingKeyDelete.setVisibility(View.GONE);
                break;
            case R.id.fragment_shopping_search:
                // The search button follows the same path as the keyboard search action.
                keyword = fragmentShoppingKeyword.getText().toString().trim();
                jindex = 0;
                initDataList();
                break;
        }
    }
}
