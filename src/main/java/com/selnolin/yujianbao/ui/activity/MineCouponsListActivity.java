/*
 * Shows the coupons of the user stored in preferences as a paged, pull-to-refresh list with two
 * tabs, one sending states "0" and the other "2". Each load goes through initData. It advances the
 * page counter jindex, sends a signed W_YouHuiQuan_List request, appends the returned rows to
 * mList, and toggles between the list and the empty-state view. Pull-to-refresh and tab clicks
 * reset jindex to 0, so the next load starts again at page 1 with a cleared list, while load-more
 * continues from the current page. The adapter reads the same mList and states, so a tab switch
 * also changes how every row is drawn.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.selnolin.yujianbao.ui.bean.CouponsListBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MineCouponsListActivity extends BaseActivity {

    /**
     * Filled in by the ViewBinder during ButterKnife.bind; null before that call and after unbind.
     */
    RadioButton mineCouponsRb1;
    RadioButton mineCouponsRb2;
    RecyclerView mineCouponsRecy;
    TwinklingRefreshLayout mineCouponsRefreshLayout;
    LinearLayout llWushuju;
    private CouponsListAdapter mAdapter;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Status sent with every request ("0" for the first tab, "2" for the second); the adapter also
     * reads it to style each row.
     */
    private String states;
    /**
     * Page number of the last request sent; 0 means the next initData asks for page 1 and clears
     * the list.
     */
    private int jindex = 0;
    private List<CouponsListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupons_list);
        ButterKnife.bind(this);
        changeTitle("我的优惠券");
        // The app key and secret go into the request headers and, with the timestamp, into the
        // encryption of the user id.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        states = "0";

        // initView must run first because initData uses mAdapter, which initView creates.
        initView();
        initData();
    }

    private void initView() {
        SinaRefreshView header1 = new SinaRefreshView(context);
        header1.setArrowResource(R.drawable.iconfont_downgrey);
        header1.setTextColor(0xff745d5c);
        mineCouponsRefreshLayout.setHeaderView(header1);
        LoadingView loadingView = new LoadingView(context);
        mineCouponsRefreshLayout.setBottomView(loadingView);
        mineCouponsRefreshLayout.setEnableOverScroll(false);
        mineCouponsRefreshLayout.setTargetView(mineCouponsRecy);
        mineCouponsRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Resetting to 0 makes initData treat this as page 1, clearing the list before the
                // new page arrives.
                jindex = 0;
                initData();
                // The spinner is closed as soon as the request is queued, not when the response
                // arrives.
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

        LinearLayoutManager llManager = new LinearLayoutManager(context);//创建默认的线性LayoutManager
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mineCouponsRecy.setLayoutManager(llManager);
        mAdapter = new CouponsListAdapter(context,R.layout.coupons_list_item,mList);
        mineCouponsRecy.setAdapter(mAdapter);
    }

    private void initData() {
        // The counter advances before sending. For example, after a refresh jindex goes 0→1, the
        // list is cleared and index 1 is sent, and a later load-more sends index 2.
        jindex++;
        if (jindex == 1){
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {
            // Seconds since the epoch. This one reading is sent as timestamp and also feeds both
            // the key and the IV below.
            long timestamp = new Date().getTime() / 1000;
            String tmpStr = JiaMiUtils.getkey(timestamp + "", userAppKey);
            // The IV is stored in the static JiaMiUtils.DESIV rather than passed to encode2. It is
            // therefore assigned before encode2 runs and is shared with any other code reading
            // that field.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timestamp + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_YouHuiQuan_List");
            mRequest.add("uid", DESUtil.encode2(tmpStr, userId));
            mRequest.add("states", states);
            mRequest.add("index", jindex);
            mRequest.add("timestamp", timestamp);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<CouponsListBean>(this, true, CouponsListBean.class) {

                @Override
                public void doWork(CouponsListBean bean, String code) {
                    // Rows are appended only on code "1"; any other code leaves mList unchanged.
                    if (TextUtils.equals("1", code))
                        mList.addAll(bean.getData());
                }

                @Override
                public void onFinally(JSONObject result, String code, boolean success) {
                    super.onFinally(result, code, success);
                    // A failed page undoes the increment, so the next load-more asks for the same
                    // page again. For example, a failed request for index 3 leaves jindex at 2,
                    // and the retry sends 3.
                    if (!TextUtils.equals("1", code)) {
                        jindex--;
                    }
                    if (isRefresh)
                        isRefresh = false;
                    if (isLoadMore)
                        isLoadMore = false;
                    // An empty list, whether from no data or a failed first page, hides the
                    // refresh layout and shows llWushuju instead.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        mineCouponsRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        mineCouponsRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both tabs reset paging and reload page 1 with their own status; the ViewBinder attaches
     * these clicks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_coupons_rb_1:
                jindex = 0;
                states = "0";
                initData();
                break;
            case R.id.mine_coupons_rb_2:
                jindex = 0;
                states = "2";
                initData();
                break;
        }
    }

    /**
     * An inner class, so convert can read the activity's states and mList directly.
     */
    public class CouponsListAdapter extends CommonAdapter<CouponsListBean.DataBean> {
        private Context mContext;

        public CouponsListAdapter(Context context, int layoutId, List<CouponsListBean.DataBean> datas) {
            super(context, layoutId, datas);
            mContext = context;
        }

        @Override
        protected void convert(ViewHolder holder, CouponsListBean.DataBean bean, int position) {
            // Always two decimals; for example, 5 is shown as 5.00 and 9.5 as 9.50.
            DecimalFormat price = new DecimalFormat("0.00");
            holder.setText(R.id.coupons_list_item_price, price.format(bean.getPrice()));
            holder.setText(R.id.coupons_list_item_many, "满" + price.format(bean.getManprice()) + "元可用");
            holder.setText(R.id.coupons_list_item_name, bean.getName());
            holder.setText(R.id.coupons_list_item_star_end, "使用期限" + bean.getStart() + "至" + bean.getEnd());
            TextView tvUse = (TextView) holder.getView(R.id.coupons_list_item_shiyong);
            // Status "2" rows get a grey, non-clickable label and a hidden rule link. Clearing the
            // listener matters because a recycled holder may still carry the one set in the other
            // branch.
            if (states.equals("2")) {
                holder.getView(R.id.coupons_list_item_rule).setVisibility(View.GONE);
                tvUse.setText("已过期");
                tvUse.setTextColor(Color.GRAY);
                tvUse.setBackgroundResource(R.color.white);
                tvUse.setOnClickListener(null);
            } else {
                holder.getView(R.id.coupons_list_item_rule).setVisibility(View.VISIBLE);
                tvUse.setText("立即使用");
                tvUse.setTextColor(Color.WHITE);
                tvUse.setBackgroundResource(R.mipmap.anniu2_2x);
                // Opens SearchProductListActivity without extras.
                holder.getView(R.id.coupons_list_item_shiyong).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent yinduanIntent = new Intent(context, SearchProductListActivity.class);
                        startActivity(yinduanIntent);
                    }
                });
                holder.getView(R.id.coupons_list_item_rule).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent ruleIntent = new Intent(context, CouponsUseredRuleActivity.class);
                        // Passes the row's rule text under RULE_CONTENT, looked up by position in
                        // mList.
                        ruleIntent.putExtra("RULE_CONTENT",mList.get(position).getRule());
                        startActivity(ruleIntent);

                    }
                });
            }
        }
    }
}
