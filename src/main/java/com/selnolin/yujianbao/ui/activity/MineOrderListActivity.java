/*
 * Shows the user's orders in five status tabs, loaded one page at a time from the server, with
 * actions on each order. onCreate reads the stored credentials and the starting tab. Tab
 * selection, pull-to-refresh, load-more, onRestart and successful actions all lead to initData,
 * which posts a My_Order request for page jindex and appends the result to sList. The shared
 * states string holds the selected tab position as text and serves two purposes: it is the server
 * filter, and it decides how MineOrderContentAdapter labels each row and its two buttons. btnClick
 * turns a button press under the current states into a cancel, delete, pay, dial or
 * confirm-receipt step.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.alertview.AlertView;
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
import com.selnolin.yujianbao.ui.adapter.MineOrderProductAdapter;
import com.selnolin.yujianbao.ui.bean.MineOrderBean;
import com.selnolin.yujianbao.ui.bean.OrderIdBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.CreateOrderIdDialog;
import com.selnolin.yujianbao.ui.view.MyListView;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MineOrderListActivity extends BaseActivity {

    /**
     * Read once in onCreate. The key and secret are used to derive the DES key and IV for each
     * request and are also sent as headers.
     */
    private String userId, userAppKey, userAppSecret;

    /**
     * Holds "0" to "4", matching the tab position. The adapter and btnClick both compare against
     * these exact strings.
     */
    private String states;
    /**
     * The page last requested, counting from 1. Resetting it to 0 makes the next initData load
     * page 1 and clear sList.
     */
    private int jindex = 0;
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * The same list instance is handed to sAdapter. After mutating it, callers must call
     * notifyDataSetChanged, and the reference itself must never be replaced.
     */
    private List<MineOrderBean.DataBean> sList = new ArrayList<>();
    private MineOrderContentAdapter sAdapter;

    private CreateOrderIdDialog createOrderDialog;
    private String orderFaHuoId;

    private List<String> tabTitleList;
    private boolean isLoadData = false;

    /**
     * The starting tab index from the "check_id" extra, defaulting to 0. It is passed straight to
     * getTabAt, so it is expected to lie in 0 to 4.
     */
    private int checkId;

    /**
     * Left package-private and unannotated so the generated binder can assign it during
     * ButterKnife.bind.
     */
    TextView mineOrderNullBtn;

    LinearLayout mineOrderNull;

    RecyclerView mineOrderRecy;

    XTabLayout mineOrderTabLayout;

    TwinklingRefreshLayout mineOrderRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        // Must follow setContentView, because the binder looks the views up in the activity's
        // content.
        ButterKnife.bind(this);
        changeTitle("我的订单");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        checkId = getIntent().getIntExtra("check_id",0);

        initView();
        // The tabs exist only after initView adds them. Selecting a tab other than the current one
        // fires onTabSelected, which sets states and starts a load.
        mineOrderTabLayout.getTabAt(checkId).select();
        // For checkId 0, no selection event fires, so this line is what gives states its value
        // "0". For any other tab it writes the same value the listener already set, for example 2
        // gives "2".
        states = checkId +"";

        // Other tabs were loaded by their selection just above.
        if (checkId == 0) initData();
    }

    private void initView() {

        mineOrderNullBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button on the empty-list view simply closes the screen.
                finish();
            }
        });

        initTabLayout();

        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        mineOrderRefreshLayout.setHeaderView(headerView);
        LoadingView footerview = new LoadingView(context);
        mineOrderRefreshLayout.setBottomView(footerview);
        mineOrderRefreshLayout.setEnableLoadmore(true);
        mineOrderRefreshLayout.setEnableLoadmore(true);

        mineOrderRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                jindex = 0;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // jindex is not reset here, so initData asks for the next page and appends it to
                // the rows already shown.
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager mSLayoutManager = new LinearLayoutManager(context);
        mSLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mineOrderRecy.setLayoutManager(mSLayoutManager);
        sAdapter = new MineOrderContentAdapter(context, R.layout.mine_order_content_item, sList);
        mineOrderRecy.setAdapter(sAdapter);
        sAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the order detail with the order id as a string and the current tab's
                // states.
                Intent intent = new Intent(context, MineOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", "" + sList.get(position).getO_order_id());
                intent.putExtra("STATES", states);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        jindex = 0;
        sList.clear();
        sAdapter.notifyDataSetChanged();
        initData();
    }

    /**
     * Bumps the page counter and posts a My_Order request for that page and the current states. On
     * code "1" it appends the rows, and on any other code it rolls the counter back. It then
     * switches between the list and the empty view and refreshes the adapter. The sequence is: 0
     * becomes 1, the list is cleared, and page 1 is loaded. A load-more after that moves from 1 to
     * 2 and appends page 2.
     */
    private void initData() {
        jindex++;
        if (jindex == 1) sList.clear();

        try {
            // Epoch time in whole seconds, since the millisecond value is divided by 1000. For
            // example, 12345678 ms becomes 12345.
            long timestamp = new Date().getTime() / 1000;
            String timestampString = timestamp + "";
            // The key and the shared static DESIV are both derived from the same timestamp string
            // that is sent with the request. They are recomputed here before uid is encoded.
            String key = JiaMiUtils.getkey(timestampString, userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timestampString, userAppSecret);

            // mRequest is not declared in this class, so it is the BaseActivity field. Each
            // request builder overwrites it.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "My_Order");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", timestampString);
            mRequest.add("index", jindex);
            mRequest.add("states", states);

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(MineOrderListActivity.this, mRequest, new CustomHttpListener<MineOrderBean>(MineOrderListActivity.this, true, MineOrderBean.class) {
                @Override
                public void doWork(MineOrderBean response, String code) {
                    // Rows are appended only on code "1". Clearing for page 1 already happened
                    // before the request was sent.
                    if (TextUtils.equals("1", code)) {
                        sList.addAll(response.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject response, String code, boolean isSuccess) {
                    super.onFinally(response, code, isSuccess);
                    // A failed page is undone so the next attempt asks for the same page again.
                    // For example, if page 2 fails, jindex returns to 1 and the next load-more
                    // requests 2 again.
                    if (!TextUtils.equals("1", code)) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }

                    // The visibility switch runs after every response, so a failed first page
                    // still shows the empty view.
                    if (sList.size() < 1) {
                        mineOrderNull.setVisibility(View.VISIBLE);
                        mineOrderRecy.setVisibility(View.GONE);
                    } else {
                        mineOrderNull.setVisibility(View.GONE);
                        mineOrderRecy.setVisibility(View.VISIBLE);
                    }

                    sAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the five status tabs and the listener that reloads the list whenever a new tab is
     * chosen.
     */
    public void initTabLayout() {
        tabTitleList = Arrays.asList("待付款", "待发货", "待收货", "待评价", "已完成");

        // There are exactly five titles and 5 is not greater than 5, so the tabs use MODE_FIXED
        // and share the width.
        int mode = tabTitleList.size() > 5 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED;
        mineOrderTabLayout.setTabMode(mode);
        for (int i = 0; i < tabTitleList.size(); i++) {
            mineOrderTabLayout.addTab(mineOrderTabLayout.newTab().setText(tabTitleList.get(i)), i);
        }

        // onTabSelected is not fired for the tab that is already selected. That is why onCreate
        // loads tab 0 itself.
        mineOrderTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Every branch is the same apart from states, which equals the position as text.
                // Any position from 4 upward maps to "4".
                int p = tab.getPosition();
                if (p == 0) {
                    jindex = 0;
                    states = "0";
                    sList.clear();
                    sAdapter.notifyDataSetChanged();
                    initData();
                } else if (p == 1) {
                    jindex = 0;
                    states = "1";
                    sList.clear();
                    sAdapter.notifyDataSetChanged();
                    initData();
                } else if (p == 2) {
                    jindex = 0;
                    states = "2";
                    sList.clear();
                    sAdapter.notifyDataSetChanged();
                    initData();
                } else if (p == 3) {
                    jindex = 0;
                    states = "3";
                    sList.clear();
                    sAdapter.notifyDataSetChanged();
                    initData();
                } else {
                    jindex = 0;
                    states = "4";
                    sList.clear();
                    sAdapter.notifyDataSetChanged();
                    initData();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    //按钮的点击
    private void btnClick(final int type, final String oId, int pos) {
        /**
         * states = 0 待付款
         * states = 1 待发货
         * states = 2 待收货
         * states = 3 待评价
         * states = 4 已完成
         */
        if (states.equals("0") && type == 1) {
            //取消订单
            AlertView dialog = new AlertView("要取消此订单吗？", null, "取消",
                    new String[]{"确定"}, null, context, null, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Position 0 is the only entry in the others array, the confirm button.
                    // Pressing cancel does not reach this branch.
                    if (position == 0) {
                        try {
                            // Under states "0", type 1 sends W_User_Del_order, the same call used
                            // to delete orders under states "3" and "4".
                            goDelTuiOrder(1, oId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            dialog.show();
        } else if (states.equals("0") && type == 2) {
            //立即付款
            OrderIdBean.DataBean mOrderIdBean = new OrderIdBean.DataBean();
            // pos comes from the row's bind time. The row data is copied into a DataBean and
            // passed whole to OrderPayActivity.
            mOrderIdBean.setOid(sList.get(pos).getO_order_id());
            mOrderIdBean.setONum(sList.get(pos).getO_order_num());
            mOrderIdBean.setMoney(sList.get(pos).getO_money());

            Intent pay = new Intent(context, OrderPayActivity.class);
            pay.putExtra("ORDER_ID", mOrderIdBean);
            startActivity(pay);
        } else if (states.equals("2") && type == 1) {
            //退货
            final String tuiTel = sList.get(pos).getTui_tel();
            AlertView dialog = new AlertView("联系客服退货", tuiTel, "取消",
                    new String[]{"确定"}, null, context, null, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so it needs
                        // no call permission.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tuiTel));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });
            dialog.show();
        } else if (states.equals("2") && type == 2) {
            //确认收货
            AlertView dialog = new AlertView("温馨提示", "确定收到您的货物了吗？", "取消",
                    new String[]{"确定"}, null, context, null, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        try {
                            // Type 2 sends W_ShouHuo, the confirm-receipt action.
                            goDelTuiOrder(2, oId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            dialog.show();
        } else if ((states.equals("3") || states.equals("4")) && type == 1) {
            //删除订单
            AlertView dialog = new AlertView("要删除此订单吗？", null, "取消",
                    new String[]{"确定"}, null, context, null, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        try {
                            // States "3" and "4" both offer only the first button, which deletes
                            // the order.
                            goDelTuiOrder(1, oId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    //删除取消订单 或 确认收货
    private void goDelTuiOrder(int type, String oid) {
        // Posts either W_User_Del_order (type 1) or W_ShouHuo (type 2) for one order id, signed
        // the same way as initData. Any other type adds no action parameter.
        try {
            long timestamp = new Date().getTime() / 1000;
            String timestampString = timestamp + "";
            String key = JiaMiUtils.getkey(timestampString, userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timestampString, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            if (type == 1) {
                mRequest.add("action", "W_User_Del_order");
            } else if (type == 2) {
                mRequest.add("action", "W_ShouHuo");
            }
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("oid", oid);
            mRequest.add("timestamp", timestampString);

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>
                    (context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject response, String code) {
                    // After a successful action, the list is cleared and reloaded from page 1 so
                    // the changed order drops out of the current tab.
                    if (TextUtils.equals("1", code)) {
                        sList.clear();
                        sAdapter.notifyDataSetChanged();
                        jindex = 0;
                        initData();
                    }
                }

                @Override
                public void onFinally(JSONObject response, String code, boolean isSuccess) {
                    super.onFinally(response, code, isSuccess);
                    // The server's msg is shown for success and failure alike.
                    toast(response.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
        }
    }

    //创建订单号的对话框
    private void showEditOrderId() {
        // The dialog is kept in a field so onClickListener can read its inputs and dismiss it.
        createOrderDialog = new CreateOrderIdDialog(this, onClickListener);
        createOrderDialog.show();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // tv_back closes the dialog. tv_ok sends the shipping data typed into it.
            switch (v.getId()) {
                case R.id.tv_back:
                    createOrderDialog.dismiss();
                    break;
                case R.id.tv_ok:
                    // name and code are the dialog's own text fields. Their text is read at the
                    // moment of the click.
                    String name = createOrderDialog.name.getText().toString();
                    String code = createOrderDialog.code.getText().toString();

                    // The order id is taken from orderFaHuoId, not from the dialog.
                    goFahuoOrder(orderFaHuoId, name, code);

                    break;
            }
        }
    };

    /**
     * Posts User_FaHuo with the order id, the name and the tracking number, signed like the other
     * requests.
     */
    private void goFahuoOrder(String oid, String name, String danhao) {
        try {
            long timestamp = new Date().getTime() / 1000;
            String timestampString = timestamp + "";
            String key = JiaMiUtils.getkey(timestampString, userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timestampString, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "User_FaHuo");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("oid", oid);
            mRequest.add("name", name);
            mRequest.add("danhao", danhao);
            mRequest.add("timestamp", timestampString);

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>
                    (context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject response, String code) {
                    if (TextUtils.equals("1", code)) {
                        // The dialog is dismissed only on success, so on failure it stays open
                        // with the typed values still in it.
                        createOrderDialog.dismiss();

                        sList.clear();
                        sAdapter.notifyDataSetChanged();
                        jindex = 0;
                        initData();
                    }
                }

                @Override
                public void onFinally(JSONObject response, String code, boolean isSuccess) {
                    super.onFinally(response, code, isSuccess);
                    toast(response.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
        }
    }


    /**
     * Renders one order per row. The row's status label and buttons depend on the activity's
     * current states rather than on the order itself.
     */
    public class MineOrderContentAdapter extends CommonAdapter<MineOrderBean.DataBean> {
        private Context mContext;

        public MineOrderContentAdapter(Context context, int layoutId, List<MineOrderBean.DataBean> datas) {
            super(context, layoutId, datas);
            mContext = context;
        }

        /**
         * Binds the header texts, then the nested product list, then the two buttons. Last it sets
         * the label and button visibility for the current states.
         */
        @Override
        protected void convert(ViewHolder holder, final MineOrderBean.DataBean itemData, final int position) {
            holder.setText(R.id.mine_order_item_number, itemData.getO_order_num());
            holder.setText(R.id.mine_order_item_count, "共" + itemData.getAllCount() + "件商品");
            holder.setText(R.id.mine_order_item_addprice, "￥" + itemData.getO_money());
            holder.setText(R.id.mine_order_item_youfei, "(含运费￥" + itemData.getO_youfei() + "元)");

            MyListView listView = holder.getView(R.id.mine_order_item_product_list);
            LinearLayout buttonLinearLayout = holder.getView(R.id.mine_order_item_type_1_button_ll);
            TextView button1 = holder.getView(R.id.mine_order_item_type_1_button_1);
            TextView button2 = holder.getView(R.id.mine_order_item_type_1_button_2);

            // The nested list is made non-focusable and disabled so it does not take focus or
            // touches from the row.
            listView.setFocusable(false);
            listView.setEnabled(false);
            // A fresh copy of the product list is made for each bind. A null product list counts
            // as empty, and in that case the adapter is cleared so a recycled row shows no old
            // products.
            List<MineOrderBean.DataBean.ProListBean> pList = new ArrayList<>();
            if (null != itemData.getProList()) pList.addAll(itemData.getProList());
            if (pList.size() > 0) {
                // states is passed so the product rows can render according to the current tab.
                MineOrderProductAdapter pAdapter = new MineOrderProductAdapter(context, pList, states);
                listView.setAdapter(pAdapter);
                pAdapter.notifyDataSetChanged();
            } else {
                listView.setAdapter(null);
            }

            // Listeners are set again on every bind because holders are recycled. Each listener
            // captures this row's order id and position.
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnClick(1, "" + itemData.getO_order_id(), position);
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnClick(2, "" + itemData.getO_order_id(), position);
                }
            });

            /**
             * states = 0 待付款
             * states = 1 待发货
             * states = 2 待收货
             * states = 3 待评价
             * states = 4 已完成
             */
            if (states.equals("0")) {
                //待付款
                holder.setText(R.id.mine_order_item_stutas, "待付款");
                // Every branch sets visibility explicitly because a recycled holder may still
                // carry GONE from another state. This one turns button2 back on.
                buttonLinearLayout.setVisibility(View.VISIBLE);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button1.setText("取消订单");
                button2.setText("立即付款");
            } else if (states.equals("1")) {
                holder.setText(R.id.mine_order_item_stutas, "待发货");
                // Orders awaiting shipment get no buttons, so the whole button row is hidden.
                buttonLinearLayout.setVisibility(View.GONE);
            } else if (states.equals("2")) {
                holder.setText(R.id.mine_order_item_stutas, "待收货");
                buttonLinearLayout.setVisibility(View.VISIBLE);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button1.setText("退货");
                button2.setText("确认收货");
            } else if (states.equals("3")) {
                holder.setText(R.id.mine_order_item_stutas, "待评价");
                buttonLinearLayout.setVisibility(View.VISIBLE);
                button1.setVisibility(View.VISIBLE);
                button1.setText("删除订单");
                // Completed and awaiting-review orders show only the delete button, and btnClick
                // handles it as type 1.
                button2.setVisibility(View.GONE);
            } else if (states.equals("4")) {
                holder.setText(R.id.mine_order_item_stutas, "已完成");
                buttonLinearLayout.setVisibility(View.VISIBLE);
                button1.setVisibility(View.VISIBLE);
                button1.setText("删除订单");
                button2.setVisibility(View.GONE);
            }
        }
    }

}
