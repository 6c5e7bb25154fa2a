/*
 * Shows the rows returned by the server's "One_Fan_list" action as a paged, pull-to-refresh list,
 * and opens MineRecommendSecondActivity for a tapped row. onCreate reads the stored user id, app
 * id and app secret, builds the views, then loads page 1. Pull-down resets the page counter and
 * reloads, and pull-up asks for the next page. Every load goes through initData, which signs the
 * request with a key derived from a timestamp, appends returned rows to mList and switches between
 * the list and the empty view.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.MineRecommendFirstAdapter;
import com.selnolin.yujianbao.ui.bean.RebateIncomFirstBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MineRecommendFirstActivity extends BaseActivity {

    @BindView(R.id.mine_recommend_first_recy)
    RecyclerView mineRecommendFirstRecy;
    @BindView(R.id.mine_recommend_first_refresh_layout)
    TwinklingRefreshLayout mineRecommendFirstRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;

    /**
     * Read once in onCreate from preferences; the app id and secret go into the request headers
     * and into the key and IV derivation of each request.
     */
    private String userId, userAppKey, userAppSecret;
    private MineRecommendFirstAdapter mAdapter;
    /**
     * Handed to the adapter by reference and never reassigned, only cleared and appended to, so
     * every change must be followed by notifyDataSetChanged.
     */
    private List<RebateIncomFirstBean.DataBean> mList = new ArrayList<RebateIncomFirstBean.DataBean>();
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * Page number of the last page requested; 0 means none yet, so the next initData asks for page
     * 1 and clears the list first.
     */
    private int jindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_recommend_first);
        ButterKnife.bind(this);
        changeTitle("我的推荐");

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // initView must run before initData, because initData calls notifyDataSetChanged on
        // mAdapter, which initView creates.
        initView();
        initData();
    }

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        mineRecommendFirstRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        mineRecommendFirstRefreshLayout.setBottomView(loadingView);
        mineRecommendFirstRefreshLayout.setEnableOverScroll(false);//越界回弹
        mineRecommendFirstRefreshLayout.setTargetView(mineRecommendFirstRecy);
        mineRecommendFirstRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 0 makes initData's increment turn this into a page 1 request that
                // drops the old rows.
                isRefresh = true;
                jindex = 0;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // jindex is kept, so initData asks for the page after the last one kept. For
                // example, with pages 1 and 2 loaded jindex is 2 and the request carries index 3.
                isLoadMore = true;
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mineRecommendFirstRecy.setLayoutManager(manager);
        mAdapter = new MineRecommendFirstAdapter(context, R.layout.mine_recommend_first_item, mList);
        mineRecommendFirstRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, MineRecommendSecondActivity.class);
                // The tapped row is passed whole under "MINE_RECOMMEND_ID";
                // MineRecommendSecondActivity reads it back and casts it to
                // RebateIncomFirstBean.DataBean.
                intent.putExtra("MINE_RECOMMEND_ID", (Serializable) mList.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void initData() {
        // Incremented before sending so the request carries the new page; both failure paths below
        // undo it so the next attempt asks for the same page again.
        jindex++;
        // Page 1 is a fresh load, so earlier rows are dropped and the list is redrawn empty at
        // once.
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {
            // Whole seconds since the epoch as text, e.g. 1234567 ms gives "1234"; the same value
            // is sent as timestamp and fed into the key and IV.
            String time = (new Date().getTime() / 1000) + "";
            String key = JiaMiUtils.getkey(time, userAppKey);
            // The IV is stored in JiaMiUtils' static DESIV field rather than passed along, and it
            // is set here before the uid is encoded.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "One_Fan_list");
            // The user id is sent only in encoded form, using the key derived from this request's
            // timestamp.
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", time);
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<RebateIncomFirstBean>(context, true, RebateIncomFirstBean.class) {
                @Override
                public void doWork(RebateIncomFirstBean bean, String code) {
                    if (TextUtils.equals("1", code)) {
                        // Rows are appended only for code "1"; any other code leaves mList as it
                        // was.
                        mList.addAll(bean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject object, String results, boolean isSuccess) {
                    super.onFinally(object, results, isSuccess);
                    // Any result other than "1" rolls the page counter back. For example, jindex 3
                    // with a failed reply drops to 2, so the next pull-up asks for page 3 again.
                    if (!TextUtils.equals("1", results)) {
                        jindex--;
                    }
                    if (isRefresh) isRefresh = false;
                    if (isLoadMore) isLoadMore = false;

                    // With no rows the empty view replaces the whole refresh layout, so the pull
                    // gestures are hidden too.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        mineRecommendFirstRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        mineRecommendFirstRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            // Failures while building or queuing the request land here, so the counter and flags
            // are reset and the same visibility switch as onFinally is applied without relying on
            // the callback.
            e.printStackTrace();
            jindex--;
            isRefresh = false;
            isLoadMore = false;
            if (mList.size() < 1) {
                llWushuju.setVisibility(View.VISIBLE);
                mineRecommendFirstRefreshLayout.setVisibility(View.GONE);
            } else {
                llWushuju.setVisibility(View.GONE);
                mineRecommendFirstRefreshLayout.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
