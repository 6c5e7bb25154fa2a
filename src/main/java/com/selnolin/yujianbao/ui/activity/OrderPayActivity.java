/*
 * Shows an order's amount and number, lets the user tick one of four payment checkboxes, and
 * starts the matching payment path when the pay button is clicked. onCreate binds the views,
 * registers the WeChat API and loads the user's id and app credentials from preferences. initView
 * then reads the order from the "ORDER_ID" extra. The Alipay and WeChat paths each post a request
 * to HttpIP.IP whose uid is DES-encoded with a key and IV derived from the current Unix second,
 * and the server's reply drives the SDK call. Alipay's result comes back from a worker thread
 * through mHandler, which opens PaySucceedActivity on success.
 */
package com.selnolin.yujianbao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.ZfbPayUtils.PayResult;
import com.selnolin.yujianbao.ui.bean.OrderIdBean;
import com.selnolin.yujianbao.ui.bean.WXPayBean;
import com.selnolin.yujianbao.ui.bean.ZfbBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class OrderPayActivity extends BaseActivity {

    TextView orderPayPrice;
    TextView                    pay_way_sign;
    TextView                    orderPayId;
    CheckBox withdrawalsCbZfb;
    CheckBox withdrawalsCbWx;
    CheckBox withdrawalsCbWy;
    CheckBox withdrawalsCbZz;
    Button btnOrderPay;
    private IWXAPI api;
    /**
     * The order passed in by the caller; its oid identifies the order in every payment request.
     */
    private OrderIdBean.DataBean orderBean;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    /**
     * The amount as text, kept for the success screen's "MONEY" extra.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("订单支付");
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        // Registration with the app id must happen before api.sendReq in goWxPay can hand a
        // request to WeChat.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        initView();
        initData();
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        // The extra must be an OrderIdBean.DataBean; if it is missing, orderBean is null and the
        // next line throws a NullPointerException.
        orderBean = (OrderIdBean.DataBean) getIntent().getSerializableExtra("ORDER_ID");
        money = orderBean.getMoney() + "";
        // The amount is also published in the static Const.MONEY.
        Const.MONEY = money;
        this.orderPayPrice.setText("￥" + orderBean.getMoney());
        this.orderPayId.setText("订单号：" + orderBean.getONum());
        // The four listeners make the checkboxes mutually exclusive: checking one unchecks the
        // other three, and unchecking does nothing. At most one is ticked, and possibly none. The
        // cascaded setChecked(false) calls reach the other listeners with b false, so they do not
        // recurse.
        withdrawalsCbZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    withdrawalsCbWx.setChecked(false);
                    withdrawalsCbWy.setChecked(false);
                    withdrawalsCbZz.setChecked(false);
                }
            }
        });
        withdrawalsCbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    withdrawalsCbZfb.setChecked(false);
                    withdrawalsCbWy.setChecked(false);
                    withdrawalsCbZz.setChecked(false);
                }
            }
        });
        withdrawalsCbWy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    withdrawalsCbZfb.setChecked(false);
                    withdrawalsCbWx.setChecked(false);
                    withdrawalsCbZz.setChecked(false);
                }
            }
        });
        withdrawalsCbZz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    withdrawalsCbZfb.setChecked(false);
                    withdrawalsCbWx.setChecked(false);
                    withdrawalsCbWy.setChecked(false);
                }
            }
        });
    }

    private void initData() {
    }

    /**
     * The pay button tests Wy, Zfb, Wx and Zz in that order. Because the boxes are exclusive, at
     * most one branch can match. With none ticked, the click does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_pay:
                if (withdrawalsCbWy.isChecked()) {
                    startActivity(new Intent(context, NetCardPayActivity.class));
                } else if (withdrawalsCbZfb.isChecked()) {
                    getSign();
                } else if (withdrawalsCbWx.isChecked()) {
                    goWxPay();
                } else if (withdrawalsCbZz.isChecked()) {
                    toast("z转账支付");
                }
                break;
            case R.id.pay_way_sign:
                startActivity(new Intent(context, PayRuleActivity.class));
                break;
        }
    }

    /**
     * Asks the server for WeChat prepay parameters for this order and, on success, hands them to
     * the WeChat app.
     */
    private void goWxPay() {
        try {
            Date date = new Date();
            long time = date.getTime();
            // Milliseconds become whole Unix seconds, e.g. 1234567890123 gives 1234567890. The
            // same value feeds the key, the IV and the timestamp field.
            long l = time / 1000;
            String s1 = l + "";
            String key = JiaMiUtils.getkey(s1, userAppKey);
            String timesamp = l + "";
            // The IV goes into the static JiaMiUtils.DESIV, shared by every request built in this
            // class, right before uid is encoded.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timesamp, userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "weixin_pay");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("orderId", "" + orderBean.getOid());
            mRequest.add("timestamp", "" + l);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<WXPayBean>(context, true, WXPayBean.class) {
                @Override
                public void doWork(WXPayBean bean, String code) {
                    // Only code "1" continues. Every field of the PayReq comes from the server
                    // except packageValue, which the WeChat SDK expects as the fixed "Sign=WXPay".
                    if (code.equals("1")) {
                        PayReq req = new PayReq();
                        req.appId = bean.getData().getAppid();
                        req.partnerId = bean.getData().getPartnerid();
                        req.prepayId = bean.getData().getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = bean.getData().getNoncestr();
                        req.timeStamp = bean.getData().getTimestamp();
                        req.sign = bean.getData().getSign();
                        if (api.isWXAppInstalled()) {
                            api.sendReq(req);
                        } else {
                            toast("没有安装微信");
                        }
                        // The activity closes whether or not the request reached WeChat.
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean netOk) {
                    super.onFinally(object, code, netOk);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same timestamp, key and IV steps as goWxPay but sends action Order_Pay with the raw
     * oid; on code "1" it opens PaySucceedActivity with the order.
     */
    private void payOrder() {
        try {
            Date date = new Date();
            long time = date.getTime();
            long l = time / 1000;
            String s1 = l + "";
            String key = JiaMiUtils.getkey(s1, userAppKey);
            String timesamp = l + "";
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timesamp, userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Order_Pay");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("oid", orderBean.getOid());
            mRequest.add("timestamp", "" + l);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject object, String code) {
                    if (code.equals("1")) {
                        Intent intent = new Intent(context, PaySucceedActivity.class);
                        intent.putExtra("orderBean", orderBean);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean netOk) {
                    super.onFinally(object, code, netOk);
                    // The server's msg is toasted on every completion, success or not.
                    toast(object.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //支付宝==================================================================================

    public final int SDK_PAY_FLAG = 100;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the screen gets both the amount and the order, unlike
                        // payOrder, which passes only the order.
                        Intent intent=new Intent(context,PaySucceedActivity.class);
                        intent.putExtra("MONEY",money);
                        intent.putExtra("orderBean", orderBean);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Fetches the signed Alipay order string for this order and, on code "1", passes it to
     * goZfbPay; the signing steps match goWxPay except for the action name.
     */
    public void getSign() {
        try {
            Date date = new Date();
            long time = date.getTime();
            long l = time / 1000;
            String s1 = l + "";
            String key = JiaMiUtils.getkey(s1, userAppKey);
            String timesamp = l + "";
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timesamp, userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "ZhiFuBao_pay");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("orderId", "" + orderBean.getOid());
            mRequest.add("timestamp", "" + l);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<ZfbBean>(context, true, ZfbBean.class) {
                @Override
                public void doWork(ZfbBean bean, String code) {
                    if (code.equals("1")) {
                        goZfbPay(bean.getData().getMySign());

                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean netOk) {
                    super.onFinally(object, code, netOk);
                    toast(object.optString("msg"));
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * posted to mHandler with what set to SDK_PAY_FLAG so the UI work happens on the main thread.
     */
    private void goZfbPay(final String mySign) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(mySign, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
