/*
 * Lists the user's collected products, requested with type "0", in a pull-to-refresh list. Tapping
 * a row opens the product detail screen, and swiping a row deletes it. initView binds the views,
 * loads the stored user id and app credentials, and connects the refresh callbacks and adapter
 * listeners. initData fetches one page per call, keeping the page number in jindex and appending
 * into mList, the list the adapter renders. goDelete posts an Add_Collect request for the swiped
 * product and removes that row on a "1" result. Both network paths build the inherited mRequest
 * with a key taken from the current time in seconds.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.selnolin.yujianbao.ui.BaseFragment;
import com.selnolin.yujianbao.ui.activity.ProductDetailActivity;
import com.selnolin.yujianbao.ui.adapter.MineCollectAircleAdapter;
import com.selnolin.yujianbao.ui.adapter.MineCollectProAdapter;
import com.selnolin.yujianbao.ui.bean.MineCollectProBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MineColectProFragment extends BaseFragment {

    private String userId;
    private String userAppKey;
    private String userAppSecret;
    private MineCollectProAdapter mAdapter;
    /**
     * Page counter. The value 0 means nothing has been requested, so the following initData
     * fetches page 1 and empties mList first.
     */
    private int jindex = 0;
    /**
     * This is the adapter's own backing list, so each change here is followed by
     * notifyDataSetChanged.
     */
    private List<MineCollectProBean.DataBean> mList = new ArrayList<>();
    private boolean       isRefresh  = false;
    private boolean       isLoadMore = false;
    @BindView(R.id.mine_collect_pro_recy)
    RecyclerView mineCollectProRecy;
    @BindView(R.id.mine_collect_pro_refresh_layout)
    TwinklingRefreshLayout mineCollectProRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_mine_collect_pro,null);
        ButterKnife.bind(this, view);

        // The stored user id and credentials are read only here, so initView must run before
        // initData or goDelete.
        userId = PreferencesUtils.getString(mContext, "User_id");
        userAppKey = PreferencesUtils.getString(mContext, "User_appId");
        userAppSecret = PreferencesUtils.getString(mContext, "User_appSecret");

        final SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        mineCollectProRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mContext);
        mineCollectProRefreshLayout.setBottomView(loadingView);
        mineCollectProRefreshLayout.setEnableLoadmore(true);

        mineCollectProRefreshLayout.setEnableLoadmore(true);
        mineCollectProRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // A refresh goes back to page 1. For example, after pages 1 and 2, the counter
                // drops to 0 and initData raises it to 1, which clears the list.
                jindex = 0;
                initData();
                // The refresh indicator is finished straight after initData returns, not when the
                // response arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                // Because jindex is not reset, initData's increment fetches the page after the
                // last one requested.
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mineCollectProRecy.setLayoutManager(manager);

        mAdapter = new MineCollectProAdapter(mContext, R.layout.mine_collect_item_1, mList);
        mineCollectProRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The row position is used directly as the mList index. The product id is passed
                // as a String extra.
                intent.putExtra("PRODUCT_ID", mList.get(position).getP_id() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        mAdapter.setonSwipeListener(new MineCollectAircleAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The swiped row's position goes to goDelete.
                goDelete(pos);
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        try {
            // The counter is incremented before the index is added, so the request carries the new
            // page number. A failed response later decrements it.
            jindex++;
            // When the counter reaches 1 this is a fresh load, and old rows are cleared so that
            // the response does not append to them.
            if (jindex == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }

            // Dividing by 1000 turns milliseconds into seconds, for example 98,765,432 ms becomes
            // 98,765. That value drives the key, JiaMiUtils.DESIV and the timestamp parameter.
            long time = new Date().getTime() / 1000;
            String encryptKey = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "My_Collect");
            mRequest.add("uid", DESUtil.encode2(encryptKey, userId));
            mRequest.add("timestamp", time + "");
            mRequest.add("type", "0");
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            // Rows are appended in doWork. onFinally then adjusts the counter and the empty state,
            // and refreshes the adapter.
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<MineCollectProBean>(mContext, true, MineCollectProBean.class) {

                @Override
                public void doWork(MineCollectProBean mData, String mess) {
                    // Only a "1" result adds the page to mList.
                    if (mess.equals("1")) {
                        mList.addAll(mData.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject result, String mess, boolean isSuccess) {
                    super.onFinally(result, mess, isSuccess);
                    // A non-"1" result rolls the counter back so the same page is requested next
                    // time. For example, if fetching page 4 fails, jindex returns to 3 and the
                    // next load more asks for 4 again.
                    if (!mess.equals("1")) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // An empty list shows the llWushuju placeholder and hides the refresh layout
                    // with its list. A non-empty list does the opposite.
                    if (mList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        mineCollectProRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        mineCollectProRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }, false);
        } catch (Exception e) {
            // An exception while preparing the request is only printed. jindex then stays
            // incremented.
            e.printStackTrace();
        }
    }


    /**
     * Posts Add_Collect with type "0" and the product id of the row at position. The row is
     * removed only when the server replies "1".
     */
    private void goDelete(final int position) {
        try {
            long time = new Date().getTime() / 1000;
            String encryptKey = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Add_Collect");
            mRequest.add("type", "0");
            // The id is read now, while position still refers to the swiped row.
            mRequest.add("id", mList.get(position).getP_id() + "");
            mRequest.add("uid", DESUtil.encode2(encryptKey, userId));
            mRequest.add("timestamp", time + "");
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<JSONObject>(mContext, true, JSONObject.class) {

                @Override
                public void doWork(JSONObject mData, String mess) {
                    if (mess.equals("1")) {
                        // Removal uses the index captured at swipe time. The empty-state switch is
                        // done here because this listener's onFinally only shows a toast.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        if (mList.size() < 1) {
                            llWushuju.setVisibility(View.VISIBLE);
                            mineCollectProRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject result, String mess, boolean isSuccess) {
                    super.onFinally(result, mess, isSuccess);
                    // The server's msg is shown as a toast for success and failure alike.
                    toast(result.optString("msg"));
                }

            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
