/*
 * Shows one order's details and runs the actions its state allows: cancel, pay, call to return,
 * confirm receipt, or delete. onCreate reads the state code passed in the Intent to set the status
 * header and button labels, then initView attaches the product list adapter and initData posts an
 * order-info request. The response fills the text fields, refills the shared product list, sets
 * the int field states and shows or hides the time, logistics and invoice rows by the passed state
 * code. Button clicks go through onViewClicked to btnClick, which branches on the server state and
 * either opens another screen or confirms and calls goDelTuiOrder; that call ends the screen on
 * success and always shows the server message.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.MineOrderDetailProductAdapter;
import com.selnolin.yujianbao.ui.bean.MineOrderDetailBean;
import com.selnolin.yujianbao.ui.bean.OrderIdBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.CreateOrderIdDialog;
import com.selnolin.yujianbao.ui.view.MyListView;
import com.yolanda.nohttp.NoHttp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Views are written by MineOrderDetailActivity$$ViewBinder during ButterKnife.bind and are null
 * before that call.
 */
public class MineOrderDetailActivity extends BaseActivity {
    // Views are bound by MineOrderDetailActivity$$ViewBinder
    ImageView mineOrderDetailStutaIv;
    TextView mineOrderDetailStutaTitle;
    TextView mineOrderDetailName;
    TextView mineOrderDetailPhone;
    TextView mineOrderDetailAddress;
    MyListView mineOrderDetailProduct;
    TextView mineOrderDetailYouhuiquan;
    TextView mineOrderDetailJifen;
    TextView mineOrderDetailYoufei;
    TextView mineOrderDetailPrice;
    TextView mineOrderDetailOrderId;
    TextView mineOrderDetailOrderConfirmTime;
    TextView mineOrderDetailOrderPayTime;
    LinearLayout mineOrderDetailOrderPayTimeLl;
    TextView mineOrderDetailOrderFahuoTime;
    LinearLayout mineOrderDetailOrderFahuoTimeLl;
    TextView mineOrderDetailOrderShouhuoTime;
    LinearLayout mineOrderDetailOrderShouhuoTimeLl;
    TextView mineOrderDetailOrderWuliu;
    LinearLayout mineOrderDetailOrderLl;
    TextView mineOrderDetailOrderWuliuNumber;
    LinearLayout mineOrderDetailOrderWuliuNumberLl;
    TextView mineOrderDetailOrderPayWay;
    LinearLayout mineOrderDetailOrderPayWayLl;
    TextView mineOrderDetailDesc;
    LinearLayout mineOrderDetaiButtonLl;
    TextView mineOrderDetaiButton1;
    TextView mineOrderDetailButton2;
    TextView mineOrderDetailFapiao;
    TextView mineOrderDetailNumber;
    LinearLayout mineOrderDetailFapiaoLl;


    /**
     * Held as a field but not used by the shown methods.
     */
    private CreateOrderIdDialog createOrderDialog;
    /**
     * Created in initView; doWork calls notifyDataSetChanged on it, so initView must run before
     * any detail response is handled.
     */
    private MineOrderDetailProductAdapter detailProductAdapter;

    /**
     * Read from preferences in onCreate and reused by every request: the key and secret feed the
     * per-request key and IV and are also sent as headers.
     */
    private String userId, userAppKey, userAppSecret; // 用户编号、 秘钥
    /**
     * orderId is the ORDER_ID Intent extra sent as oid; statesType is the STATES extra, a string
     * code that picks the initial header and the row visibility.
     */
    private String orderId, statesType;
    /**
     * states holds the server's O_states_value and decides what btnClick does; until the detail
     * response arrives it keeps its default of 0.
     */
    private int states, oId, orderType;
    private boolean isRefresh = false;
    /**
     * Null until a detail response with info equal to "1" arrives; the pay branch of btnClick
     * checks this before reading it.
     */
    private MineOrderDetailBean.DataBean orderDetailBean;
    /**
     * Kept as the same list object for the activity's life: it is passed to the adapter once and
     * later cleared and refilled in place.
     */
    private List<MineOrderDetailBean.DataBean.ProListBean> pList = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since the binder looks up every view in
        // it and fails on any missing id.
        setContentView(R.layout.activity_mine_order_detail);
        ButterKnife.bind(this);
        changeTitle("订单详情");

