/*
 * Runs a form that submits an amount, an account and an SMS code. It fills the phone label and the
 * maximum amount from saved preferences and the launching intent, and limits the amount field to
 * two decimals. Getting a code is a two-step chain: a token request, then, from its callback, an
 * SMS code request that starts a sixty-second countdown on the button. Submitting derives a key
 * and an IV from the current timestamp and the stored app key and secret, encodes the user id, and
 * closes the screen when the server reports status 1.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.selnolin.yujianbao.ui.bean.PersonInfoBean;
import com.selnolin.yujianbao.ui.bean.TokenBean;
import com.selnolin.yujianbao.ui.utils.CommonUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

public class WithDrawalsActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind and set back to null by its
     * unbind, so they are usable only between those calls.
     */
    EditText withdrawalsMoney;
    TextView withdrawalsMaxMoney;
    CheckBox withdrawalsCbZfb;
    CheckBox withdrawalsCbWx;
    EditText withdrawalsAccount;
    TextView withdrawalsPhone;
    EditText withdrawalsYzm;
    Button withdrawalsGetYzm;
    Button withdrawalsBtnCommit;

    /**
     * Read once in onCreate; goCommit sends the app key and secret as headers and derives the
     * encryption key and IV from them.
     */
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    private String method;

    private String uTel;

    /**
     * Set when the get-code button is clicked and read later by the asynchronous token callback,
     * so it holds the number that was validated at that click.
     */
    private String phone;
    private String getcode;
    /**
     * At most one countdown runs at a time: a new one cancels the old one, and onDestroy cancels
     * the last.
     */
    private TimeCount count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        changeTitle("提现");

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        uTel = PreferencesUtils.getString(context, "User_phone");
        withdrawalsPhone.setText(uTel);
        withdrawalsMaxMoney.setText("￥" + getIntent().getStringExtra("UYUE_MONEY"));
        initView();
    }

    private void initView() {
        withdrawalsMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text to two digits after the first point. For 12.345 the point is at
                // index 2 and 6-1-2 = 3 exceeds 2, so subSequence(0, 5) gives 12.34 and the cursor
                // moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        withdrawalsMoney.setText(s);
                        withdrawalsMoney.setSelection(s.length());
                    }
                }
                // A lone point becomes 0. with the cursor after it; this matches only when the
                // whole text is a point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    withdrawalsMoney.setText(s);
                    withdrawalsMoney.setSelection(2);
                }
                // A leading zero must be followed by a point: typing 05 leaves just 0 and returns,
                // while 0.5 passes because its second character is the point.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        withdrawalsMoney.setText(s.subSequence(0, 1));
                        withdrawalsMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A single handler serves the four clicks wired by the ViewBinder and dispatches on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two check boxes act as one choice: the clicked box is forced on and the other
            // off, so clicking an already checked box cannot leave both cleared.
            case R.id.withdrawals_cb_zfb:
                withdrawalsCbZfb.setChecked(true);
                withdrawalsCbWx.setChecked(false);
                break;
            case R.id.withdrawals_cb_wx:
                withdrawalsCbZfb.setChecked(false);
                withdrawalsCbWx.setChecked(true);
                break;
            // The phone comes from the label filled from preferences in onCreate; only a non-empty
            // number that isMobileNO accepts starts the token request.
            case R.id.withdrawals_get_yzm:
                phone = withdrawalsPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showToask(WithDrawalsActivity.this, "手机号为空!");
                    return;
                } else {
                    if (CommonUtil.isMobileNO(phone)) {
                        getToken();
                    } else {
                        CommonUtil.showToask(WithDrawalsActivity.this, "手机号格式错误!");
                    }
                }
                break;
            case R.id.withdrawals_btn_commit:
                goCommit();
                break;
        }
    }


    /**
     * First step of the code flow: with status 1, the returned token and the saved phone go to
     * getCheckCode; status 0 shows the server message.
     */
    private void getToken() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.add("action", "user_verify_token");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<TokenBean>(this, true, TokenBean.class) {
            @Override
            public void doWork(TokenBean tokenBean, String tokenStatus) {

                if (tokenStatus.equals("1")) {
                    getCheckCode(phone, tokenBean.getData().getToken());
                }

            }

            @Override
            public void onFinally(JSONObject object, String tokenStatus, boolean isSuccess) {
                super.onFinally(object, tokenStatus, isSuccess);
                try {
                    if ("0".equals(tokenStatus)) {
                        toast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, false);
    }

    /**
     * Requests the SMS code. On status 1 it restarts the countdown, which disables the get-code
     * button until it finishes, and stores the returned data.code in getcode.
     */
    public void getCheckCode(String phone, String token) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "user_verify_smscode");
            mRequest.add("tel", phone);
            mRequest.add("token", token);
            mRequest.add("type", "1");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String s) {

                }

                @Override
                public void onFinally(JSONObject jsonObject, String checkStatus, boolean isSuccess) {
                    super.onFinally(jsonObject, checkStatus, isSuccess);
                    try {

                        if (TextUtils.equals("1", checkStatus)) {
                            // Cancelling first keeps two timers from writing to the same button.
                            if (count != null) {
                                count.cancel();
                            }
                            count = new TimeCount(60000, 1000);
                            count.start();
                            JSONObject DataObj = jsonObject.getJSONObject("data");
                            getcode = DataObj.getString("code");
                        } else if ("0".equals(checkStatus)) {
                            CommonUtil.showToask(context, jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, true);

        } catch (Exception ignored) {
        }
    }

    /**
     * Checks amount, account and code in that order and stops at the first empty one with a toast.
     * The payment choice is read in between, and an unchecked first box means method 0.
     */
    private void goCommit() {
        String withMoney = withdrawalsMoney.getText().toString().trim();
        String withAccount = withdrawalsAccount.getText().toString().trim();
        String withYzm = withdrawalsYzm.getText().toString().trim();

        if (TextUtils.isEmpty(withMoney)) {
            toast("请输入提现金额");
            return;
        }

        if (TextUtils.isEmpty(withAccount)) {
            toast("请输入提现账号");
            return;
        }

        if (withdrawalsCbZfb.isChecked()) {
            method = "1";
        } else {
            method = "0";
        }

        if (TextUtils.isEmpty(withYzm)) {
            toast("请输入验证码");
            return;
        }

        try {
            // The timestamp is in seconds, and the same value feeds both the key and the IV and is
            // also sent with the request, so all three come from one instant.
            long timestamp = (new Date()).getTime() / 1000;
            String key = JiaMiUtils.getkey(timestamp + "", userAppKey);
            // The IV is stored in a static field of JiaMiUtils rather than passed along, so it is
            // shared state that holds whatever the latest call set.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timestamp + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Tixian");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", timestamp);
            mRequest.add("price", withMoney);
            mRequest.add("method", method);
            mRequest.add("ZhangHu", withAccount);
            mRequest.add("code", withYzm);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PersonInfoBean>(context, true, PersonInfoBean.class) {
                @Override
                public void doWork(PersonInfoBean withBean, String status) {

                    // Only status 1 closes the screen; any other status keeps the form open.
                    if (TextUtils.equals("1", status)) {
                        finish();
                    }

                }

                @Override
                public void onFinally(JSONObject jsonObject, String status, boolean isSuccess) {
                    super.onFinally(jsonObject, status, isSuccess);

                    // The server's msg is shown for every response, and optString gives empty text
                    // when it is missing.
                    toast(jsonObject.optString("msg"));
                }
            }, true);

        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its callbacks do not touch the button after the activity is
        // gone.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner class so it can reach withdrawalsGetYzm. The button stays unclickable while the
     * timer ticks and becomes clickable again, with a retry label, when it finishes.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总時長,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            withdrawalsGetYzm.setText("重新获取");
            withdrawalsGetYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            withdrawalsGetYzm.setClickable(false);
            // Integer division truncates the remaining time: 59400 ms shows as 59.
            withdrawalsGetYzm.setText(millisUntilFinished / 1000 + "秒");
        }

    }


}
