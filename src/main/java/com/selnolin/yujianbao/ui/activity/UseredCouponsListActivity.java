/*
 * Lists the coupons the user may apply to a product price, lets the user tick exactly one, and
 * returns it to the calling screen under USER_COUPONS with result code 201 when the right-hand
 * title button is pressed. onCreate reads the stored user id and app credentials, initView wires
 * the button, the pull-to-refresh layout and the adapter, and initData posts one page request per
 * call. mList is shared by the adapter, the selection handlers and the network callback, which
 * appends each page to it. The page counter jindex drives paging: refresh resets it so the list is
 * rebuilt from page 1, load-more advances it, and a failed reply steps it back.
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
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.UseredCouponsListAdapter;
import com.selnolin.yujianbao.ui.bean.UseredCouponsListBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * des:用户优惠券列表里面优惠券列表的展示
 */
public class UseredCouponsListActivity extends BaseActivity {


    RecyclerView useredCoupinsRecy;
    TwinklingRefreshLayout useredCoupinsRefreshLayout;
    LinearLayout llWushuju;
    private String userId;//userId
    private String userAppKey;//键
    private String userAppSecret;//值
    private UseredCouponsListAdapter mAdapter;//优惠券的适配器
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Index of the page most recently requested; 0 means none yet, and initData raises it before
     * building each request.
     */
    private int jindex = 0;
    /**
     * Backing list handed to the adapter at 170; changes here are followed by notifyDataSetChanged
     * so the rows match.
     */
    private List<UseredCouponsListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usered_coupons_list);
        ButterKnife.bind(this);
        changeTitle("可用优惠券");
        // Id and credentials come from preferences; the id is encrypted into the request, while
        // the app id and secret feed both the key derivation and the plain request headers.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // initView must run first: it creates mAdapter, and initData calls notifyDataSetChanged on
        // it for the first page.
        initView();
        initData();
    }

    private void initView() {
        tvRight1.setText("确定");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //哪个优惠券被选择呢？找到打上对勾的哪个优惠券
                UseredCouponsListBean.DataBean useredCoupons = null;
                // The loop keeps the last checked entry; onXuan unchecks all others, so after any
                // tap this is the single ticked coupon, and null means nothing was picked.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        useredCoupons = mList.get(i);
                    }
                }

                //判断是否为空，如果不为空则把优惠券返回给上一个界面
                if (useredCoupons == null) {
                    toast("请选择您要使用的优惠券！");
                } else {
                    //如果不为空则开始设置标识和传递数据
                    Intent intent = new Intent();
                    intent.putExtra("USER_COUPONS", useredCoupons);
                    //设置当前页面返回的请求和数据
                    setResult(201, intent);
                    //销毁当前页面
                    finish();
                }
            }
        });

        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        useredCoupinsRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        useredCoupinsRefreshLayout.setBottomView(loadingView);
        useredCoupinsRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh sets jindex to 0 so the increment in initData lands on 1 and clears the
                // old rows before page 1 arrives; finishRefreshing runs once the request is
                // queued, not when the reply comes back.
                isRefresh = true;
                jindex = 0;
                initData();
                useredCoupinsRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                // Load-more keeps jindex, so initData asks for the next page and the reply is
                // appended below the existing rows.
                initData();
                useredCoupinsRefreshLayout.finishLoadmore();
            }
        });
        //实例化布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //将布局管理器加入到RecyclerView里面去
        useredCoupinsRecy.setLayoutManager(manager);
        mAdapter = new UseredCouponsListAdapter(context, R.layout.coupons_usered_list_item, mList);
        useredCoupinsRecy.setAdapter(mAdapter);
        mAdapter.setClickButtonListener(new UseredCouponsListAdapter.onClickButtonListener() {
            @Override
            public void onXuan(int position) {
                //改变被选择的优惠券
                //对数据进行整理
                for (int i = 0; i < mList.size(); i++) {
                    // Single selection: only the tapped row is checked and every other is cleared,
                    // e.g. with three coupons and position 1 the flags become false, true, false.
                    if (i == position) {
                        mList.get(i).setCheck(true);
                    } else {
                        mList.get(i).setCheck(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }


            @Override
            public void onRuel(int position) {
                //优惠券规则
                Intent intent = new Intent(context, CouponsUseredRuleActivity.class);
                // The chosen coupon's rule text goes to the rule screen under RULE_CONTENT.
                intent.putExtra("RULE_CONTENT", mList.get(position).getRule());
                startActivity(intent);
            }
        });
    }

    //请求网络数据
    private void initData() {
        jindex++;
        // Page 1 starts from an empty list, e.g. after a refresh jindex goes 0 to 1 and old rows
        // are removed, while load-more going 1 to 2 keeps them.
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        try {
            // Timestamp in whole seconds; the same value is used as text for the key and IV and
            // sent as the timestamp field, so all three stay in step.
            long currentTime = (new Date()).getTime() / 1000;
            String aesKey = JiaMiUtils.getkey(currentTime + "", userAppKey);
            // The IV is stored in the static JiaMiUtils.DESIV field rather than passed to encode2,
            // so it is set before the uid is encoded at 213.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(currentTime + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Can_use_Youhui");
            mRequest.add("uid", DESUtil.encode2(aesKey, userId));
            mRequest.add("index", jindex);
            mRequest.add("price", getIntent().getStringExtra("PRODUCT_PROCR"));
            mRequest.add("timestamp", currentTime);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<UseredCouponsListBean>(this, true, UseredCouponsListBean.class) {
                                                    @Override
                                                    public void doWork(UseredCouponsListBean lzyResponse, String code) {
                                                        // Rows are appended only when the reply code is 1;
                                                        // other codes add nothing.
                                                        if (TextUtils.equals("1", code)) {
                                                            mList.addAll(lzyResponse.getData());
                                                        }
                                                    }

                                                    @Override
                                                    public void onFinally(JSONObject jtResult, String code, boolean isSuccess) {
                                                        super.onFinally(jtResult, code, isSuccess);
                                                        // A failed page is taken back so the next load-more
                                                        // asks for it again, e.g. page 3 fails, jindex
                                                        // returns to 2, and the next call requests 3.
                                                        if (!TextUtils.equals("1", code)) {
                                                            jindex--;
                                                        }
                                                        if (isRefresh) {
                                                            isRefresh = false;
                                                        }
                                                        if (isLoadMore) {
                                                            isLoadMore = false;
                                                        }

                                                        // With no rows at all the empty-state layout
                                                        // replaces the refresh layout; otherwise the list is
                                                        // shown.
                                                        if (mList.size() < 1) {
                                                            llWushuju.setVisibility(View.VISIBLE);
                                                            useredCoupinsRefreshLayout.setVisibility(View.GONE);
                                                        } else {
                                                            llWushuju.setVisibility(View.GONE);
                                                            useredCoupinsRefreshLayout.setVisibility(View.VISIBLE);
                                                        }

                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                }
                    , false);
        } catch (Exception e) {
            // Errors while deriving the key or building the request are only printed; onFinally is
            // not reached for a request that was never queued, so the empty-state check is
            // skipped.
            e.printStackTrace();
        }
    }
}
