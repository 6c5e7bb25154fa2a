/*
 * Shows a paged message list. initData increments jindex and posts a NewsList request for that
 * page with the stored user id, or 0. The listener appends results, clearing the list first when
 * the page is 1. The adapter wraps mList, so notifyDataSetChanged after each response redraws it.
 * Pull-to-refresh resets jindex to 0 before fetching, load-more fetches the next page, and
 * onRestart reloads credentials and page 1. A failed response rolls jindex back, and tapping an
 * item opens MallMessageDetailActivity with its n_id.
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
import com.selnolin.yujianbao.ui.adapter.MallMessageAdapter;
import com.selnolin.yujianbao.ui.bean.MallMessageBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MallMessageActivity extends BaseActivity {

    RecyclerView messageRecy;
    TwinklingRefreshLayout messageRefreshLayout;

    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Last page requested. initData increments it before sending, so starting from 0 the first
     * request asks for index 1.
     */
    private int jindex = 0;
    /**
     * The adapter was built on this same list, so change it in place and notify; replacing it
     * would detach the adapter.
     */
    private List<MallMessageBean.DataBean> mList = new ArrayList<>();
    private MallMessageAdapter mAdapter;

    private String userId;
    private String userAppKey;
    private String userAppSecret;
    /**
     * Shown instead of the refresh layout whenever mList is empty after a response.
     */
    LinearLayout llWushuju;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_message);
        ButterKnife.bind(this);

        changeTitle("消息");

        // Read before initData because it seeds the JiaMiUtils key and IV from the app id and
        // secret.
        userId = PreferencesUtils.getString(context,"User_id");
        userAppKey = PreferencesUtils.getString(context,"User_appId");
        userAppSecret = PreferencesUtils.getString(context,"User_appSecret");

        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        userId = PreferencesUtils.getString(context,"User_id");
        userAppKey = PreferencesUtils.getString(context,"User_appId");
        userAppSecret = PreferencesUtils.getString(context,"User_appSecret");

        // Reset so the next request is page 1 and the listener clears old rows; credentials are
        // re-read first so a login made elsewhere is picked up.
        jindex = 0;
        initData();

    }

    private void initView() {
        //设置header
        final SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        // ARGB colour with full alpha.
        headerView.setTextColor(0xff745D5C);
        messageRefreshLayout.setHeaderView(headerView);

        //设置bottom
        final LoadingView loadingView = new LoadingView(context);
        messageRefreshLayout.setBottomView(loadingView);

        messageRefreshLayout.setEnableLoadmore(true);
        messageRefreshLayout.setEnableLoadmore(true);
        messageRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // With jindex 0, initData asks for page 1, whose response clears mList before
                // adding.
                jindex = 0;
                initData();
                messageRefreshLayout.finishRefreshing();
            }

            //加载更多
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                // jindex is kept, so this asks for the page after the last one loaded; after pages
                // 1 and 2 it requests 3.
                initData();
                messageRefreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageRecy.setLayoutManager(layoutManager);
        mAdapter = new MallMessageAdapter(context, R.layout.mall_message_item, mList);
        messageRecy.setAdapter(mAdapter);

        //监听
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mList directly, which matches because the adapter shows that
                // list.
                int n_id = mList.get(position).getN_id();
                Intent intent = new Intent(context, MallMessageDetailActivity.class);
                // The id is sent as a string, with TYPE "2", for MallMessageDetailActivity to
                // read.
                intent.putExtra("GONGGAO_ID", n_id + "");
                intent.putExtra("TYPE","2");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    //数据获取
    private void initData() {
        // Incremented before sending; onFinally undoes it when the flag is not "1", so jindex
        // tracks the last page that loaded.
        jindex++;
        try{
            long currentTime = new Date().getTime()/1000;
            JiaMiUtils.getkey(currentTime+"", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(currentTime+"", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "NewsList");
            // Read from preferences again rather than from userId; an empty value sends uid 0.
            if (TextUtils.isEmpty(PreferencesUtils.getString(context,"User_id"))){
                mRequest.add("uid", "0");
            }else{
                mRequest.add("uid", PreferencesUtils.getString(context,"User_id"));
            }
            mRequest.add("index", jindex);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener
                    <MallMessageBean>(context, true, MallMessageBean.class) {
                @Override
                public void doWork(MallMessageBean bean, String flag) {
                    if (TextUtils.equals("1",flag)){
                        // Page 1 replaces the list and later pages append. After a refresh, the
                        // old rows stay visible until the new page arrives.
                        if (jindex == 1) mList.clear();

                        mList.addAll(bean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject json,String flag,boolean isSuccess) {

                    super.onFinally(json,flag,isSuccess);
                    if (!TextUtils.equals("1", flag)) {
                        // A failed page is not counted: jindex 3 failing drops back to 2, so the
                        // next load asks for 3 again.
                        jindex--;
                    }

                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // When the list is empty the refresh layout is hidden, so pulling is
                    // unavailable; onRestart still reloads.
                    if (mList.size()<1){
                        llWushuju.setVisibility(View.VISIBLE);
                        messageRefreshLayout.setVisibility(View.GONE);
                    }else{
                        llWushuju.setVisibility(View.GONE);
                        messageRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    // Called after every response, including failures, so visibility and list
                    // contents stay in step.
                    mAdapter.notifyDataSetChanged();
                }

            }, false);
        }catch(Exception e){e.printStackTrace();}
    }

}
