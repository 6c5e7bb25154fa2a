/*
 * Screen that lists coupons in a paged, pull-to-refresh RecyclerView and lets the user claim one.
 * Each initData call fetches one page, numbered by jindex, and its callback appends the rows to
 * mList, which the adapter displays; refresh and load-more both go through initData. Claiming goes
 * through goLingCoupons, which signs a request with credentials read from preferences and, on
 * success, reloads from page 1. Both request paths write a static IV in JiaMiUtils before building
 * their request.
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
import com.selnolin.yujianbao.ui.adapter.CouponsTakeListAdapter;
import com.selnolin.yujianbao.ui.bean.CouponsTakeListBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 领取优惠券
 */
public class CouponsTakeListActivity extends BaseActivity {


    /**
     * These three are filled by the generated ViewBinder during ButterKnife.bind in onCreate, so
     * they stay null until setContentView and binding have run.
     */
    RecyclerView coupinsTakeRecy;
    TwinklingRefreshLayout coupinsTakeRefreshLayout;
    LinearLayout llWushuju;

    private CouponsTakeListAdapter mAdapter;
    /**
     * The adapter is built around this same list, so changes here show only after
     * notifyDataSetChanged, which initData's onFinally calls.
     */
    private List<CouponsTakeListBean.DataBean> mList = new ArrayList<>();
    /**
     * Number of the last page requested. initData increments it before sending, so a value of 0
     * means the next request fetches page 1.
     */
    private int jindex = 0;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private String userId;
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_take_list);
        ButterKnife.bind(this);

        changeTitle("优惠券");
        // goLingCoupons uses these cached values to sign the claim request, while initData reads
        // User_id from preferences again on each call.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initView();
        initData();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the credentials when the activity returns to the front. A login made in
        // LoginActivity, which onXuan starts when User_id is empty, is then used by the next
        // claim.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
    }

    private void initView() {
        tvRight1.setText("确定");
        tvRight1.setVisibility(View.GONE);

        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        coupinsTakeRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(context);
        coupinsTakeRefreshLayout.setBottomView(bottomView);
        coupinsTakeRefreshLayout.setEnableOverScroll(false);

        coupinsTakeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Resetting to 0 makes initData request page 1, and its callback then clears mList
                // before adding the new rows.
                jindex = 0;
                initData();
                coupinsTakeRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // jindex is left as is, so initData advances to the next page; for example, after
                // page 2 has loaded, jindex becomes 3.
                isLoadMore = false;
                initData();
                coupinsTakeRefreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        coupinsTakeRecy.setLayoutManager(layoutManager);
        mAdapter = new CouponsTakeListAdapter(context, R.layout.coupons_take_list_item, mList);
        coupinsTakeRecy.setAdapter(mAdapter);

        mAdapter.setClickButtonListener(new CouponsTakeListAdapter.onClickButtonListener() {
            @Override
            public void onXuan(int position) {
                // Only rows whose getLing() is 0 can be claimed; any other value ignores the tap.
                if (mList.get(position).getLing() != 0) {
                    return;
                }

                // Without a stored User_id, the login screen opens instead, and onRestart reloads
                // the credentials when the user comes back.
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    int id = mList.get(position).getId();
                    goLingCoupons(id);
                }
            }

            @Override
            public void onGuize(int position) {
                Intent intent = new Intent(context, CouponsUseredRuleActivity.class);
                // The rule HTML is passed under RULE_CONTENT, the key CouponsUseredRuleActivity
                // reads to fill its WebView.
                intent.putExtra("RULE_CONTENT", mList.get(position).getRule());
                startActivity(intent);
            }
        });
    }

    private void goLingCoupons(int id) {
        try {
            // Unix time in whole seconds. The same value feeds the key and IV derivation and is
            // also sent as timestamp.
            long tempTime = (new Date().getTime()) / 1000;
            String jString = tempTime + "";
            String pass = JiaMiUtils.getkey(jString, userAppKey);
            String alpha = JiaMiUtils.getiv(jString, userAppSecret);
            // The derived IV is kept in the static JiaMiUtils.DESIV, state shared with initData,
            // which overwrites it on each call.
            JiaMiUtils.DESIV = alpha;

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "mall_ling_coupon");
            // uid is sent encoded with the key derived from the timestamp and app key, while the
            // app id and secret travel as headers.
            String uid = DESUtil.encode2(pass, userId);
            mRequest.add("uid", uid);
            mRequest.add("id", id + "");
            mRequest.add("timestamp", tempTime);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(CouponsTakeListActivity.this, mRequest, new CustomHttpListener<JSONObject>(CouponsTakeListActivity.this, true, JSONObject.class) {

                @Override
                public void doWork(JSONObject jsonObject, String info) {
                    // An info of "1" marks success. Resetting jindex to 0 makes the list load
                    // again from the first page.
                    if (TextUtils.equals("1", info)) {
                        jindex = 0;
                        initData();
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String info, boolean isSuccess) {
                    super.onFinally(jsonObject, info, isSuccess);
                    // The server's msg is shown whatever the outcome.
                    toast(jsonObject.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // The increment happens before the request, and onFinally undoes it when info is not "1".
        // For example, a failed load of page 3 restores jindex to 2, so the next load-more asks
        // for page 3 again.
        jindex++;

        try {
            long tempTime = (new Date().getTime()) / 1000;
            String jString = tempTime + "";
            JiaMiUtils.getkey(jString, userAppKey);
            String alpha = JiaMiUtils.getiv(jString, userAppSecret);
            JiaMiUtils.DESIV = alpha;

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Mall_Coupon");
            // Guests are sent uid "0". This reads preferences directly rather than the userId
            // field.
            if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                mRequest.add("uid", "0");
            } else {
                mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            }
            mRequest.add("index", jindex);

            CallServer.getRequestInstance().add(CouponsTakeListActivity.this, mRequest, new CustomHttpListener<CouponsTakeListBean>(CouponsTakeListActivity.this, true, CouponsTakeListBean.class) {
                @Override
                public void doWork(CouponsTakeListBean bean, String info) {
                    // The clear comes before the info check, so page 1 replaces the list rather
                    // than extending it.
                    if (jindex == 1) mList.clear();

                    if (TextUtils.equals("1", info)) {
                        mList.addAll(bean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String info, boolean isSuccess) {
                    super.onFinally(jsonObject, info, isSuccess);
                    if (!TextUtils.equals("1", info)) {
                        // Rolls back the increment made at the start of initData so the same page
                        // is requested next time.
                        jindex--;
                    }
                    if (isRefresh) isRefresh = false;
                    if (isLoadMore) isLoadMore = false;

                    // An empty list shows the llWushuju layout and hides the refresh layout; any
                    // rows reverse this.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        coupinsTakeRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        coupinsTakeRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }, isLoadMore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
