/*
 * Shows a paged list of discounted products that it fetches from the server with the action
 * "Pro_Qiang_list", and supports pull-to-refresh and load-more. jindex is the page counter:
 * initData increments it before each request, clears the list when it reaches 1, and decrements it
 * when the response code is not "1". Each response appends items to dList, the list shared with
 * the adapter, and then switches between the empty-state view and the list. Tapping an item opens
 * the detail screen with that product's id.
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
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.DiscountProductListAdapter;
import com.selnolin.yujianbao.ui.bean.DiscountProductListBean;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DiscountProductActivity extends BaseActivity {

    @BindView(R.id.discount_productr_list_recy)
    RecyclerView discountProductrListRecy;
    @BindView(R.id.discount_product_refresh_layout)
    TwinklingRefreshLayout discountProductRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;

    /**
     * Both flags are reset to false in onFinally after each response.
     */
    private boolean isRefresh = false, isLoadmore = false;
    /**
     * Index of the last page requested; 0 means no page yet, so the next initData asks for page 1.
     */
    private int jindex = 0;

    private DiscountProductListAdapter mAdapter;
    private List<DiscountProductListBean.DataBean> dList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_product);
        ButterKnife.bind(this);

        changeTitle("活动商品");

        initView();
        initData();
    }

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        // Header text colour given as an ARGB int, fully opaque.
        headerView.setTextColor(0xff745d5c);
        discountProductRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(context);
        discountProductRefreshLayout.setBottomView(loadingView);
        discountProductRefreshLayout.setEnableLoadmore(true);
        // 设置是否能够加载更多
        discountProductRefreshLayout.setEnableLoadmore(true);

        discountProductRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Resetting to 0 makes initData step to 1 and clear the list; e.g. after three
                // pages, a refresh requests page 1 again with an empty list.
                jindex = 0;
                initData();
                // The refresh indicator stops as soon as initData returns, not when the response
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadmore = false;
                // Leaves jindex as it is, so initData asks for the next page, e.g. from page 2 to
                // page 3.
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        discountProductrListRecy.setLayoutManager(manager);

        // The adapter gets the same dList instance, so the in-place clear and addAll show up after
        // notifyDataSetChanged.
        mAdapter = new DiscountProductListAdapter(context, R.layout.discount_pro_item, dList);
        discountProductrListRecy.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, DiscountProductDetailActivity.class);
                // The product's Q_id is passed to the detail screen as a string extra named
                // "DIS_PRO_ID".
                intent.putExtra("DIS_PRO_ID", dList.get(position).getQ_id() + "");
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
        // Clearing happens only when page 1 is requested, so later pages are appended to what is
        // already shown.
        if (jindex == 1) {
            dList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

            mRequest.add("action", "Pro_Qiang_list");
            mRequest.add("index", jindex);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<DiscountProductListBean>(context, true, DiscountProductListBean.class) {
                @Override
                public void doWork(DiscountProductListBean response, String code) {
                    if (TextUtils.equals("1", code)) {
                        // Appends the page's items; the adapter is refreshed in onFinally, not
                        // here.
                        dList.addAll(response.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject response, String code, boolean isSuccess) {
                    super.onFinally(response, code, isSuccess);
                    // Rolls back the page counter on a failed response; e.g. a load-more that
                    // moves from page 2 to 3 and fails sets it back to 2, so the next load-more
                    // asks for page 3 again.
                    if (!TextUtils.equals("1", code)) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadmore) {
                        isLoadmore = false;
                    }
                    // An empty list hides the whole refresh layout and shows the empty-state
                    // container instead; any items bring the list back.
                    if (dList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        discountProductRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        discountProductRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
