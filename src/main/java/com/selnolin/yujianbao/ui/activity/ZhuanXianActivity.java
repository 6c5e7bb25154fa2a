/*
 * Converts a user's points into money. onCreate reads the user id and credentials, shows the point
 * balance passed in the "jiFenCount" extra, and asks the server for settings that supply the
 * conversion rate and a hint text. As the user types a point count, afterTextChanged shows the
 * matching amount. Tapping the button goes through onViewClicked to goExchange, which sends a
 * signed "jifen_tomoney" request and closes the screen when status is "1".
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.selnolin.yujianbao.ui.bean.SettingBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONObject;

public class ZhuanXianActivity extends BaseActivity {
    EditText exchangeEditPrice;
    TextView exchangeMoneyPrice;
    TextView exchangeMoneyMyMoney;
    TextView exchangeMoneyTishi;
    Button exchangeMoneyBuyBtn;

    private String userId; // 用户ID
    /**
     * Points per money unit, taken from the settings response. It stays 0 until that response
     * arrives, so no amount is shown before then.
     */
    private double fenToMoney;
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_xian);
        ButterKnife.bind(this);
        userId= PreferencesUtils.getString(context,"User_id");
        userAppKey = PreferencesUtils.getString (context, "User_appId");
        userAppSecret = PreferencesUtils.getString (context, "User_appSecret");
        changeTitle("转现");
        initView();
        initData();
    }

    private void initView() {
        // The activity itself is the text watcher; the overrides below receive its callbacks.
        exchangeEditPrice.addTextChangedListener(this);
        // A missing extra shows 0.
        exchangeMoneyMyMoney.setText(""+getIntent().getIntExtra("jiFenCount",0));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String trim = exchangeEditPrice.getText().toString().trim();
        // Computes only when there is text and a rate is known.
        if (!TextUtils.isEmpty(trim) && fenToMoney != 0) {
            // The input must be whole digits for parseLong. For example, 250 points at a rate of
            // 100 gives 250 / 100.0, shown as 2.50.
            long edit_money = Long.parseLong(trim);
            DecimalFormat format = new DecimalFormat("0.00");
            exchangeMoneyPrice.setText(format.format(edit_money/fenToMoney));
        }
    }

    private void initData() {
        try{
            // The settings request carries only the action, with no uid, signature or headers.
            mRequest= NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action","Set");
            CallServer.getRequestInstance().add(this, mRequest, new
                    CustomHttpListener<SettingBean>(this, true, SettingBean.class) {
                        @Override
                        public void doWork(SettingBean returnObj, String status) {
                            if (TextUtils.equals("1",status)){
                                // getJiFenToMoney supplies the hint text, and getFen_toMoney
                                // supplies the numeric rate used in afterTextChanged.
                                exchangeMoneyTishi.setText(returnObj.getData().getJiFenToMoney());
                                fenToMoney = returnObj.getData().getFen_toMoney();
                                // The point input becomes visible only after settings load with
                                // status "1".
                                exchangeEditPrice.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFinally(JSONObject jo, String status, boolean isNetSuccess) {
                            super.onFinally(jo, status, isNetSuccess);
                        }
                    }, true);
        }catch (Exception ignored){}

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the exchange button's id leads to a request.
            case R.id.exchange_money_buy_btn: //转现
                goExchange();
                break;
            default:
                break;
        }
    }

    private void goExchange() {

        // The trimmed text is sent as the "fen" value as typed; it is not parsed first.
        final String count = exchangeEditPrice.getText().toString().trim();
        // Empty input shows a prompt and sends nothing.
        if (TextUtils.isEmpty(count)) {
            toast("请输入转现积分");
            return;
        }
        try{
            // Same signing scheme as the withdrawal list: one seconds timestamp feeds the key, the
            // shared static DESIV and the "timestamp" field.
            long timestamp = new Date().getTime()/1000;
            String key = JiaMiUtils.getkey(timestamp + "", userAppKey);
            JiaMiUtils.DESIV= JiaMiUtils.getiv(timestamp + "", userAppSecret);
            mRequest= NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action","jifen_tomoney");
            mRequest.add("uid",DESUtil.encode2(key,userId));
            mRequest.add("timestamp",timestamp+"");
            mRequest.add("fen",count);
            mRequest.addHeader ("appid", userAppKey);
            mRequest.addHeader ("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new
                    CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                        @Override
                        public void doWork(JSONObject jsonObject, String status) {
                            if (TextUtils.equals("1",status)) {
                                // The screen closes only on status "1"; otherwise the user stays
                                // and can retry.
                                finish();
                            }
                        }

                        @Override
                        public void onFinally(JSONObject jo, String status, boolean isNetSuccess) {
                            super.onFinally(jo, status, isNetSuccess);
                            // The server's "msg" is shown whatever the status; optString yields an
                            // empty string when the field is absent.
                            toast(jo.optString("msg"));
                        }
                    }, true);
        }catch (Exception ignored){}

    }

}
