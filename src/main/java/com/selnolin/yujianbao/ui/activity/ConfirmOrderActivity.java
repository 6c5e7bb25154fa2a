/*
 * Shows an order-confirmation screen for the products passed in the intent, computes the amount
 * payable and submits the order. onCreate reads user credentials from preferences and the
 * PRODUCT_INFO extra. initView then fills the list and totals and requests the jifen offer, while
 * initData fetches the default address. Address, coupon and invoice choices come back through
 * onActivityResult. Each one writes into productInfo and recomputes the total as product subtotal
 * plus yufei minus jifen minus quanMoney. The CONFIRM_TYPE extra, read fresh at each use, decides
 * which rows are shown and which submit action goPlaceOrder sends.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.ConfirmProductListAdapter;
import com.selnolin.yujianbao.ui.bean.ConfirmJifenBean;
import com.selnolin.yujianbao.ui.bean.ConfirmOrderInfoBean;
import com.selnolin.yujianbao.ui.bean.FaPiaoBean;
import com.selnolin.yujianbao.ui.bean.MineMorenAddressBean;
import com.selnolin.yujianbao.ui.bean.OrderIdBean;
import com.selnolin.yujianbao.ui.bean.ReceiveAddressBean;
import com.selnolin.yujianbao.ui.bean.UseredCouponsListBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Package-private so ConfirmOrderActivity$$ViewBinder can assign them. They are null before
     * ButterKnife.bind runs and again after unbind.
     */
    TextView morenAddressMoren;
    TextView morenAddressName;
    TextView morenAddressPhone;
    TextView morenAddressAddress;
    LinearLayout proOrderNewAddress;
    LinearLayout orderOldAddress;
    RecyclerView orderProductList;
    TextView orderProductPrice;
    TextView orderProductYunfei;
    TextView orderYouhuiQuan;
    TextView proOrderNum;
    TextView proOrderAllPrice;
    TextView orderWuLiu;
    CheckBox orderXieyiButton;
    CheckBox orderJifenButton;
    TextView orderUserXieyi;
    EditText proOrderInfo;
    TextView proOrderShishouPrice;
    TextView quedingOrderBtn;
    TextView orderProductJifen;
    LinearLayout orderProductJifenLl;
    LinearLayout orderYouhuiQuanLl;
    TextView orderFaPiao;
    LinearLayout orderFaPiaoLl;

    /**
     * addressId stays null until an address reply or result arrives, and goPlaceOrder refuses to
     * submit while it is empty. fpIsHave is sent as FpIsHave; only a 301 invoice result sets it to
     * "1".
     */
    private String userId, addressId, fpIsHave = "0";
    private String userAppKey, userAppSecret;
    private ConfirmProductListAdapter mAdapter;
    /**
     * Taken from productInfo's carId. It is sent as car_list for CONFIRM_TYPE 2 and as Qid for
     * type 3.
     */
    private String pl;
    private ConfirmOrderInfoBean productInfo;

    private String productId;
    /**
     * The same list is handed to the adapter and re-summed on every total recalculation.
     */
    private List<ConfirmOrderInfoBean.ProductBean> pList;
    // 0未选择优惠券
    private int couponsId;
    /**
     * Product subtotal without yufei, jifen or coupon. It is fixed after initView and passed as a
     * string to the coupon screen.
     */
    private double zhongPrice;
    /**
     * Total units across all items, sent as count for CONFIRM_TYPE 1.
     */
    private int proCount;

    /**
     * Deductible amount from the Submit_My_jifen reply. It stays 0 until that reply arrives, so
     * checking the box earlier deducts nothing.
     */
    private double userdJifen;
    /**
     * String form of the jifen checkbox, "1" or "0", sent as IsUse_Jifen.
     */
    private String useJifen;
    /**
     * These stay null until a 301 invoice result arrives; any other invoice result sets them to
     * empty strings.
     */
    private String fpType;
    private String fpName;
    private String fpNum;
    /**
     * A value below 1 forces yufei to 0 in both the initData reply and the address result.
     */
    private int isfree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("确认订单");
        setContentView(R.layout.activity_confirm_order);
        // Must run after setContentView so the views exist, and before initView, which reads the
        // bound fields.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        useJifen = "0";
        // The extra may be absent, in which case initView returns before building the list.
        productInfo = (ConfirmOrderInfoBean) getIntent().getSerializableExtra("PRODUCT_INFO");

        initView();
        initData();
    }

    //创建界面
    private void initView() {
        // Type 3 hides the jifen and coupon rows, and goPlaceOrder for type 3 likewise sends
        // neither IsUse_Jifen nor cpid.
        if (getIntent().getIntExtra("CONFIRM_TYPE", 0) == 3) {
            orderProductJifenLl.setVisibility(View.GONE);
            orderYouhuiQuanLl.setVisibility(View.GONE);
        } else {
            orderProductJifenLl.setVisibility(View.VISIBLE);
            orderYouhuiQuanLl.setVisibility(View.VISIBLE);
        }

        couponsId = 0;
        // Without productInfo, none of the list, the jifen request or the checkbox listener is set
        // up.
        if (productInfo == null) {
            return;
        }

        isfree = productInfo.getIsfree();
        pList = productInfo.getProduct();

        // The first yufei shown comes from the bean; an initData reply or an address result
        // overwrites it later.
        double yunfeiPrice = productInfo.getYufei();
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        orderProductYunfei.setText("￥" + df.format(yunfeiPrice));

        pl = productInfo.getCarId();

        zhongPrice = 0.00;
        proCount = 0;
        // Example: items 12.50×2 and 5.00×3 give zhongPrice 40.0 and proCount 5. productId ends as
        // the id of the last item in pList.
        for (int i = 0; i < pList.size(); i++) {
            zhongPrice = zhongPrice + pList.get(i).getProductPrice() * pList.get(i).getProductCount();
            proCount = proCount + pList.get(i).getProductCount();
            productId = pList.get(i).getProductId();
        }

        // These totals start as the subtotal alone. yufei, jifen and coupon only enter once an
        // address reply, checkbox change or picker result recomputes them.
        orderProductPrice.setText(df.format(zhongPrice) + "");
        proOrderNum.setText("共" + proCount + "件商品");
        proOrderAllPrice.setText("￥" + df.format(zhongPrice));
        proOrderShishouPrice.setText("￥" + df.format(zhongPrice));

        // Requests the jifen offer for this subtotal; the asynchronous reply sets userdJifen and
        // the checkbox's clickability.
        initData2(zhongPrice);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderProductList.setLayoutManager(layoutManager);
        mAdapter = new ConfirmProductListAdapter(context, R.layout.confirm_order_product, pList);
        orderProductList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The deduction is stored in productInfo, not a local variable, so later recalculations
        // from address or coupon results keep applying it.
        orderJifenButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    productInfo.setJifen(0.00);
                    useJifen = "0";
                } else {
                    productInfo.setJifen(userdJifen);
                    useJifen = "1";
                }

                double moneys = 0;
                for (int i = 0; i < pList.size(); i++) {
                    moneys = moneys + pList.get(i).getProductPrice() * pList.get(i).getProductCount();
                }

                // Example: subtotal 40.00 plus yufei 6.00, minus jifen 3.00 and coupon 5.00, gives
                // 38.0, shown as "￥38.00".
                double allPrice = moneys + productInfo.getYufei() - productInfo.getJifen() - productInfo.getQuanMoney();
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                proOrderAllPrice.setText("￥" + df.format(allPrice));
                proOrderShishouPrice.setText("￥" + df.format(allPrice));
            }
        });
    }

    /**
     * Returning to this screen refetches the default address unless the static flag
     * Const.fresh_address equals 1. Clicking either address row sets that flag to 0.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (Const.fresh_address != 1) {
            initData();
        }
    }

    private void initData2(double vip_price) {
        try {
            // One timestamp in seconds feeds the key, the IV and the timestamp parameter, so all
            // three come from the same value.
            long time = new Date().getTime() / 1000;
            String mykey = JiaMiUtils.getkey(time + "", userAppKey);
            // JiaMiUtils.DESIV is a static field shared by every request, and it is reassigned
            // before each uid is encoded.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);
            // mRequest is an inherited field that each request method replaces.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Submit_My_jifen");
            mRequest.add("uid", DESUtil.encode2(mykey, userId));
            mRequest.add("price", vip_price + "");
            mRequest.add("timestamp", time + "");

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<ConfirmJifenBean>(context, true, ConfirmJifenBean.class) {
                @Override
                public void doWork(ConfirmJifenBean result, String succeed) {
                    // For any succeed value other than "1", the label and the checkbox's
                    // clickability stay as the layout set them.
                    if (succeed.equals("1")) {
                        userdJifen = result.getData().getUseMony();
                        orderProductJifen.setText("订单满" + result.getData().getMan() + "可用" + result.getData().getJian() + "积分抵扣" + result.getData().getUseMony() + "元(我的积分" + result.getData().getMy_jifen() + ")");

                        // is_show above 0 lets the user toggle the box. Making it not clickable
                        // does not uncheck it.
                        if (result.getData().getIs_show() > 0) {
                            orderJifenButton.setClickable(true);
                        } else {
                            orderJifenButton.setClickable(false);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String succeed, boolean isSuccess) {
                    super.onFinally(jsonObject, succeed, isSuccess);
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's default address. It is called from onCreate and from onRestart, and its
     * reply recomputes yufei and the totals.
     */
    private void initData() {
        try {
            long time = new Date().getTime() / 1000;
            String mykey = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "My_Address_moren");
            mRequest.add("uid", DESUtil.encode2(mykey, userId));
            mRequest.add("timestamp", time + "");

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<MineMorenAddressBean>(context, true, MineMorenAddressBean.class) {
                @Override
                public void doWork(MineMorenAddressBean result, String succeed) {
                    if (succeed.equals("1")) {
                        addressId = result.getData().getId() + "";
                        morenAddressName.setText(result.getData().getPerson());
                        morenAddressPhone.setText(result.getData().getTel());
                        morenAddressAddress.setText(result.getData().getAddress());

                        double yunfeiPrice = 0.00;
                        // Example: with a reply youfei of 8.00, isfree 0 gives 0.00 and isfree 1
                        // gives 8.00.
                        if (isfree < 1) {
                            yunfeiPrice = 0.00;
                        } else {
                            yunfeiPrice = result.getData().getYoufei();
                        }

                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        orderProductYunfei.setText("￥" + df.format(yunfeiPrice));
                        // Stored in productInfo so later checkbox and coupon recalculations
                        // include it.
                        productInfo.setYufei(yunfeiPrice);

                        double moneys = 0;
                        for (int i = 0; i < pList.size(); i++) {
                            moneys = moneys + pList.get(i).getProductPrice() * pList.get(i).getProductCount();
                        }

                        double allPrice = moneys + productInfo.getYufei() - productInfo.getJifen() - productInfo.getQuanMoney();
                        proOrderAllPrice.setText("￥" + df.format(allPrice));
                        proOrderShishouPrice.setText("￥" + df.format(allPrice));

                        if (result.getData().getIsmoren() == 1) {
                            morenAddressMoren.setVisibility(View.VISIBLE);
                        } else {
                            morenAddressMoren.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String succeed, boolean isSuccess) {
                    super.onFinally(jsonObject, succeed, isSuccess);
                    // Panel visibility depends only on succeed: "1" shows the filled address row,
                    // and anything else shows the add-address row.
                    if (succeed.equals("1")) {
                        proOrderNewAddress.setVisibility(View.GONE);
                        orderOldAddress.setVisibility(View.VISIBLE);
                    } else {
                        proOrderNewAddress.setVisibility(View.VISIBLE);
                        orderOldAddress.setVisibility(View.GONE);
                    }
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the agreement box and address first, then builds a submit request chosen by
     * CONFIRM_TYPE. On success it opens OrderPayActivity with the returned data and closes this
     * screen.
     */
    private void goPlaceOrder() {
        String temp = proOrderInfo.getText().toString().trim();

        if (!orderXieyiButton.isChecked()) {
            toast("请同意用户协议");
            return;
        }

        if (TextUtils.isEmpty(addressId)) {
            toast("收货地址不能为空");
            return;
        }

        try {
            long time = new Date().getTime() / 1000;
            String mykey = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

            // 1 sends the single product fields, 2 sends the cart list, 3 sends Qid without jifen
            // or coupon. Any other value adds no action parameter.
            if (getIntent().getIntExtra("CONFIRM_TYPE", 0) == 1) {
                mRequest.add("action", "Pro_Submit");
                mRequest.add("count", proCount + "");
                mRequest.add("Pid", productId);
                mRequest.add("IsUse_Jifen", useJifen);
                mRequest.add("cpid", couponsId + "");
            } else if (getIntent().getIntExtra("CONFIRM_TYPE", 0) == 2) {
                mRequest.add("action", "Car_Submit");
                mRequest.add("car_list", pl);
                mRequest.add("cpid", couponsId + "");
                mRequest.add("IsUse_Jifen", useJifen);
            } else if (getIntent().getIntExtra("CONFIRM_TYPE", 0) == 3) {
                mRequest.add("action", "Qiang_Submit");
                mRequest.add("Qid", pl);
            }

            // These parameters are added for every type, after the type-specific ones.
            mRequest.add("uid", DESUtil.encode2(mykey, userId));
            mRequest.add("address_id", addressId + "");
            mRequest.add("beizhu", temp);
            mRequest.add("FpIsHave", fpIsHave);
            mRequest.add("FpType", fpType);
            mRequest.add("FpName", fpName);
            mRequest.add("FpNum", fpNum);
            mRequest.add("timestamp", time + "");

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<OrderIdBean>(context, true, OrderIdBean.class) {
                @Override
                public void doWork(OrderIdBean result, String succeed) {
                    if (succeed.equals("1")) {
                        OrderIdBean.DataBean bean = result.getData();

                        Intent intent = new Intent(context, OrderPayActivity.class);
                        // The DataBean must be Serializable or Parcelable for this putExtra
                        // overload to accept it.
                        intent.putExtra("ORDER_ID", bean);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from payment does not
                        // return to it.
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String succeed, boolean isSuccess) {
                    super.onFinally(jsonObject, succeed, isSuccess);
                    // The server's msg is toasted in every outcome, including success.
                    toast(jsonObject.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes pair with those used in onViewClicked: 100 with result 101 for address,
        // 200 with 201 for coupon, 300 with 301 for invoice.
        if (requestCode == 100) {
            if (resultCode == 101) {
                // 选择地址
                ReceiveAddressBean.DataBean strID = (ReceiveAddressBean.DataBean) data.getSerializableExtra("Mine_Address");
                addressId = strID.getId() + "";

                morenAddressName.setText(strID.getPerson());
                morenAddressPhone.setText(strID.getTel());
                morenAddressAddress.setText(strID.getAddress());

                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                // 运费
                double yunfeiPrice = 0.00;
                if (isfree < 1) {
                    yunfeiPrice = 0.00;
                } else {
                    yunfeiPrice = strID.getYoufei();
                }
                productInfo.setYufei(yunfeiPrice);
                orderProductYunfei.setText("￥" + df.format(yunfeiPrice));

                // 总价
                double moneys = 0;
                for (int i = 0; i < pList.size(); i++) {
                    moneys = moneys + pList.get(i).getProductPrice() * pList.get(i).getProductCount();
                }
                double allPrice = moneys
                        + productInfo.getYufei()
                        - productInfo.getJifen()
                        - productInfo.getQuanMoney();
                proOrderAllPrice.setText("￥" + df.format(allPrice));
                proOrderShishouPrice.setText("￥" + df.format(allPrice));

                if (strID.getIsmoren() == 1) {
                    morenAddressMoren.setVisibility(View.VISIBLE);
                } else {
                    morenAddressMoren.setVisibility(View.GONE);
                }

                proOrderNewAddress.setVisibility(View.GONE);
                orderOldAddress.setVisibility(View.VISIBLE);
            } else {
                // Any other address result clears the address, so goPlaceOrder refuses to submit
                // until a new one is chosen.
                addressId = "";
                proOrderNewAddress.setVisibility(View.VISIBLE);
                orderOldAddress.setVisibility(View.GONE);
            }
        } else if (requestCode == 200) {
            if (resultCode == 201) {
                // 选择优惠券
                UseredCouponsListBean.DataBean couponsBean = (UseredCouponsListBean.DataBean) data.getSerializableExtra("USER_COUPONS");
                // A nonzero id replaces the initial 0 and is sent as cpid for types 1 and 2.
                couponsId = couponsBean.getId();

                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                orderYouhuiQuan.setText("-" + df.format(couponsBean.getPrice()));
                orderYouhuiQuan.setTextColor(getResources().getColor(R.color.red_1));

                // Stored in productInfo so the checkbox and address recalculations also subtract
                // it.
                productInfo.setQuanMoney(couponsBean.getPrice());
                double moneys = 0;
                for (int i = 0; i < pList.size(); i++) {
                    moneys = moneys + pList.get(i).getProductPrice() * pList.get(i).getProductCount();
                }
                double allPrice = moneys
                        + productInfo.getYufei()
                        - productInfo.getJifen()
                        - productInfo.getQuanMoney();

                proOrderAllPrice.setText("￥" + df.format(allPrice));
                proOrderShishouPrice.setText("￥" + df.format(allPrice));
            }
        } else if (requestCode == 300) {
            if (resultCode == 301) {
                // 选择发票
                fpIsHave = "1";
                // The invoice bean's fields are copied into the fp fields sent by goPlaceOrder,
                // and the name is displayed.
                FaPiaoBean userFapiao = (FaPiaoBean) data.getSerializableExtra("USER_FAPIAO");

                fpType = userFapiao.getType();
                fpName = userFapiao.getName();
                fpNum = userFapiao.getNumber();

                orderFaPiao.setText(fpName);
            } else {
                // Any other invoice result resets all four values, so an order then goes out with
                // FpIsHave "0" and empty invoice fields.
                fpIsHave = "0";
                fpType = "";
                fpName = "";
                fpNum = "";
                orderFaPiao.setText(fpName);
                orderFaPiao.setHint("请填写发票相关信息");
            }
        }
    }

    /**
     * Receives the debounced clicks routed from the binder. An id without a case, such as
     * order_xieyi_button, does nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_fa_piao_ll:
                startActivityForResult(new Intent(context, FapiaoMessageActivity.class), 300);
                break;
            case R.id.order_old_address:
                startActivityForResult(new Intent(context, ReceiveAddressActivity.class), 100);
                // Resetting the flag lets the onRestart that follows the picker refetch the
                // default address.
                Const.fresh_address = 0;
                break;
            case R.id.pro_order_new_address:
                startActivityForResult(new Intent(context, ReceiveAddressActivity.class), 100);
                Const.fresh_address = 0;
                break;
            case R.id.order_youhui_quan:
                Intent intent1 = new Intent(context, UseredCouponsListActivity.class);
                // Passed by string concatenation, so a subtotal of 40 arrives as "40.0".
                intent1.putExtra("PRODUCT_PROCR", zhongPrice + "");
                startActivityForResult(intent1, 200);
                break;
            case R.id.order_user_xieyi:
                startActivity(new Intent(context, UseredRuleActivity.class));
                break;
            case R.id.queding_order_btn:
                goPlaceOrder();
                break;
        }
    }
}
