/*
 * Shows a paged list of ratings for one product, fetched from the server by the product id taken
 * from the intent. initView wires the pull-to-refresh layout and the list adapter, and initData
 * sends one page request. Pull-down resets the page counter so the next request reloads page 1 and
 * clears the list, while pull-up asks for the following page. The shared list backs the adapter,
 * and the response callback switches between the list and the empty-state view.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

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
import com.selnolin.yujianbao.ui.adapter.PingjiaListAdapter;
import com.selnolin.yujianbao.ui.bean.PingjiaListBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PingJiaListActivity extends BaseActivity {


    RecyclerView pingjiaRecy;
    TwinklingRefreshLayout pingjiaRefreshLayout;
    LinearLayout llWushuju;
    private PingjiaListAdapter mAdapter;
    /**
     * These two flags are set by the refresh and load-more listeners and reset in onFinally after
     * each response.
     */
    private boolean isRefresh = false;  //外界的刷新状态
    private boolean isLoadMore = false;  //外界的刷新状态
    /**
     * Last page requested. initData increments it before each request, so 0 means nothing is
     * loaded yet and the first call asks for page 1.
     */
    private int jindex = 0;  //页数
    private String userId,userAppKey,userAppSecret,productId;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<PingjiaListBean.DataBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia_list);
        ButterKnife.bind(this);
        changeTitle("评价");
        productId = getIntent().getStringExtra("PRODUCT_Id");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initView();
        initData();

    }

    private void initView() {

        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        pingjiaRefreshLayout.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(context);
        pingjiaRefreshLayout.setBottomView(bottomView);
        pingjiaRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Resetting to 0 makes initData's increment land on 1, which clears the current
                // items before the first page is fetched again.
                jindex = 0;
                initData();
                pingjiaRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = true;
                initData();
                pingjiaRefreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        pingjiaRecy.setLayoutManager(manager);
        mAdapter = new PingjiaListAdapter(context, R.layout.pingjia_list_item, mList);
        pingjiaRecy.setAdapter(mAdapter);

    }

    private void initData() {

        jindex++;

        // Page 1 means a fresh load, so existing items are dropped first; later pages append to
        // them.
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Pro_PingJia");
            mRequest.add("pid", productId);
            mRequest.add("index", jindex);
            // Captures this request's page number so onFinally can tell whether another call has
            // moved the counter since.
            final int page = jindex;
            CallServer.getRequestInstance().add(PingJiaListActivity.this, mRequest, new CustomHttpListener<PingjiaListBean>(PingJiaListActivity.this, true, PingjiaListBean.class) {
                @Override
                public void doWork(PingjiaListBean bean, String code) {
                    if (TextUtils.equals("1", code)) {
                        mList.addAll(bean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                    // A failed response rolls the counter back so the same page is requested next
                    // time. For example, if page 3 fails, jindex returns to 2 and the next
                    // load-more asks for 3 again; the rollback is skipped if a later call already
                    // changed jindex.
                    if (!TextUtils.equals("1", code) && jindex == page) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore= false;
                    }
                    // With no items at all, the refresh layout is hidden and the empty-state
                    // layout is shown instead.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        pingjiaRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        pingjiaRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
