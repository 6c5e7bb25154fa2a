/*
 * Shows the user's saved delivery addresses as a paged, pull-to-refresh list and lets them add,
 * edit, set as default or delete entries. Every server call is a POST to HttpIP.IP that carries an
 * action name, the DES-encoded user id and a timestamp in seconds, with the app key and secret as
 * headers. initData fetches one page into mList, the list shared with the adapter, and uses jindex
 * as the page counter. Refresh, restart and a successful set-default or delete reset jindex to 0,
 * so the next load starts over at page 1. Unless the screen was opened with inType 1, tapping an
 * address returns it to the caller and closes the screen.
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
import com.selnolin.yujianbao.ui.adapter.ReceiveAddressListAdapter;
import com.selnolin.yujianbao.ui.bean.ReceiveAddressBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ReceiveAddressActivity extends BaseActivity {

    @BindView(R.id.receive_ll_null)
    LinearLayout receiveLlNull;
    @BindView(R.id.receive_recy)
    RecyclerView receiveRecy;
    @BindView(R.id.receive_refresh_layout)
    TwinklingRefreshLayout receiveRefreshLayout;

    /**
     * Read from preferences in onCreate. The app key and secret go into the request headers and
     * are also used to derive the key and IV that encode userId.
     */
    private String userId, userAppKey, userAppSecret;

    private ReceiveAddressListAdapter mAdapter;
    /**
     * Backing list handed to the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<ReceiveAddressBean.DataBean> mList = new ArrayList<>();
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Number of the last page requested. 0 means nothing has been loaded yet, and initData
     * increments it before each request.
     */
    private int jindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_address);
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        changeTitle("收货地址");

        initView();
        initData();
    }

    private void initView() {
        // The toolbar's right action opens CreateAddressActivity. A new address then appears
        // because onRestart reloads the list on return.
        tvRight1.setText("添加");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, CreateAddressActivity.class));
            }
        });

        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        receiveRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        receiveRefreshLayout.setBottomView(loadingView);
        receiveRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Setting jindex to 0 makes initData clear the current list and request page 1.
                jindex = 0;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                // jindex is left as it is, so initData asks for the next page. For example, after
                // page 1 it sends index 2 and appends the results.
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        receiveRecy.setLayoutManager(manager);
        // mList is passed by reference, so the adapter renders whatever initData appends to it.
        mAdapter = new ReceiveAddressListAdapter(context, R.layout.receive_ddress_list_item, mList);
        receiveRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ReceiveAddressBean.DataBean bean = mList.get(position);
                // inType 1 marks a view-only launch. Any other value, including a missing extra
                // (default 0), makes a tap pick the address.
                if (getIntent().getIntExtra("inType", 0) == 1) {
                    // opened only for viewing, no address is picked
                } else {
                    // Sets the shared Const.fresh_address flag, then hands the chosen bean back
                    // under the key Mine_Address with result code 101 and closes the screen.
                    Const.fresh_address = 1;
                    Intent intent = new Intent();
                    intent.putExtra("Mine_Address", bean);
                    setResult(101, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mAdapter.setOnSettingListener(new ReceiveAddressListAdapter.onSwipeListener() {
            @Override
            public void onMoren(int pos) {
                // Maps the position to the address id. Mode 1 asks the server to make that address
                // the default.
                setMorenOrDelete(1, mList.get(pos).getId() + "");
            }

            @Override
            public void onEdit(int pos) {
                ReceiveAddressBean.DataBean bean = mList.get(pos);
                Intent intent = new Intent(context, EditAddressActivity.class);
                intent.putExtra("AddressBean", bean);
                startActivity(intent);
            }

            @Override
            public void onDele(int pos) {
                // Mode 2 asks the server to delete the address with that id.
                setMorenOrDelete(2, mList.get(pos).getId() + "");
            }
        });
    }

    /**
     * Sends a set-default request (inType 1) or a delete request (any other inType) for the
     * address with id sId. On success it reloads the list from page 1. An exception thrown while
     * building or queuing the request is only printed.
     */
    private void setMorenOrDelete(int inType, String sId) {
        try {
            // The timestamp is in seconds. The same value derives the key and the IV and is also
            // sent as the timestamp parameter, so all three must come from this one reading.
            long time = new Date().getTime() / 1000;
            String param_key = JiaMiUtils.getkey(time + "", userAppKey);
            // The IV is stored in the static JiaMiUtils.DESIV before the uid is encoded.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            if (inType == 1) {
                mRequest.add("action", "my_address_moren");
            } else {
                mRequest.add("action", "my_address_del");
            }
            mRequest.add("uid", DESUtil.encode2(param_key, userId));
            mRequest.add("timestamp", time + "");
            mRequest.add("id", sId);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String msgCode) {
                    // Message code "1" means success. The list is emptied and jindex reset, so
                    // initData reloads page 1.
                    if (TextUtils.equals("1", msgCode)) {
                        jindex = 0;
                        mList.clear();
                        initData();
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String msgCode, boolean isSuccess) {
                    super.onFinally(jsonObject, msgCode, isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning from the create or edit screens, the list is emptied and page 1 is fetched
        // again, so changes made there show up.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        jindex = 0;
        initData();
    }

    /**
     * Loads page jindex+1 of the address list and appends it to mList, clearing the old entries
     * first when that page is 1. Example: starting from jindex 0 it clears the list and requests
     * index 1; the next call requests index 2 and appends.
     */
    private void initData() {
        jindex += 1;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {
            long time = new Date().getTime() / 1000;
            String param_key = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "My_Address");
            mRequest.add("uid", DESUtil.encode2(param_key, userId));
            mRequest.add("timestamp", time + "");
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<ReceiveAddressBean>(this, true, ReceiveAddressBean.class) {
                @Override
                public void doWork(ReceiveAddressBean receive_address_bean, String msgCode) {
                    // Only a message code of "1" adds the returned data to the list.
                    if (TextUtils.equals("1", msgCode)) {
                        mList.addAll(receive_address_bean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String msgCode, boolean isSuccess) {
                    super.onFinally(jsonObject, msgCode, isSuccess);
                    // Any other code rolls jindex back. For example, a failed load of page 3
                    // leaves jindex at 2, so the next load-more asks for page 3 again.
                    if (!TextUtils.equals("1", msgCode)) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }

                    // The choice uses mList's size at this point. With no entries, the empty-state
                    // panel replaces the refresh layout; otherwise the list is shown.
                    if (mList.size() < 1) {
                        receiveLlNull.setVisibility(View.VISIBLE);
                        receiveRefreshLayout.setVisibility(View.GONE);
                    } else {
                        receiveLlNull.setVisibility(View.GONE);
                        receiveRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
