/*
 * Shows a paged article list in two tabs, fetched from the server with action GongYi. The selected
 * tab sets the type parameter to "2" or "3". jindex is the page counter: initData increments it
 * before each request, page 1 clears the list, and a failed response decrements it so the next
 * load asks for the same page again. Pull-to-refresh and tab changes reset jindex to 0 and then
 * fetch, while load-more fetches the next page. When a response finishes, the empty-state view or
 * the list is shown depending on whether mList has any rows. Tapping an item opens the detail
 * activity with the article's id and the current type.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.selnolin.yujianbao.ui.activity.CommonwealDetailActivity;
import com.selnolin.yujianbao.ui.adapter.CommonwealListAdapter;
import com.selnolin.yujianbao.ui.bean.ArticleItemBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class CommonwealFragment extends BaseFragment {
    // Views are bound by CommonwealFragment$$ViewBinder
    XTabLayout connonwealTabLayout;
    RecyclerView connonwealRecy;
    TwinklingRefreshLayout connonwealRefreshLayout;
    LinearLayout llWushuju;

    /**
     * Tab index 1 maps to type "3"; every other index maps to "2".
     */
    private List<String> tabTitleList;
    /**
     * classType is sent as the type parameter and is also passed to the detail screen.
     */
    private String userId, classType, userAppKey, userAppSecret;
    private CommonwealListAdapter mAdapter;
    /**
     * The adapter holds this same list, so each change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<ArticleItemBean.DataBean.ArtileBean> mList = new ArrayList<>();
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * jindex is the last page requested. The value 0 means the next initData clears the list and
     * loads page 1.
     */
    private int jindex = 0;
    Unbinder unbinder;

    @Override
    protected View initView() {
        View inflate = View.inflate(mContext, R.layout.fragment_commonweal, null);
        // Binding must come before initTabLayout and the listener setup below, because they use
        // the bound fields.
        unbinder = ButterKnife.bind(this, inflate);
        userId = PreferencesUtils.getString(mContext, "User_id");
        userAppKey = PreferencesUtils.getString(mContext, "User_appId");
        userAppSecret = PreferencesUtils.getString(mContext, "User_appSecret");
        // Starts on type "2", which matches the tab at position 0.
        classType = "2";

        initTabLayout();

        //刷新样式
        SinaRefreshView refreshView = new SinaRefreshView(mContext);
        refreshView.setArrowResource(R.drawable.iconfont_downgrey);
        // A fully opaque ARGB color for the refresh header text.
        refreshView.setTextColor(0xff745c5c);
        connonwealRefreshLayout.setHeaderView(refreshView);

        //加载样式
        LoadingView loadingView = new LoadingView(mContext);
        connonwealRefreshLayout.setBottomView(loadingView);
        connonwealRefreshLayout.setEnableLoadmore(true);
        connonwealRefreshLayout.setEnableLoadmore(true);

        //刷新加载
        connonwealRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Resetting to 0 makes initData clear the list and request page 1.
                jindex = 0;
                initData();
                // The refresh indicator stops as soon as the request is queued, not when the
                // response arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                // Keeps the current rows and requests the next page; for example, jindex goes from
                // 2 to 3 and the new rows are appended.
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        //列表适配
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        connonwealRecy.setLayoutManager(manager);

        // The adapter is given mList itself, so rows added in doWork appear after the next
        // notifyDataSetChanged.
        mAdapter = new CommonwealListAdapter(mContext, R.layout.commonweal_list_item, mList);
        connonwealRecy.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, CommonwealDetailActivity.class);
                // position indexes mList directly, and the id is turned into a String by appending
                // an empty string.
                intent.putExtra("COMMON_WEAL_ID", mList.get(position).getA_id() + "");
                intent.putExtra("COMMON_TYPE", classType);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return inflate;
    }

    public void initTabLayout() {
        //addTab添加标签
        tabTitleList = Arrays.asList("公益服务", "公益资讯");

        // With the two titles above the mode stays fixed; only more than three titles switch it to
        // scrollable.
        int mode = XTabLayout.MODE_FIXED;
        if (tabTitleList.size() > 3) {
            mode = XTabLayout.MODE_SCROLLABLE;
        }
        connonwealTabLayout.setTabMode(mode);
        for (int i = 0; i < tabTitleList.size(); i++) {
            connonwealTabLayout.addTab(connonwealTabLayout.newTab().setText(tabTitleList.get(i)), i);
        }

        //TabLayout点击事件
        connonwealTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position 1 selects type "3", and any other position selects "2".
                if (tab.getPosition() == 1) {
                    classType = "3";
                } else {
                    classType = "2";
                }
                // Resetting the counter makes the fetch for the new type clear the old rows and
                // start at page 1.
                jindex = 0;
                initData();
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
        // Going from 0 to 1 clears the list before page 1 loads; from 1 to 2 the new rows are
        // appended.
        jindex++;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "GongYi");
            mRequest.add("type", classType);
            // The server receives the page number just incremented.
            mRequest.add("index", jindex);
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<ArticleItemBean>(mContext, true, ArticleItemBean.class) {
                @Override
                public void doWork(ArticleItemBean datas, String msg) {
                    // A msg of "1" marks success; only then are the returned articles appended.
                    if (TextUtils.equals("1", msg)) {
                        mList.addAll(datas.getData().getArtile());
                    }
                }

                @Override
                public void onFinally(JSONObject object, String msg, boolean isSuccess) {
                    super.onFinally(object, msg, isSuccess);
                    // Any other msg rolls the page back. For example, if page 3 fails, jindex
                    // returns to 2 and the next load-more asks for page 3 again.
                    if (!TextUtils.equals("1", msg)) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }

                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // An empty list shows the llWushuju layout and hides the refresh layout,
                    // including its pull gestures; otherwise the list is shown.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        connonwealRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        connonwealRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Runs after every response, successful or not, so the adapter reflects any
                    // rows added in doWork.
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
        // Releases the view fields bound in initView; a second unbind would throw.
        unbinder.unbind();
    }
}
