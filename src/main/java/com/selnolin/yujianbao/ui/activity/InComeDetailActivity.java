/*
 * Shows a paged list of income detail entries for one item, with pull-to-refresh and load-more;
 * the item's id and name arrive as intent extras. onCreate reads the stored user id and app
 * credentials and binds the views. initView then builds the refresh header, footer and adapter
 * before initData sends the first request. initData and both refresh callbacks share jindex as the
 * page counter. They also share mList, the adapter's backing list, which the response callbacks
 * append to before notifying the adapter.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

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
import com.selnolin.yujianbao.ui.adapter.InComeDetailAdapter;
import com.selnolin.yujianbao.ui.bean.InComeDetailBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class InComeDetailActivity extends BaseActivity {
    RecyclerView incomeDetailRecy;
    TwinklingRefreshLayout incomeDetailRefreshLayout;
    RadioButton incomeDetailName;
    LinearLayout llWushuju;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    /**
     * The adapter holds this same list object, so it is only cleared and appended in place, never
     * reassigned.
     */
    private List<InComeDetailBean.DataBean> mList = new ArrayList<>();
    private InComeDetailAdapter mAdapter;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Page counter: 0 means nothing is loaded yet. initData increments it before each request and
     * sends it as index.
     */
    private int jindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
        changeTitle("收益明细");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        incomeDetailName.setText(getIntent().getStringExtra("REBATE_TWO_NAME"));
        // initView must run before initData, because initData calls mAdapter.notifyDataSetChanged
        // on the first page and mAdapter is created in initView.
        initView();
        initData();
    }

    private void initData() {
        // Trace: the first call turns 0 into 1, clears the list and requests index 1, and a
        // load-more then requests index 2. If that reply's status is not "1", onFinally steps the
        // counter back to 1, so the next load-more asks for page 2 again.
        jindex++;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        try {
            // Seconds since the epoch. It is sent as timestamp and is also the input to both the
            // key and the IV derivation, so all three belong to the same request.
            long time = new Date().getTime() / 1000;
            String userMd5Key = JiaMiUtils.getkey(time + "", userAppKey);
            // DESIV is a static field on JiaMiUtils and is shared through that class; it is
            // assigned here before the uid is encoded.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Fan_info");
            // Only the user id is encoded, with the key derived from the timestamp and the app
            // key; the other fields are sent as plain values.
            mRequest.add("uid", DESUtil.encode2(userMd5Key, userId));
            mRequest.add("timestamp", time + "");
            mRequest.add("OneId", getIntent().getStringExtra("REBATE_TWO_ID"));
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<InComeDetailBean>(context, true, InComeDetailBean.class) {
                @Override
                public void doWork(InComeDetailBean successDoWork, String status) {
                    // Entries are appended only on status "1". Any other status adds nothing, and
                    // onFinally rolls the counter back.
                    if (TextUtils.equals("1", status)) {
                        mList.addAll(successDoWork.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject response, String status, boolean isSuccess) {
                    super.onFinally(response, status, isSuccess);
                    // Keeps jindex at the last page that actually loaded, so a page whose reply
                    // failed is requested again next time.
                    if (!TextUtils.equals("1", status)) {
                        jindex--;
                    }

                    if (isRefresh) {
                        isRefresh = false;
                    }

                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // With an empty list the placeholder view is shown and the whole refresh
                    // layout is hidden; otherwise it is the reverse.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        incomeDetailRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        incomeDetailRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    // Needed after every reply, because doWork changes mList without notifying the
                    // adapter.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);

        } catch (Exception e) {
            // Exceptions from key derivation, encoding or queuing the request are only printed.
            e.printStackTrace();
        }
    }

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        incomeDetailRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        incomeDetailRefreshLayout.setBottomView(loadingView);
        incomeDetailRefreshLayout.setEnableOverScroll(false);
        incomeDetailRefreshLayout.setTargetView(incomeDetailRecy);
        incomeDetailRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // start again from the first page so the list is cleared
                jindex = 0;
                initData();
                // Ends the refresh animation as soon as the request is queued; the list itself is
                // updated later in onFinally.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = true;
                // jindex is not reset here, so initData moves on to the next page and appends to
                // the existing list.
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        incomeDetailRecy.setLayoutManager(linearLayoutManager);
        // The adapter gets mList itself, so changes made in the request callbacks appear once
        // notifyDataSetChanged runs.
        mAdapter = new InComeDetailAdapter(context, R.layout.income_detail_item, mList);
        incomeDetailRecy.setAdapter(mAdapter);
    }
}
