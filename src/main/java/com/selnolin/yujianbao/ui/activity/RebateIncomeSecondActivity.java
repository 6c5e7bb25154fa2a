/*
 * Shows the records under one entry picked on RebateIncomeFirstActivity, with that entry's
 * nickname and avatar on top and a paged list fetched with action Two_Fan_list below. onCreate
 * reads the user credentials from preferences and the picked record from the intent, fills the
 * header, then runs initView before initData. initData signs one page request that carries the
 * picked record's uid as OneId and jindex as the page. doWork appends the page to mList, and
 * onFinally rolls jindex back on failure and toggles the empty view. Pull-to-refresh restarts from
 * page 1 and load-more fetches the next page.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.selnolin.yujianbao.ui.adapter.RebateInComeSecondAdapter;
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

public class RebateIncomeSecondActivity extends BaseActivity {


    private List<RebateIncomSecondBean.DataBean> mList = new ArrayList<>();
    private RebateInComeSecondAdapter mAdapter;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private int jindex = 0;
    /**
     * The record passed in by RebateIncomeFirstActivity; its uid is sent as OneId on every page
     * request.
     */
    private RebateIncomFirstBean.DataBean rebateBean;
    @BindView(R.id.rebate_second_recy)
    RecyclerView rebateSecondRecy;
    @BindView(R.id.rebate_second_refresh_layout)
    TwinklingRefreshLayout rebateSecondRefreshLayout;

    @BindView(R.id.ll_null)
    LinearLayout llWushuju;
    @BindView(R.id.rebate_second_pic)
    CircleImageView rebateSecondPic;
    @BindView(R.id.rebate_second_name)
    TextView rebateSecondName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_income_second);
        ButterKnife.bind(this);
        changeTitle("返点收益");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // The activity depends on the REBATE_INCOME_ID extra; without it rebateBean is null and
        // the next line throws.
        rebateBean = (RebateIncomFirstBean.DataBean) getIntent().getSerializableExtra("REBATE_INCOME_ID");

        rebateSecondName.setText(rebateBean.getUNick());
        // Loads the avatar from the record's logo, cropped to fill, and shows pic_2x when loading
        // fails.
        Glide.with(context).load(rebateBean.getUlogo()).centerCrop().error(R.mipmap.pic_2x).into(rebateSecondPic);

        initView();
        // Order matters: initData notifies mAdapter, which initView creates.
        initData();
    }

    private void initData() {


        jindex++;
        // The first page starts from an empty list, clearing any rows left over from before a
        // refresh.
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {

            // Whole seconds as text, e.g. 12345678 ms gives "12345"; one value feeds the key, the
            // IV and the timestamp parameter.
            String timestamp = new Date().getTime() / 1000 + "";

            // The key and the static IV are rebuilt from this timestamp for each request, before
            // the user id is encoded.
            String jKey = JiaMiUtils.getkey(timestamp, userAppKey);
            //加密的偏移量
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timestamp, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Two_Fan_list");
            //加密
            String jiam = DESUtil.encode2(jKey, userId);
            mRequest.add("uid", jiam);
            mRequest.add("timestamp", timestamp);
            // Concatenating with "" turns the uid into its string form.
            mRequest.add("OneId", rebateBean.getUid()+"");



            // Page number: 1 on first load or after a refresh, rising by one with each load-more.
            mRequest.add("index", jindex);

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<RebateIncomSecondBean>(context, true, RebateIncomSecondBean.class) {
                @Override
                public void doWork(RebateIncomSecondBean basebean, String result) {

                    if (TextUtils.equals("1", result)) {

                        DecimalFormat df = new DecimalFormat("0.00");


                        // Each page is added after the rows already held.
                        mList.addAll(basebean.getData());

                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String result, boolean isSuccess) {
                    super.onFinally(jsonObject, result, isSuccess);
                    if (!TextUtils.equals("1", result)) {
                        // A failed page does not count. E.g. page 2 fails, jindex drops to 1, and
                        // the next load-more requests 2 again.
                        jindex--;
                    }

                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }


                    // An empty list shows the ll_null view in place of the refresh layout.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        rebateSecondRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        rebateSecondRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();

                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {

        SinaRefreshView headerView = new SinaRefreshView(context);
        //手动指定更改后的箭头图片
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        //设置下拉刷新文本的字体颜色
        headerView.setTextColor(0xff745d5c);

        rebateSecondRefreshLayout.setHeaderView(headerView);
        // 设置loading样式
        LoadingView loadingView = new LoadingView(context);
        rebateSecondRefreshLayout.setBottomView(loadingView);
        // 关闭越界回弹，并指定滚动的目标视图
        rebateSecondRefreshLayout.setEnableOverScroll(false);
        rebateSecondRefreshLayout.setTargetView(rebateSecondRecy);

        // 设置下拉刷新与加载更多监听
        rebateSecondRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Set to 0 so initData's increment lands on page 1 and clears mList.
                jindex = 0;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Keeps jindex, so the request asks for the page after the last one that loaded.
                isLoadMore = true;
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rebateSecondRecy.setLayoutManager(manager);
        mAdapter = new RebateInComeSecondAdapter(context, R.layout.rebate_income_second_item, mList);
        rebateSecondRecy.setAdapter(mAdapter);

        mAdapter.setClickButtonListener(new RebateInComeSecondAdapter.onClickButtonListener() {
            @Override
            public void onXuan(int position) {

                Intent intent = new Intent(context,InComeDetailActivity.class);
                // Opens the detail screen for the tapped row, passing its uid as a string and its
                // nickname.
                intent.putExtra("REBATE_TWO_ID",""+mList.get(position).getUid());
                intent.putExtra("REBATE_TWO_NAME",mList.get(position).getUNick());
                startActivity(intent);

            }
        });


    }
}
