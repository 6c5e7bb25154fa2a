/*
 * Shows the rows the "Two_Fan_list" action returns for one entry picked on
 * MineRecommendFirstActivity, under that entry's nickname and avatar, as a paged pull-to-refresh
 * list. onCreate reads the stored credentials and the entry passed as "MINE_RECOMMEND_ID", fills
 * the header, builds the views and loads page 1. initData signs each request with a key derived
 * from a timestamp, sends the entry's uid as OneId, appends returned rows to mList and switches
 * between the list and the empty view. Pull-down resets the page counter to reload from page 1,
 * and pull-up requests the next page.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.selnolin.yujianbao.ui.adapter.MineRecommendSecondAdapter;
import com.selnolin.yujianbao.ui.bean.RebateIncomFirstBean;
import com.selnolin.yujianbao.ui.bean.RebateIncomSecondBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.yolanda.nohttp.NoHttp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * @描述 二级推荐
 */

public class MineRecommendSecondActivity extends BaseActivity {

    @BindView(R.id.mine_recommend_second_pic)
    CircleImageView recommendSecondPic;
    @BindView(R.id.mine_recommend_second_name)
    TextView recommendSecondName;
    @BindView(R.id.mine_recommend_second_recy)
    RecyclerView recommendSecondRecy;
    @BindView(R.id.mine_recommend_second_refresh_layout)
    TwinklingRefreshLayout recommendSecondRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;

    private String userId, userAppKey, userAppSecret;
    private MineRecommendSecondAdapter mAdapter;
    /**
     * Shared by reference with the adapter and only cleared or appended to, so every change is
     * followed by notifyDataSetChanged.
     */
    private List<RebateIncomSecondBean.DataBean> mList = new ArrayList<RebateIncomSecondBean.DataBean>();
    /**
     * The entry chosen on the previous screen; its uid selects which rows are listed, and its
     * nickname and logo fill the header.
     */
    private RebateIncomFirstBean.DataBean recommendBean;
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * Last page requested, 0 before any; initData bumps it before each request and clears the list
     * when it reaches 1.
     */
    private int jindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_recommend_second);
        ButterKnife.bind(this);
        changeTitle("我的推荐");

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // This screen has to be opened with this extra set to a RebateIncomFirstBean.DataBean,
        // since the next lines read it directly.
        recommendBean = (RebateIncomFirstBean.DataBean) getIntent().getSerializableExtra("MINE_RECOMMEND_ID");

        recommendSecondName.setText(recommendBean.getUNick());
        // Glide centre-crops the logo into the round avatar view and shows the touxiang2_2x image
        // if loading fails.
        Glide.with(context).load(recommendBean.getUlogo()).centerCrop()
                .error(R.mipmap.touxiang2_2x).into(recommendSecondPic);

        // Views are set up before initData because initData uses mAdapter.
        initView();
        initData();
    }

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        recommendSecondRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        recommendSecondRefreshLayout.setBottomView(loadingView);
        recommendSecondRefreshLayout.setEnableOverScroll(false);//越界回弹
        recommendSecondRefreshLayout.setTargetView(recommendSecondRecy);
        recommendSecondRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Reset to 0 so initData's increment makes this request page 1 and clears the old
                // rows.
                jindex = 0;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // jindex is kept, so the request asks for the page after the last one; for
                // example, after page 2 it sends index 3.
                isLoadMore = true;
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendSecondRecy.setLayoutManager(manager);
        // No item click listener is set, so rows on this screen do nothing when tapped.
        mAdapter = new MineRecommendSecondAdapter(context, R.layout.mine_recommend_second_item, mList);
        recommendSecondRecy.setAdapter(mAdapter);
    }

    private void initData() {
        // Incremented before the request; onFinally undoes it on a failed reply so the next
        // pull-up asks for the same page.
        jindex++;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {
            // Timestamp in whole seconds as text, e.g. 1234567 ms becomes "1234", sent as
            // timestamp and used for both the key and the IV.
            String time = (new Date().getTime() / 1000) + "";
            String key = JiaMiUtils.getkey(time, userAppKey);
            // The IV goes into JiaMiUtils' static DESIV field and is set before the uid is encoded
            // below.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Two_Fan_list");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", time);
            // Appending "" turns whatever getUid returns into its string form for the OneId field.
            mRequest.add("OneId", recommendBean.getUid() + "");
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<RebateIncomSecondBean>(context, true, RebateIncomSecondBean.class) {
                @Override
                public void doWork(RebateIncomSecondBean bean, String code) {
                    // Rows are appended only for code "1"; any other code leaves mList unchanged.
                    if (TextUtils.equals("1", code)) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        mList.addAll(bean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject object, String results, boolean isSuccess) {
                    super.onFinally(object, results, isSuccess);
                    // A result other than "1" rolls the counter back. For example, with jindex at
                    // 3 the next pull-up asks for page 3 again.
                    if (!TextUtils.equals("1", results)) {
                        jindex--;
                    }
                    if (isRefresh) isRefresh = false;
                    if (isLoadMore) isLoadMore = false;

                    // With no rows the empty view replaces the refresh layout entirely, hiding the
                    // pull gestures as well.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        recommendSecondRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        recommendSecondRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
