/*
 * Shows the reviews of the user stored in preferences as a paged, pull-to-refresh list. initData
 * advances the page counter jindex, sends a signed My_PingJia request, appends the returned rows
 * to mList (which MineEvaluateAdapter displays), and swaps between the list and an empty-state
 * view. Pull-to-refresh resets jindex to 0 so the next load starts again at page 1 with a cleared
 * list. Load-more continues from the current page, and a failed page is rolled back so it is
 * requested again.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import com.selnolin.yujianbao.ui.adapter.MineEvaluateAdapter;
import com.selnolin.yujianbao.ui.bean.PingjiaListBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MineEvaluateActivity extends BaseActivity {

    RecyclerView mineEvaluateRecy;
    TwinklingRefreshLayout mineEvaluateRefreshLayout;
    LinearLayout llWushuju;

    private MineEvaluateAdapter mAdapter;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    /**
     * Page of the last request sent; 0 means the next initData fetches page 1.
     */
    private int jindex = 0;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private List<PingjiaListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_evaluate);

        changeTitle("我的评价");
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // initView creates mAdapter, which initData needs when it clears the list for page 1.
        initView();
        initData();
    }
    private void initView() {
        SinaRefreshView header1 = new SinaRefreshView(context);
        header1.setArrowResource(R.drawable.iconfont_downgrey);
        header1.setTextColor(0xff745d5c);
        mineEvaluateRefreshLayout.setHeaderView(header1);
        LoadingView loadingView = new LoadingView(context);
        mineEvaluateRefreshLayout.setBottomView(loadingView);
        mineEvaluateRefreshLayout.setTargetView(mineEvaluateRecy);

        mineEvaluateRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Back to 0 so that initData sends index 1 and empties the list first.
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

        LinearLayoutManager llManager = new LinearLayoutManager(context);//创建默认的线性LayoutManager
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mineEvaluateRecy.setLayoutManager(llManager);
        mAdapter = new MineEvaluateAdapter(context, R.layout.mine_evaluate_item, mList);
        mineEvaluateRecy.setAdapter(mAdapter);
        // Item clicks and long clicks are accepted but do nothing; returning false leaves long
        // presses unconsumed.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initData() {
        try {
            jindex++;
            // For example, a first load or a refresh moves jindex 0→1 and clears old rows, and the
            // next load-more sends index 2.
            if (jindex == 1){
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            long timestamp = new Date().getTime() / 1000;
            String tmpStr = JiaMiUtils.getkey(timestamp + "", userAppKey);
            // The IV goes into the static JiaMiUtils.DESIV, so it is set before encode2 is called.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timestamp + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "My_PingJia");
            mRequest.add("uid", DESUtil.encode2(tmpStr, userId));
            // The timestamp is sent as a string here, while the same seconds value also feeds the
            // key and IV above.
            mRequest.add("timestamp", timestamp + "");
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PingjiaListBean>(context, true, PingjiaListBean.class) {
                @Override
                public void doWork(PingjiaListBean bean, String code) {
                    // Rows are appended only on code "1".
                    if (code.equals("1")) {
                        mList.addAll(bean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject result, String code, boolean success) {
                    super.onFinally(result, code, success);
                    // A code other than "1" undoes the page increment. For example, a failed index
                    // 2 leaves jindex at 1, so the next load-more requests 2 again.
                    if (!code.equals("1")) {
                        jindex--;
                    }
                    if (isRefresh)
                        isRefresh = false;
                    if (isLoadMore)
                        isLoadMore = false;
                    // With no rows at all, the list is hidden and llWushuju is shown.
                    if (mList.size() < 1){
                        llWushuju.setVisibility(View.VISIBLE);
                        mineEvaluateRefreshLayout.setVisibility(View.GONE);
                    }else {
                        llWushuju.setVisibility(View.GONE);
                        mineEvaluateRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }, isRefresh ? false : true);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
