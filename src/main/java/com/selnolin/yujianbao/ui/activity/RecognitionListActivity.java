/*
 * Shows the logged-in user's photo recognition results page by page, with pull-to-refresh,
 * load-more and a placeholder when nothing is loaded. onCreate reads the user id and keys from
 * preferences, builds the views in initView and fetches the first page through initData. Every
 * fetch goes through initData, which advances the shared page counter jindex and posts the
 * request. The response callback appends rows to mList, the list the adapter displays, rolls the
 * counter back after a failed load-more, and switches between the list and the placeholder.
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
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.RecognitionListAdapter;
import com.selnolin.yujianbao.ui.bean.RecognitionListBean;
import com.selnolin.yujianbao.ui.bean.RecognitionResultBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class RecognitionListActivity extends BaseActivity {

    RecyclerView pingjiaRecy;
    TwinklingRefreshLayout pingjiaRefreshLayout;
    LinearLayout llWushuju;

    private RecognitionListAdapter mAdapter;

    private String productId, userId, userAppKey, userAppSecret;

    private boolean isRefresh = false; //是否处于下拉刷新状态
    private boolean isLoadMore = false; //是否处于上拉加载状态

    /**
     * Page number of the last request, where 0 means nothing has been requested yet. initData
     * increments it before sending, so index 1 is the first page, and reaching 1 also clears
     * mList.
     */
    private int jindex = 0;
    /**
     * The adapter holds this same list, so adding to it or clearing it changes what the adapter
     * shows once notifyDataSetChanged is called.
     */
    private List<RecognitionResultBean.DataBean.PhotoRecognitionResultBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia_list);
        ButterKnife.bind(this);

        changeTitle("识别历史记录");

        productId = getIntent().getStringExtra("PRODUCT_Id");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // initView must run before initData, because initData calls mAdapter.notifyDataSetChanged
        // for the first page and mAdapter is created in initView.
        initView();
        initData();
    }

    private void initView() {
        final SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        pingjiaRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        pingjiaRefreshLayout.setBottomView(loadingView);

        pingjiaRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                //请求接口方法
                isRefresh = true;
                // Reset to 0 so that the increment in initData gives page 1, which clears the old
                // rows before the request; for example, after three loaded pages jindex goes from
                // 3 to 0 to 1.
                jindex = 0;
                initData();

                // Called as soon as initData returns, not from the response callback, so the
                // header collapses without waiting for the result.
                pingjiaRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                //请求接口方法
                isLoadMore = true;
                // There is no reset here: initData moves jindex from, say, 2 to 3 and requests
                // page 3. onFinally moves it back to 2 if the server code is not 1, so the next
                // load-more asks for page 3 again.
                initData();

                pingjiaRefreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pingjiaRecy.setLayoutManager(layoutManager);
        mAdapter = new RecognitionListAdapter(context, R.layout.item_recognition, mList);
        pingjiaRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, RecognitionDetailActivity.class);
                intent.putExtra("id", mList.get(position).getP_id() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initData() {
        jindex++;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        try {
            // Current Unix time in whole seconds as text; for example, 1500000000123 ms becomes
            // 1500000000.
            String sj = new Date().getTime() / 1000 + "";
            String key = JiaMiUtils.getkey(sj, userAppKey);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "PhotoRecognitionResult_list");
            mRequest.add("uid", userId);
            mRequest.add("index", jindex);

            CallServer.getRequestInstance().add(this, mRequest,
                    new CustomHttpListener<RecognitionListBean>(this, true, RecognitionListBean.class) {

                        @Override
                        public void doWork(RecognitionListBean mData, String code) {
                            // Rows are appended only when the server code is 1. The list was
                            // already cleared for page 1, so later pages pile up below the earlier
                            // ones.
                            if (TextUtils.equals("1", code)) {
                                mList.addAll(mData.getData());
                            }
                        }

                        @Override
                        public void onFinally(JSONObject object, String code, boolean isSuccess) {
                            super.onFinally(object, code, isSuccess);
                            if (isRefresh) {
                                isRefresh = false;
                            }

                            // Only a failed load-more undoes the page step; a failed first load or
                            // refresh leaves jindex at 1.
                            if (isLoadMore) {
                                isLoadMore = false;
                                if (!TextUtils.equals("1", code)) {
                                    jindex--;
                                }
                            }

                            // The placeholder and the list are swapped on every response, failed
                            // or not, based only on how many rows mList holds after this call.
                            if (mList.size() < 1) {
                                llWushuju.setVisibility(View.VISIBLE);
                                pingjiaRefreshLayout.setVisibility(View.GONE);
                            } else {
                                llWushuju.setVisibility(View.GONE);
                                pingjiaRefreshLayout.setVisibility(View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
