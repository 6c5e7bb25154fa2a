/*
 * Shows two totals and a paged list of rows for the signed-in user, fetched from the server with
 * an encrypted user id; pull-down reloads from the start and pull-up appends a page. onCreate
 * reads the stored credentials, sets up the title button, refresh layout and list, then calls
 * initData. onRestart and pull-down reset jindex to 0 before calling initData, while pull-up calls
 * it directly. initData advances jindex and clears mList when jindex reaches 1. Its response
 * listener appends rows, fills the totals and switches between the list and the empty view.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.selnolin.yujianbao.ui.adapter.MineJifenAdapter;
import com.selnolin.yujianbao.ui.bean.MyJiFenBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MineJifenActivity extends BaseActivity {


    @BindView(R.id.mine_jifen_tui_count)
    TextView mineJifenTuiCount;
    @BindView(R.id.mine_jifen_tui)
    TextView mineJifenTui;
    @BindView(R.id.mine_jifen_yu_count)
    TextView mineJifenYuCount;
    @BindView(R.id.mine_jifen_yu)
    TextView mineJifenYu;
    @BindView(R.id.mine_jifen_recy)
    RecyclerView mineJifenRecy;
    @BindView(R.id.mine_jifen_refresh_layout)
    TwinklingRefreshLayout mineJifenRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;
    @BindView(R.id.mine_jifen_zhuanxian)
    TextView mineJifenZhuanxian;

    private MineJifenAdapter mAdapter;
    private String userId, userAppKey, userAppSecret;

    /**
     * This is the same list instance the adapter was given, so it is changed in place and never
     * replaced.
     */
    private List<MyJiFenBean.DataBean.ListBean> mList = new ArrayList<>();
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    //  加载次数
    private int jindex = 0;
    /**
     * Holds the last getJiFen value, which is passed on to ZhuanXianActivity. It stays 0 until a
     * response with code "1" arrives.
     */
    private int jiFenCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_jifen);
        ButterKnife.bind(this);

        changeTitle("我的积分");
        // These credentials were saved earlier under these keys. Every request below uses them for
        // key derivation and for the headers.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen restarts from page 1, so initData clears mList instead of
        // appending the first page a second time.
        jindex = 0;

        initData();
    }

    private void initView() {
        tvRight1.setText("积分规则");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, JifenRuleActivity.class));
            }
        });

        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        mineJifenRefreshLayout.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(context);
        mineJifenRefreshLayout.setBottomView(bottomView);

        // The refresh gestures are tracked against the RecyclerView's scroll position.
        mineJifenRefreshLayout.setTargetView(mineJifenRecy);
        mineJifenRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Resetting to 0 makes initData request page 1 and drop the old rows.
                jindex = 0;

                initData();

                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Pull-up leaves jindex as it is, so initData moves on to the next page and
                // appends it.
                isLoadMore = true;

                initData();

                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mineJifenRecy.setLayoutManager(manager);
        mAdapter = new MineJifenAdapter(context, R.layout.mine_jifen_item, mList);
        mineJifenRecy.setAdapter(mAdapter);
    }

    private void initData() {
        // jindex is the page number sent as index, and 0 means nothing is loaded. Example: after a
        // refresh, jindex goes from 0 to 1 and the old rows are cleared before page 1 arrives. A
        // load-more from 1 goes to 2 and keeps the rows.
        jindex += 1;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        try {
            // Seconds since the epoch. The same value feeds the key, the IV and the timestamp
            // field, so all three must come from this one reading.
            long time = (new Date()).getTime() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            // DESIV is a static field on JiaMiUtils, shared by every screen that sets it. Here it
            // is assigned from this timestamp just before the uid is encoded.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "My_jifen");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", "" + time);
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<MyJiFenBean>(context, true, MyJiFenBean.class) {
                @Override
                public void doWork(MyJiFenBean bean, String code) {
                    // Only code "1" counts as success. Any other code leaves the list and the
                    // totals untouched.
                    if (TextUtils.equals("1", code)) {
                        mineJifenTuiCount.setText(bean.getData().getTuiJian_JiFen());
                        mineJifenYuCount.setText(bean.getData().getJiFen() + "");
                        jiFenCount = bean.getData().getJiFen();
                        // Rows are appended, not replaced, so paging relies on jindex == 1 having
                        // cleared the list first.
                        mList.addAll(bean.getData().getList());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSuccess) {
                    super.onFinally(obj, code, isSuccess);
                    // Undoing the increment on failure makes the next load ask for the same page
                    // again. For example, a failed page 3 leaves jindex at 2, so the next pull-up
                    // retries page 3.
                    if (!TextUtils.equals("1", code)) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }

                    if (isLoadMore) {
                        isLoadMore = false;
                    }

                    // When there are no rows, the empty view takes the place of the whole refresh
                    // layout.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        mineJifenRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        mineJifenRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    // Needed after addAll or clear, because the adapter reads mList directly.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.mine_jifen_tui, R.id.mine_jifen_yu, R.id.mine_jifen_zhuanxian})
    public void onViewClicked(View view) {
        // mine_jifen_yu is routed here but has no action.
        switch (view.getId()) {
            case R.id.mine_jifen_tui:
                startActivity(new Intent(context, RecommendFirstActivity.class));
                break;
            case R.id.mine_jifen_yu:
                break;
            case R.id.mine_jifen_zhuanxian:
                Intent intent= new Intent(context, ZhuanXianActivity.class);
                // Passes the total cached from the last successful load.
                intent.putExtra("jiFenCount",jiFenCount);
                startActivity(intent);
                break;
        }
    }
}