        // All three values are taken as stored; a missing preference reaches the requests
        // unchanged.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        orderId = getIntent().getStringExtra("ORDER_ID");
        // STATES must be present: the branches below call equals on it directly.
        statesType = getIntent().getStringExtra("STATES");

        // Codes 0 to 3 each get their own header and button set; any other value, "4" included,
        // falls to the final else with a delete-only button.
        if (statesType.equals("0")) {
            mineOrderDetailStutaIv.setImageResource(R.mipmap.daifukuan2_2x);
            mineOrderDetailStutaTitle.setText("待付款");
            mineOrderDetaiButtonLl.setVisibility(View.VISIBLE);
            mineOrderDetaiButton1.setVisibility(View.VISIBLE);
            mineOrderDetaiButton1.setText("取消订单");
            mineOrderDetailButton2.setVisibility(View.VISIBLE);
            mineOrderDetailButton2.setText("立即付款");
        } else if (statesType.equals("1")) {
            mineOrderDetailStutaIv.setImageResource(R.mipmap.daishouhuo2_2x);
            mineOrderDetailStutaTitle.setText("待发货");
            // Hiding the button container is enough here because its two buttons sit inside it.
            mineOrderDetaiButtonLl.setVisibility(View.GONE);
        } else if (statesType.equals("2")) {
            mineOrderDetailStutaIv.setImageResource(R.mipmap.daishouhuo2_2x);
            mineOrderDetailStutaTitle.setText("待收货");
            mineOrderDetaiButtonLl.setVisibility(View.VISIBLE);
            mineOrderDetaiButton1.setVisibility(View.VISIBLE);
            mineOrderDetaiButton1.setText("退货");
            mineOrderDetailButton2.setVisibility(View.VISIBLE);
            mineOrderDetailButton2.setText("立即收货");
        } else if (statesType.equals("3")) {
            mineOrderDetailStutaIv.setImageResource(R.mipmap.daipingjia2_2x);
            mineOrderDetailStutaTitle.setText("待评价");
            mineOrderDetaiButtonLl.setVisibility(View.VISIBLE);
            mineOrderDetaiButton1.setVisibility(View.VISIBLE);
            mineOrderDetaiButton1.setText("删除订单");
            mineOrderDetailButton2.setVisibility(View.GONE);
        } else {
            mineOrderDetailStutaIv.setImageResource(R.mipmap.yiwancheng2_2x);
            mineOrderDetailStutaTitle.setText("已完成");
            mineOrderDetaiButtonLl.setVisibility(View.VISIBLE);
            mineOrderDetaiButton1.setVisibility(View.VISIBLE);
            mineOrderDetaiButton1.setText("删除订单");
            mineOrderDetailButton2.setVisibility(View.GONE);
        }

