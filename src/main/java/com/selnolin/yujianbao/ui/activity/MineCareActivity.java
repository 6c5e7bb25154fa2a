/*
 * Lists the doctors the user follows, page by page, with pull-to-refresh, load-more, tap-to-open
 * and swipe-to-unfollow. mList is shared by the adapter, the item listeners and both request
 * callbacks, and it is always changed in place. jindex tracks the last page asked for. initView
 * must run before initData, because initData notifies mAdapter, which initView creates. A refresh
 * resets jindex so the next initData clears the list and asks for page 1. Load-more leaves jindex
 * alone, so the next page is requested.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selnolin.yujianbao.ui.adapter.MineCareAdapter;
import com.selnolin.yujianbao.ui.bean.DoctorTypeListBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MineCareActivity extends BaseActivity {

    @BindView(R.id.mine_care_recy)
    RecyclerView mineCareRecy;
    @BindView(R.id.mine_care_refresh_layout)
    TwinklingRefreshLayout mineCareRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;
    private MineCareAdapter mAdapter;
    /**
     * The adapter holds this same list instance, which is why it is cleared, appended to and
     * trimmed in place and never reassigned.
     */
    private List<DoctorTypeListBean.DataBean> mList = new ArrayList<>();
    /**
     * Set by the refresh listener and reset in onFinally once the reply for that request has been
     * handled.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Last page number requested, where 0 means none yet; initData increments it before sending
     * and onFinally decrements it on failure. With pages 1 and 2 loaded, load-more sends 3, and a
     * non-"1" result puts jindex back to 2.
     */
    private int jindex = 0;
    private String userId;
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_care);
        ButterKnife.bind(this);
        changeTitle("我的关注");

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initView();
        initData();
    }

    private void initView() {

        final SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        mineCareRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(context);
        mineCareRefreshLayout.setBottomView(loadingView);

        mineCareRefreshLayout.setTargetView(mineCareRecy);
        mineCareRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Reset to 0 so that initData's increment yields page 1, which also clears the old
                // rows before the new ones arrive.
                jindex = 0;
                initData();
                // Called as soon as initData returns rather than from the response callback, so
                // the header closes without waiting for the data.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = true;
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mineCareRecy.setLayoutManager(linearLayoutManager);
        mAdapter = new MineCareAdapter(context, R.layout.mine_care_item, mList);
        mineCareRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, DoctorDetailActivity.class);
                // position indexes mList directly, so the list and the adapter must stay in step;
                // the doctor id is passed as a string extra.
                intent.putExtra("DOCTOR_ID", "" + mList.get(position).getZj_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mAdapter.setonSwipeListener(new MineCareAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // A swipe delete only asks the server to unfollow; the row is removed in isCare's
                // callback once the server answers.
                isCare(pos);
            }
        });
    }

    /**
     * Posts W_guanzhu with the doctor id and the plain stored user id. pos is captured when the
     * swipe happens, so on result "1" the row at that index is removed, and the list must not be
     * reshuffled before the reply arrives.
     */
    private void isCare(final int pos) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_guanzhu");
            mRequest.add("ysid", "" + mList.get(pos).getZj_id());
            mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>
                    (context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String result) {
                    if (TextUtils.equals("1", result)) {
                        mList.remove(pos);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String result, boolean isSuccess) {
                    super.onFinally(jsonObject, result, isSuccess);
                    // The server's msg is shown for every outcome, success or failure.
                    toast(jsonObject.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        try {
            // Increment first and then test for 1, so a fresh start or a refresh empties the list
            // before page 1 is added, rather than appending to the old rows.
            jindex++;
            if (jindex == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }

            // The same seconds value is sent as timestamp and used to derive the key and IV,
            // keeping the encrypted uid and the timestamp paired.
            long time = (new Date().getTime()) / 1000;
            String key = JiaMiUtils.getkey("" + time, userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv("" + time, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_My_GuanZhu");
            // Unlike isCare, the uid here is DES-encoded with the derived key, and the app key and
            // secret travel as headers.
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", "" + time);
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<DoctorTypeListBean>
                    (context, true, DoctorTypeListBean.class) {
                @Override
                public void doWork(DoctorTypeListBean mainBean, String result) {
                    // A successful page is appended; on any other result nothing is added and
                    // onFinally rolls jindex back.
                    if (result.equals("1")) {
                        mList.addAll(mainBean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject requestJson, String result, boolean isSuccess) {
                    super.onFinally(requestJson, result, isSuccess);
                    if (!TextUtils.equals("1", result)) {
                        // Undoes initData's increment, so the next load-more asks for the same
                        // page again.
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }

                    if (isLoadMore) {
                        isLoadMore = false;
                    }

                    // An empty list hides the whole refresh layout and shows the ll_null
                    // placeholder in its place.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        mineCareRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        mineCareRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    // Rows added in doWork are pushed to the adapter here, since doWork changes
                    // mList without notifying.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
