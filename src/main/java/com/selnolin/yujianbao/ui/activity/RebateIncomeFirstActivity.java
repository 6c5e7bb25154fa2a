/*
 * Shows a paged list of rebate income records fetched with action One_Fan_list, and lets the user
 * open a record on RebateIncomeSecondActivity or InComeDetailActivity. onCreate binds the views
 * and reads the user id, app key and app secret from preferences, then runs initView before
 * initData. initData sends one signed page request with jindex as the page number. doWork appends
 * the returned page to mList, and onFinally rolls jindex back on failure and switches between the
 * list and the empty view. Pull-to-refresh resets jindex to 0 and load-more keeps it, so the next
 * initData asks for page 1 or the next page.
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
import com.selnolin.yujianbao.ui.adapter.RebateInComeFirstAdapter;
import com.selnolin.yujianbao.ui.bean.RebateIncomFirstBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class RebateIncomeFirstActivity extends BaseActivity {

    /**
     * This list is handed to the adapter by reference, so changes here appear after
     * notifyDataSetChanged; click positions index into it.
     */
    private List<RebateIncomFirstBean.DataBean> mList = new ArrayList<>();
    private RebateInComeFirstAdapter mAdapter;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Last page requested. 0 means none yet, and each initData adds one before sending, so the
     * first request is index 1.
     */
    private int jindex = 0;

    @BindView(R.id.rebate_first_recy)
    RecyclerView rebateFirstRecy;
    @BindView(R.id.rebate_first_refresh_layout)
    TwinklingRefreshLayout rebateFirstRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_income_first);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        changeTitle("返点收益");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // initView must run first because it creates mAdapter, which initData calls
        // notifyDataSetChanged on.
        initView();
        initData();
    }

    private void initData() {


            jindex++;
            // Page 1 means a fresh load, so the old rows are dropped and the list is redrawn empty
            // before the response arrives.
            if (jindex == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            try {

                // Whole seconds as text, e.g. 12345678 ms becomes "12345"; this one value derives
                // the key and the IV and is also sent as the timestamp parameter.
                String timestamp = new Date().getTime() / 1000 + "";

                // The key and the static JiaMiUtils.DESIV are both derived from this timestamp, so
                // they are set anew for every request, before the user id is encoded.
                String jKey = JiaMiUtils.getkey(timestamp, userAppKey);
                //加密的偏移量
                JiaMiUtils.DESIV = JiaMiUtils.getiv(timestamp, userAppSecret);

                mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                mRequest.add("action", "One_Fan_list");
                //加密
                String jiam = DESUtil.encode2(jKey, userId);
                // The user id goes out only in encoded form, under jKey.
                mRequest.add("uid", jiam);
                mRequest.add("timestamp", timestamp);
                mRequest.add("index", jindex);

                mRequest.addHeader("appid", userAppKey);
                mRequest.addHeader("appsecret", userAppSecret);
                // The listener's doWork and onFinally receive the parsed response; in both, a
                // result string of "1" marks success.
                CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<RebateIncomFirstBean>(context, true, RebateIncomFirstBean.class) {
                    @Override
                    public void doWork(RebateIncomFirstBean basebean, String result) {

                    if (TextUtils.equals("1", result)) {

                        // Appends rather than replaces, so page 2 and later pages add to the rows
                        // already shown.
                        mList.addAll(basebean.getData());

                    }
                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String result, boolean isSuccess) {
                        super.onFinally(jsonObject, result, isSuccess);
                        if (!TextUtils.equals("1", result)) {
                            // Undoes this call's increment so the next load-more asks for the same
                            // page again. E.g. page 3 fails, jindex goes back to 2, and the retry
                            // sends 3.
                            jindex--;
                        }

                        if (isRefresh) {
                            isRefresh = false;
                        }
                        if (isLoadMore) {
                            isLoadMore = false;
                        }


                        // With no rows, the empty view at ll_null takes the place of the whole
                        // refresh layout; otherwise the list is shown.
                        if (mList.size() < 1) {
                            llWushuju.setVisibility(View.VISIBLE);
                            rebateFirstRefreshLayout.setVisibility(View.GONE);
                        } else {
                            llWushuju.setVisibility(View.GONE);
                            rebateFirstRefreshLayout.setVisibility(View.VISIBLE);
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

        rebateFirstRefreshLayout.setHeaderView(headerView);
        // 设置loading样式
        LoadingView loadingView = new LoadingView(context);
        rebateFirstRefreshLayout.setBottomView(loadingView);
        // 关闭越界回弹，并指定滚动的目标视图
        rebateFirstRefreshLayout.setEnableOverScroll(false);
        rebateFirstRefreshLayout.setTargetView(rebateFirstRecy);

        // 设置下拉刷新与加载更多监听
        rebateFirstRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Resetting to 0 makes the next initData request page 1 and clear mList.
                jindex = 0;
                initData();
                refreshLayout.finishRefreshing();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = true;
                // jindex is left as it is, so initData requests the page after the last one
                // loaded.
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rebateFirstRecy.setLayoutManager(manager);
        mAdapter = new RebateInComeFirstAdapter(context, R.layout.rebate_income_first_item, mList);
        rebateFirstRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(context,RebateIncomeSecondActivity.class);
                // Passes the whole record as a Serializable extra; RebateIncomeSecondActivity
                // reads it back under the same key.
                intent.putExtra("REBATE_INCOME_ID",(Serializable) mList.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mAdapter.setClickButtonListener(new RebateInComeFirstAdapter.onClickButtonListener() {
            @Override
            public void onXuan(int position) {

                Intent intent = new Intent(context,InComeDetailActivity.class);
                // The uid goes as a string, with the nickname alongside, to the detail screen for
                // the record at that position.
                intent.putExtra("REBATE_TWO_ID",""+mList.get(position).getUid());
                intent.putExtra("REBATE_TWO_NAME",mList.get(position).getUNick());
                startActivity(intent);

            }
        });

    }
}
