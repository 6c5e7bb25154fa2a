/*
 * Shows the second-level list for one recommended user passed in through the intent: the header
 * shows that user's nickname and avatar, and a pull-to-refresh list is filled page by page from
 * the server. onCreate reads the stored credentials and the intent bean, then initView wires the
 * refresh layout and the adapter before initData sends the first request. initData is the single
 * loader for first load, refresh and load more. It shares the page counter jindex, the list mList
 * and the isRefresh and isLoadMore flags with the refresh callbacks and the response listener.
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
import com.selnolin.yujianbao.ui.adapter.RecommendSecondAdapter;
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

public class RecommendSecondActivity extends BaseActivity {

    @BindView(R.id.recommend_second_pic)
    CircleImageView recommendSecondPic;
    @BindView(R.id.recommend_second_name)
    TextView recommendSecondName;
    @BindView(R.id.recommend_second_recy)
    RecyclerView recommendSecondRecy;
    @BindView(R.id.recommend_second_refresh_layout)
    TwinklingRefreshLayout recommendSecondRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;
    
    /**
     * Backs the adapter directly, so adding to or clearing it must be followed by
     * notifyDataSetChanged.
     */
    private List<RebateIncomSecondBean.DataBean> mList = new ArrayList<>();
    private RecommendSecondAdapter mAdapter;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Number of the last page requested; 0 means nothing is loaded yet, and initData increments it
     * before each request, so the first request sends index 1.
     */
    private int jindex = 0;

    private RebateIncomFirstBean.DataBean recommenBean;
    private String userId;
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_second);
        ButterKnife.bind(this);
        changeTitle("推荐收益");

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        // The caller must put a RebateIncomFirstBean.DataBean under RECOMMEND_ID; recommenBean is
        // dereferenced on the next lines.
        recommenBean = (RebateIncomFirstBean.DataBean) getIntent().getSerializableExtra("RECOMMEND_ID");

        recommendSecondName.setText(recommenBean.getUNick());
        Glide.with(context).load(recommenBean.getUlogo()).centerCrop().error(R.mipmap.touxiang2_2x).into(recommendSecondPic);

        // initView must run first, because initData calls notifyDataSetChanged on mAdapter, which
        // initView creates.
        initView();
        initData();
    }

    private void initView() {
        //设置下拉刷新样式
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        recommendSecondRefreshLayout.setHeaderView(headerView);

        //设置上拉刷新样式
        LoadingView bottomView = new LoadingView(context);
        recommendSecondRefreshLayout.setBottomView(bottomView);
        recommendSecondRefreshLayout.setEnableOverScroll(false);
        recommendSecondRefreshLayout.setTargetView(recommendSecondRecy);
        // Refresh resets jindex to 0, so initData moves it to 1 and clears mList; load more leaves
        // jindex alone, so initData asks for the next page.
        recommendSecondRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                jindex = 0;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = true;
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendSecondRecy.setLayoutManager(manager);

        mAdapter = new RecommendSecondAdapter(context, R.layout.recommend_second_item, mList);
        recommendSecondRecy.setAdapter(mAdapter);
    }

    /**
     * Requests page jindex+1 and appends its items to mList. Example: after pages 1 and 2 have
     * loaded, jindex is 2, so load more raises it to 3 and requests index 3; a refresh first sets
     * it to 0, so the request carries index 1 and the list is emptied first.
     */
    private void initData() {
        jindex++;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {
            // Seconds since the epoch, e.g. 12345678 ms becomes 12345; the same value feeds the
            // key, the IV and the timestamp parameter of this one request.
            long timeStamp = new Date().getTime() / 1000;
            String key = JiaMiUtils.getkey(timeStamp + "", userAppKey);//加密逻辑
            // DESIV is a static field on JiaMiUtils, so every request reassigns a value shared
            // with all other users of that class.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timeStamp + "", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Two_Fan_list");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", timeStamp + "");
            
            // OneId identifies the recommended user from the intent; index is the page number held
            // in jindex.
            mRequest.add("OneId", recommenBean.getUid()+"");
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<RebateIncomSecondBean>(context, true, RebateIncomSecondBean.class) {
                @Override
                public void doWork(RebateIncomSecondBean t, String resultCode) {
                    // Only result code "1" adds items; any other code leaves mList unchanged.
                    if (TextUtils.equals("1",resultCode)) {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        mList.addAll(t.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject result, String resultCode, boolean isSuccess) {
                    super.onFinally(result, resultCode, isSuccess);
                    // A failed page rolls jindex back, so the next load more asks for the same
                    // page again; e.g. a failure at 3 returns it to 2.
                    if (!TextUtils.equals("1", resultCode)) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // With no items at all, the empty view replaces the refresh layout; otherwise
                    // the list is shown.
                    if (mList.size()<1){
                        llWushuju.setVisibility(View.VISIBLE);
                        recommendSecondRefreshLayout.setVisibility(View.GONE);
                    }else {
                        llWushuju.setVisibility(View.GONE);
                        recommendSecondRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Runs whether or not the request succeeded, keeping the adapter in step with
                    // mList.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
