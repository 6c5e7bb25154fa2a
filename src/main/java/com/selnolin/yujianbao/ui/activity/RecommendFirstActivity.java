/*
 * Lists the user's first-level recommendation earnings page by page, with pull-to-refresh,
 * load-more and an empty placeholder, and opens a detail screen for a tapped row. onCreate loads
 * the user id and the app key and secret from preferences, sets up the layout and adapter in
 * initView, then loads page one through initData. initData advances the page counter jindex,
 * derives a key from a timestamp, encodes the uid and adds the credentials as headers. The
 * callback fills mList, which the adapter shares, and rolls jindex back on any failure.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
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
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.RecommendFirstAdapter;
import com.selnolin.yujianbao.ui.bean.RebateIncomFirstBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class RecommendFirstActivity extends BaseActivity {

    RecyclerView recommendFirstRecy;
    TwinklingRefreshLayout recommendFirstRefreshLayout;
    LinearLayout llWushuju;

    private RecommendFirstAdapter mAdapter;
    /**
     * The adapter holds this same list object, so appending here and calling notifyDataSetChanged
     * is how rows reach the screen.
     */
    private List<RebateIncomFirstBean.DataBean> mList = new ArrayList<>();
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * Last requested page. initData increments it first, so requests start at index 1, and the
     * value 1 means the list is cleared before the request.
     */
    private int jindex = 0;
    private String userId, userAppKey, userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_first);
        ButterKnife.bind(this);

        changeTitle("推荐收益");

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initView();
        initData();
    }

    private void initView() {
        final SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        recommendFirstRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        recommendFirstRefreshLayout.setBottomView(loadingView);
        recommendFirstRefreshLayout.setEnableOverScroll(false);
        recommendFirstRefreshLayout.setTargetView(recommendFirstRecy);
        recommendFirstRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                //请求接口方法
                isRefresh = true;
                // Zeroing lets initData step to page 1 and clear the old rows, so they vanish
                // before the new response arrives.
                jindex = 0;
                initData();

                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                //请求接口方法
                isLoadMore = true;
                initData();

                // finishLoadmore runs as soon as initData returns, without waiting for the
                // server's answer.
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendFirstRecy.setLayoutManager(layoutManager);
        mAdapter = new RecommendFirstAdapter(context, R.layout.recommend_first_item, mList);
        recommendFirstRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, RecommendSecondActivity.class);
                // Passes the whole row object, stored under the key RECOMMEND_ID; the cast
                // succeeds at runtime only if DataBean implements Serializable.
                intent.putExtra("RECOMMEND_ID", (Serializable) mList.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initData() {
        jindex++;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        try {
            // Unix seconds as a string; for example, 1500000000123 ms gives 1500000000. This one
            // value feeds the key, the IV and the timestamp parameter.
            String sj = new Date().getTime() / 1000 + "";
            String key = JiaMiUtils.getkey(sj, userAppKey);
            // Assigned to a static field of JiaMiUtils before the uid is encoded, so the key and
            // this value both come from the same sj.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(sj, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "One_Fan_list");
            // The uid is sent encoded by encode2 with the timestamp-derived key, while fields such
            // as action and index are sent as they are.
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", sj);
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest,
                    new CustomHttpListener<RebateIncomFirstBean>(context, true, RebateIncomFirstBean.class) {

                        @Override
                        public void doWork(RebateIncomFirstBean mData, String code) {
                            if (TextUtils.equals("1", code)) {
                                mList.addAll(mData.getData());
                            }
                        }

                        @Override
                        public void onFinally(JSONObject object, String code, boolean isSuccess) {
                            super.onFinally(object, code, isSuccess);
                            // Any code other than 1 undoes this call's page step, whatever
                            // triggered it. A failed first load returns jindex to 0, so the next
                            // initData clears the list and asks for page 1 again; a failed
                            // load-more from page 2 to 3 returns it to 2.
                            if (!TextUtils.equals("1", code)) {
                                jindex--;
                            }
                            if (isRefresh) {
                                isRefresh = false;
                            }

                            if (isLoadMore) {
                                isLoadMore = false;
                            }

                            // The placeholder replaces the whole refresh layout whenever mList is
                            // empty after the response, whether the call succeeded or not.
                            if (mList.size() < 1) {
                                llWushuju.setVisibility(View.VISIBLE);
                                recommendFirstRefreshLayout.setVisibility(View.GONE);
                            } else {
                                llWushuju.setVisibility(View.GONE);
                                recommendFirstRefreshLayout.setVisibility(View.VISIBLE);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
