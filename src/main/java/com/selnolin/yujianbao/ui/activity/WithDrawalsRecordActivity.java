/*
 * Shows the current user's withdrawal records in a pull-to-refresh list, with two tabs that split
 * the records by review state. onCreate reads the user id and app credentials from preferences,
 * builds the tabs, refresh layout and adapter in initView, then loads page 1 through initData.
 * initData advances the page index, clears the list when starting over, sends a signed request and
 * appends the returned rows to the list that the adapter shows. Switching tabs or pulling to
 * refresh resets the index so the next load starts at page 1, while load-more keeps it and fetches
 * the following page. statesType is shared by the request and by the adapter's status label.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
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
import com.selnolin.yujianbao.ui.bean.WithDrawsRecordBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class WithDrawalsRecordActivity extends BaseActivity {


    /**
     * These four fields are package-private so that the generated ViewBinder can assign them; they
     * stay null until ButterKnife.bind runs.
     */
    RecyclerView withdrawsRecordRb1Recy;
    TwinklingRefreshLayout withdrawsRecordRb1RefreshLayout;
    XTabLayout withdrawalsTabLayout;
    LinearLayout llWushuju;
    private String userId; // 用户ID
    private WithDrawsRecordAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so rows added here appear once
     * notifyDataSetChanged is called.
     */
    private List<WithDrawsRecordBean.DataBean> mList = new ArrayList<>();

    //0未审核，1已审核
    private String statesType;
    /**
     * Read from the "User_appId" preference; it is sent as the appid header and is used to derive
     * the DES key.
     */
    private String userAppKey;
    private String userAppSecret;
    /**
     * Its value when a request is queued is passed to CallServer; onFinally resets it.
     */
    private boolean isRefresh = false; // 是否正在刷新
    private boolean isLoadMore = false; // 是否正在加载
    private List<String> tabTitleList;
    /**
     * Page index sent as "index". A value of 0 means the next initData call fetches page 1.
     */
    private int jindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_withdrawals_record);
        ButterKnife.bind (this);
        changeTitle ("提现记录");
        userId = PreferencesUtils.getString (context, "User_id");
        userAppKey = PreferencesUtils.getString (context, "User_appId");
        userAppSecret = PreferencesUtils.getString (context, "User_appSecret");
        // Matches tab 0, which is selected first.
        statesType = "0";
        // initView must run first, because initData calls mAdapter.notifyDataSetChanged on page 1
        // and mAdapter is created in initView.
        initView ();
        initData ();
    }

    private void initData() {
        // Increment, then test: 0 becomes 1, which clears the list and requests page 1; 1 becomes
        // 2, which appends page 2.
        jindex++;
        if (jindex == 1) {
            // Emptying the list before the request keeps the other tab's or older rows from mixing
            // with the new page.
            mList.clear ();
            mAdapter.notifyDataSetChanged ();
        }

        try {
            // Timestamp in seconds. The same value feeds the key, the IV and the "timestamp"
            // field.
            long timestamp = new Date ().getTime () / 1000;
            String key = JiaMiUtils.getkey ("" + timestamp, userAppKey);
            // DESIV is static state on JiaMiUtils that is assigned before encode2 runs; other
            // screens, such as ZhuanXianActivity, assign it too.
            JiaMiUtils.DESIV = JiaMiUtils.getiv ("" + timestamp, userAppSecret);
            mRequest = NoHttp.createStringRequest (HttpIP.IP, Const.POST);
            mRequest.add ("action", "W_TiXian");
            // Only uid is encrypted; the other fields are sent as plain values.
            mRequest.add ("uid", DESUtil.encode2 (key, userId));
            mRequest.add ("timestamp", "" + timestamp);
            mRequest.add ("index", jindex);
            mRequest.add ("states", statesType);
            mRequest.addHeader ("appid", userAppKey);
            mRequest.addHeader ("appsecret", userAppSecret);

            CallServer.getRequestInstance ().add (this, mRequest, new
                    CustomHttpListener<WithDrawsRecordBean> (this, true, WithDrawsRecordBean.class) {
                        @Override
                        public void doWork(WithDrawsRecordBean returnObj, String status) {
                            // Only status "1" adds rows; any other status leaves the list as it
                            // was.
                            if (TextUtils.equals ("1", status)) {
                                mList.addAll (returnObj.getData ());
                            }
                        }

                        @Override
                        public void onFinally(JSONObject jo, String status, boolean isNetSuccess) {
                            super.onFinally (jo, status, isNetSuccess);
                            if (isRefresh) {
                                isRefresh = false;

                            }
                            if (isLoadMore) {
                                isLoadMore = false;
                            }
                            // An empty list after page 1 swaps the list for the no-data view. A
                            // later page that returns nothing keeps the list visible, because the
                            // earlier rows remain.
                            if (mList.size () < 1) {
                                llWushuju.setVisibility (View.VISIBLE);
                                withdrawsRecordRb1RefreshLayout.setVisibility (View.GONE);
                            } else {
                                llWushuju.setVisibility (View.GONE);
                                withdrawsRecordRb1RefreshLayout.setVisibility (View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged ();
                        }
                    }, isRefresh

            );
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    private void initView() {
        //添加要显示的Tab标题

        tabTitleList = Arrays.asList ("审核中", "已审核");
        // With two titles this picks MODE_FIXED; scrolling tabs are used only when there are more
        // than three.
        int tabMode = tabTitleList.size () > 3 ?
                XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED;
        withdrawalsTabLayout.setTabMode (tabMode);
        //循环注入标签
        for (int i = 0; i < tabTitleList.size (); i++) {
            withdrawalsTabLayout.addTab (withdrawalsTabLayout.newTab ().setText (tabTitleList.get (i)), i);
        }
        withdrawalsTabLayout.setOnTabSelectedListener (new XTabLayout.OnTabSelectedListener () {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position 0 sends states "0"; any other position sends "1".
                if (tab.getPosition () == 0) {
                    statesType = "0";
                } else {
                    statesType = "1";
                }
                // Resetting to 0 makes initData clear the list and request page 1 for the new
                // state.
                jindex = 0;
                initData ();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });


        SinaRefreshView headerView = new SinaRefreshView (context);
        headerView.setArrowResource (R.drawable.iconfont_downgrey);
        // ARGB colour value for the header text.
        headerView.setTextColor (0xff745D5C);
        withdrawsRecordRb1RefreshLayout.setHeaderView (headerView);

        LoadingView footerView = new LoadingView (context);
        withdrawsRecordRb1RefreshLayout.setBottomView (footerView);

        withdrawsRecordRb1RefreshLayout.setOnRefreshListener (new RefreshListenerAdapter () {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh (refreshLayout);
                // Set before initData so that the queued request receives true.
                isRefresh = true;
                jindex = 0;
                initData ();
                // Called right after the request is queued, so the header closes before the
                // response arrives.
                withdrawsRecordRb1RefreshLayout.finishRefreshing ();
            }

            // 正在加载
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore (refreshLayout);
                isLoadMore = false;
                // jindex is not reset here, so this requests the next page: after page 1 (jindex
                // 1), index 2 is sent.
                initData ();
                withdrawsRecordRb1RefreshLayout.finishLoadmore ();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager (context);
        manager.setOrientation (LinearLayoutManager.VERTICAL);
        withdrawsRecordRb1Recy.setLayoutManager (manager);
        mAdapter = new WithDrawsRecordAdapter (context, R.layout.withdraws_record_item, mList);
        withdrawsRecordRb1Recy.setAdapter (mAdapter);
        // Both handlers do nothing; returning false leaves a long click unconsumed.
        mAdapter.setOnItemClickListener (new MultiItemTypeAdapter.OnItemClickListener () {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Inner (non-static) class so that convert can read the activity's statesType.
     */
    public class WithDrawsRecordAdapter extends CommonAdapter<WithDrawsRecordBean.DataBean> {
        private Context mContext;

        public WithDrawsRecordAdapter(Context context, int layoutId, List<WithDrawsRecordBean.DataBean> datas) {
            super (context, layoutId, datas);
            this.mContext = context;
        }

        @Override
        protected void convert(ViewHolder holder, WithDrawsRecordBean.DataBean bean, int position) {

            // The label comes from the current tab, not from the bean, so every row shows the same
            // status.
            if (statesType.equals ("0")) {
                holder.setText (R.id.with_draws_record_stutas, "审核中");
            } else {
                holder.setText (R.id.with_draws_record_stutas, "已审核");
            }
            holder.setText (R.id.with_draws_record_date, bean.getT_date ());
            // The amount is formatted to two decimals after the symbol prefix, e.g. 12.5 gives
            // 12.50 and 3 gives 3.00.
            holder.setText (R.id.with_draws_record_count, "\uffe5" + new DecimalFormat ("0.00").format (bean.getT_money ()));
        }

    }

}