        // initView goes first so the adapter exists before initData's response handler calls
        // notifyDataSetChanged.
        initView();
        initData();
    }

    private void initData() {
        try {
            // Milliseconds divided by 1000 gives whole seconds, for example 5999 ms becomes 5; the
            // same value is sent as timestamp and used for the key and IV.
            long timeStamp = new Date().getTime() / 1000;

            // A new key and the static JiaMiUtils.DESIV are derived from this timestamp on every
            // request, so the user id is encoded differently each time.
            String appKey = JiaMiUtils.getkey(timeStamp + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timeStamp + "", userAppSecret);

            // mRequest is a shared field that each request overwrites with a new instance.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Order_Info");
            mRequest.add("uid", DESUtil.encode2(appKey, userId));
            mRequest.add("oid", orderId);
            mRequest.add("timestamp", timeStamp + "");
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            // The listener is typed to parse MineOrderDetailBean, so doWork receives the parsed
            // bean together with the info string.
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<MineOrderDetailBean>(context, true, MineOrderDetailBean.class) {
                @Override
                public void doWork(MineOrderDetailBean mineOrderDetailBean, String info) {
                    // Only info equal to "1" updates the screen; any other reply leaves the fields
                    // as they were.
                    if (TextUtils.equals("1", info)) {
                        // Clearing before addAll avoids duplicate product rows if the data is
                        // loaded again into the same list.
                        pList.clear();
                        orderDetailBean = mineOrderDetailBean.getData();
                        pList.addAll(mineOrderDetailBean.getData().getProList());
                        detailProductAdapter.notifyDataSetChanged();

                        // From here on button behaviour follows this server value, while row
                        // visibility below still follows the statesType passed in the Intent.
                        states = orderDetailBean.getO_states_value();
                        mineOrderDetailName.setText(orderDetailBean.getO_name());
                        mineOrderDetailPhone.setText(orderDetailBean.getO_tel());
                        // The four address parts are joined with no separator, e.g. parts "A",
                        // "B", "C" and "12" show as "ABC12".
                        mineOrderDetailAddress.setText(orderDetailBean.getO_pro() + orderDetailBean.getO_city() + orderDetailBean.getO_county() + orderDetailBean.getO_address());

                        // The pattern "0.00" always gives two decimals: 12.5 becomes "12.50" and 3
                        // becomes "3.00".
                        DecimalFormat df = new DecimalFormat("0.00");
                        mineOrderDetailYouhuiquan.setText("-" + df.format(orderDetailBean.getO_youhui_price()));
                        mineOrderDetailJifen.setText("￥" + df.format(orderDetailBean.getO_Jifen_Mony()));
                        mineOrderDetailYoufei.setText("￥" + df.format(orderDetailBean.getO_youfei()));
                        mineOrderDetailPrice.setText("￥" + df.format(orderDetailBean.getO_money()));

                        mineOrderDetailOrderId.setText(orderDetailBean.getO_order_num());
                        mineOrderDetailOrderConfirmTime.setText(orderDetailBean.getO_add_time());
                        mineOrderDetailOrderPayTime.setText(orderDetailBean.getO_pay_time());
                        mineOrderDetailOrderFahuoTime.setText(orderDetailBean.getO_fahuo_time());
                        mineOrderDetailOrderShouhuoTime.setText(orderDetailBean.getO_real_shouhuo_time());
                        mineOrderDetailOrderWuliu.setText(orderDetailBean.getO_fa_kdname());
                        mineOrderDetailOrderWuliuNumber.setText(orderDetailBean.getO_fa_kdnum());
                        mineOrderDetailOrderPayWay.setText(orderDetailBean.getO_pay_way());

                        mineOrderDetailDesc.setText(mineOrderDetailBean.getData().getO_desc());

                        // Invoice text is set before the visibility checks, so the values are
                        // ready whichever rows end up shown.
                        mineOrderDetailFapiao.setText(orderDetailBean.getFpName());
                        mineOrderDetailNumber.setText(orderDetailBean.getFpNum());
                        // Both getFpIsHave and getFpType are compared to "1" by calling equals on
                        // the returned value, so each must be non-null.
                        if (orderDetailBean.getFpIsHave().equals("1")) {
                            mineOrderDetailFapiaoLl.setVisibility(View.VISIBLE);

                            if (orderDetailBean.getFpType().equals("1")) {
                                mineOrderDetailNumber.setVisibility(View.VISIBLE);
                            } else {
                                mineOrderDetailNumber.setVisibility(View.GONE);
                            }
                        } else {
                            mineOrderDetailFapiaoLl.setVisibility(View.GONE);
                        }

                        /*
                         * 订单状态
                         * status = 0: 待付款
                         * status = 1：待发货
                         * status = 2：待收货
                         * status = 3：待评价
                         * status = 4：已完成
                         */

                        if (statesType.equals("0")) {
                            // Each state shows only the rows that have data by then: code 0 hides
                            // all six, 1 shows pay time and pay method, 2 adds dispatch time and
                            // logistics, 3 and 4 show all six.
                            mineOrderDetailOrderPayTimeLl.setVisibility(View.GONE);
                            mineOrderDetailOrderFahuoTimeLl.setVisibility(View.GONE);
                            mineOrderDetailOrderShouhuoTimeLl.setVisibility(View.GONE);
                            mineOrderDetailOrderLl.setVisibility(View.GONE);
                            mineOrderDetailOrderWuliuNumberLl.setVisibility(View.GONE);
                            mineOrderDetailOrderPayWayLl.setVisibility(View.GONE);
                        } else if (statesType.equals("1")) {
                            mineOrderDetailOrderPayTimeLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderFahuoTimeLl.setVisibility(View.GONE);
                            mineOrderDetailOrderShouhuoTimeLl.setVisibility(View.GONE);
                            mineOrderDetailOrderLl.setVisibility(View.GONE);
                            mineOrderDetailOrderWuliuNumberLl.setVisibility(View.GONE);
                            mineOrderDetailOrderPayWayLl.setVisibility(View.VISIBLE);
                        } else if (statesType.equals("2")) {
                            mineOrderDetailOrderPayTimeLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderFahuoTimeLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderShouhuoTimeLl.setVisibility(View.GONE);
                            mineOrderDetailOrderLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderWuliuNumberLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderPayWayLl.setVisibility(View.VISIBLE);
                        } else if (statesType.equals("3")) {
                            mineOrderDetailOrderPayTimeLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderFahuoTimeLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderShouhuoTimeLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderWuliuNumberLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderPayWayLl.setVisibility(View.VISIBLE);
                        } else if (statesType.equals("4")) {
                            mineOrderDetailOrderPayTimeLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderFahuoTimeLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderShouhuoTimeLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderWuliuNumberLl.setVisibility(View.VISIBLE);
                            mineOrderDetailOrderPayWayLl.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String info, boolean isSuccess) {
                    super.onFinally(jsonObject, info, isSuccess);

                    if (isRefresh) {
                        isRefresh = false;
                    }
                }
            }, true);
        } catch (Exception e) {

        }
    }

    /**
     * Sets up the list once; later data changes reach it through pList and notifyDataSetChanged.
     */
    private void initView() {
        detailProductAdapter = new MineOrderDetailProductAdapter(context, pList);
        mineOrderDetailProduct.setAdapter(detailProductAdapter);
        // The product list is made unfocusable and disabled so it only displays rows and takes no
        // focus or clicks.
        mineOrderDetailProduct.setFocusable(false);
        mineOrderDetailProduct.setEnabled(false);
    }

    public void onViewClicked(View view) {
        // Ids are those bound in the ViewBinder; the first button maps to type 1 and the second to
        // type 2.
        switch (view.getId()) {
            case R.id.mine_order_detai_button_1:
                // Concatenating with an empty string turns a null orderId into the text "null"
                // rather than passing null.
                btnClick(1, "" + orderId);
                break;
            case R.id.mine_order_detail_button_2:
                btnClick(2, "" + orderId);
                break;
        }
    }

    /**
     * 删除订单，取消订单，退货，立即付款，立即收货
     *
     * @param type 1：左侧按钮 2：右侧按钮
     * @param oId  订单编号
     */
    private void btnClick(final int type, final String oId) {
        /**
         * status = 0: 待付款
         * status = 1：待发货
         * status = 2：待收货
         * status = 3：待评价
         * status = 4：已完成
         */

        if (states == 0 && type == 1) {     // 待付款状态 取消订单
            // Position 0 is the single "确定" entry in the others array; any other position only
            // closes the dialog.
            new AlertView("要取消此订单吗？", null, "取消", new String[]{"确定"}, null, context, null, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) { // 确定
                        try {
                            // Type 1 makes goDelTuiOrder send W_User_Del_order, the same action
                            // used for deleting in states 3 and 4.
                            goDelTuiOrder(1, oId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).show();
        } else if (states == 0 && type == 2 && orderDetailBean != null) {     // 待付款状态 立即付款

            // Builds the payment payload from the loaded order; the orderDetailBean check above
            // ensures this runs only after the detail response arrived.
            OrderIdBean.DataBean dataBean = new OrderIdBean.DataBean();
            dataBean.setOid(orderDetailBean.getO_id());
            dataBean.setONum(orderDetailBean.getO_order_num());
            dataBean.setMoney(orderDetailBean.getO_money());

            Intent intent = new Intent(context, OrderPayActivity.class);
            // The whole DataBean is passed under the ORDER_ID key, unlike the plain string id this
            // screen itself receives under that key.
            intent.putExtra("ORDER_ID", dataBean);
            startActivity(intent);

        } else if (states == 2 && type == 1) {      // 待收货状态 退货
            // Reads the return phone number from the loaded order, so this branch needs
            // orderDetailBean to have been set.
            final String tuiTel = orderDetailBean.getTui_tel();
            new AlertView("联系客服退货", tuiTel, "取消", new String[]{"确定"}, null, context, null, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) { // 确定
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // has to place the call.
                        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tuiTel));
                        // NEW_TASK starts the dialer in its own task; startActivity is called on
                        // the activity itself.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }).show();
        } else if (states == 2 && type == 2) {      // 待收货状态 立即收货
            // Confirming receipt uses type 2, which makes goDelTuiOrder send the W_ShouHuo action.
            new AlertView("温馨提示", "确定收到您的货物了吗？", "取消", new String[]{"确定"}, null, context, null, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) { // 确定
                        try {
                            goDelTuiOrder(2, oId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).show();
        } else if ((states == 3 || states == 4) && type == 1) {      // 待评价状态 已完成 删除
            // States 3 and 4 share the delete action; any state and button pair not matched above,
            // such as state 1, does nothing.
            new AlertView("要删除此订单吗？", null, "取消", new String[]{"确定"}, null, context, null, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) { // 确定
                        try {
                            goDelTuiOrder(1, oId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).show();
        }
    }

    /**
     * 1：删除/取消订单 2：立即收货
     *
     * @param type 操作类型
     * @param aId  订单编号
     */
    private void goDelTuiOrder(int type, String aId) {
        try {
            // Timestamp, key and IV are rebuilt here in the same way as in initData, so each
            // action request carries fresh values.
            long timeStamp = new Date().getTime() / 1000;

            String appKey = JiaMiUtils.getkey(timeStamp + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timeStamp + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

            // Only types 1 and 2 set an action; btnClick passes nothing else.
            if (type == 1) {
                mRequest.add("action", "W_User_Del_order");
            } else if (type == 2) {
                mRequest.add("action", "W_ShouHuo");
            }

            // uid, oid, timestamp and both headers are the same set as in the detail request; only
            // the action differs.
            mRequest.add("uid", DESUtil.encode2(appKey, userId));
            mRequest.add("oid", aId);
            mRequest.add("timestamp", timeStamp + "");
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            // This listener parses the reply as a plain JSONObject, since only the info code and
            // the msg text are read.
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String info) {
                    // On info "1" the screen closes instead of refreshing; the page that opened it
                    // is left to show the change.
                    if (TextUtils.equals("1", info)) {
                        MineOrderDetailActivity.this.finish();
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String jsonString, boolean isSuccess) {
                    super.onFinally(jsonObject, jsonString, isSuccess);

                    // onFinally runs whatever info came back, so the server's msg text is shown
                    // for success and failure alike.
                    MineOrderDetailActivity.this.toast(jsonObject.optString("msg"));
                }
            }, true);
        } catch (Exception e) {

        }
    }

}
