/*
 * Resets a forgotten password. Get-code checks the phone, fetches a token with user_verify_token
 * and passes it to user_verify_smscode, which on success locks the button for a 60-second
 * countdown. Submit checks every field and posts W_Find_pwd with phone, password and code. The
 * submit button is live only while all four fields hold non-blank text, rechecked on each text
 * change. The phone field holds the number read at the last click, and the token callback sends
 * that value.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.TokenBean;
import com.selnolin.yujianbao.ui.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 找回密码: an SMS code for the phone, then a new password twice; back to login when reset.
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    EditText findEtPhone;
    EditText findEtYzm;
    Button findGetYzm;
    EditText findEtPwd;
    EditText findEtPwd2;
    Button findBtnSubmit;

    /**
     * phone is overwritten by each get-code or submit click. The token callback reads it when the
     * answer arrives, not when the request was made.
     */
    private String phone, pwd, pwd2;
    /**
     * The running timer, kept so a new code request or onDestroy can cancel it.
     */
    private TimeCount count;//计时器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("找回密码");
        setContentView(R.layout.activity_find_password);
        findEtPhone = (EditText) findViewById(R.id.find_et_phone);
        findEtYzm = (EditText) findViewById(R.id.find_et_yzm);
        findGetYzm = (Button) findViewById(R.id.find_get_yzm);
        findEtPwd = (EditText) findViewById(R.id.find_et_pwd);
        findEtPwd2 = (EditText) findViewById(R.id.find_et_pwd2);
        findBtnSubmit = (Button) findViewById(R.id.find_btn_submit);

        findGetYzm.setOnClickListener(this);
        findBtnSubmit.setOnClickListener(this);
        findBtnSubmit.setBackgroundResource(R.drawable.rec_btbg_light);
        // Must follow setOnClickListener, which makes a view clickable again. The button starts
        // dimmed and off until onTextChanged finds all fields filled.
        findBtnSubmit.setClickable(false);

        // this serves as the TextWatcher through BaseActivity, whose onTextChanged is overridden
        // below.
        findEtPhone.addTextChangedListener(this);
        findEtYzm.addTextChangedListener(this);
        findEtPwd.addTextChangedListener(this);
        findEtPwd2.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_btn_submit:
                goReset();
                break;

            case R.id.find_get_yzm:
                phone = findEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showToask(this, "手机号不能为空!");
                } else if (!CommonUtil.isMobileNO(phone)) {
                    CommonUtil.showToask(this, "手机号格式错误!");
                } else {
                    getToken();
                }
                break;
        }
    }

    /**
     * Only msgcode "1" goes on to the SMS step. "0" shows the server message, and other codes,
     * such as -1 after a network failure, pass silently. No loading dialog is shown here, while
     * the SMS step shows one.
     */
    private void getToken() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.add("action", "user_verify_token");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<TokenBean>(this, true, TokenBean.class) {

            @Override
            public void doWork(TokenBean bean, String s) {
                if (s.equals("1")) {
                    getCheckCode(phone, bean.getData().getToken());
                }
            }

            @Override
            public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                super.onFinally(jo, s, isSuccess);
                if ("0".equals(s)) {
                    toast(jo.optString("msg"));
                }
            }
        }, false);
    }

    //发送验证请求网络请求
    private void getCheckCode(String pNumber, String token) {
        // Sends the phone and the token from getToken, with type fixed to "2" on this screen.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.add("action", "user_verify_smscode");
        mRequest.add("tel", pNumber);
        mRequest.add("token", token);
        mRequest.add("type", "2");

        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {

            @Override
            public void doWork(JSONObject jo, String s) {

            }

            @Override
            public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                super.onFinally(jo, s, isSuccess);
                // Success is judged here from the envelope code, so doWork stays empty.
                if (TextUtils.equals("1", s)) {
                    //倒计时
                    if (count != null) {
                        count.cancel();
                    }
                    count = new TimeCount(60000, 1000);
                    count.start();
                    CommonUtil.showToask(context, "获取验证码成功");
                } else if ("0".equals(s)) {
                    CommonUtil.showToask(context, jo.optString("msg"));
                }
            }
        }, true);
    }

    /**
     * Checks run in order and only the first failure is shown. For example, a 5-character password
     * gives 密码长度6~18 even if the two entries differ. The request goes out only when every check
     * passes.
     */
    private void goReset() {
        phone = findEtPhone.getText().toString().trim();
        pwd = findEtPwd.getText().toString().trim();
        pwd2 = findEtPwd2.getText().toString().trim();
        String code = findEtYzm.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToask(this, "手机号不能为空");
        } else if (!CommonUtil.isMobileNO(phone)) {
            CommonUtil.showToask(this, "手机号码格式错误!");
        } else if (TextUtils.isEmpty(code)) {
            CommonUtil.showToask(this, "请输入验证码！");
        } else if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
            CommonUtil.showToask(this, "密码不能为空");
        } else if (CommonUtil.isContainChinese(pwd)) {
            CommonUtil.showToask(this, "密码格式错误!");
        } else if (pwd.length() < 6 || pwd.length() > 18) {
            // 与登录页的长度规则一致
            CommonUtil.showToask(this, "密码长度6~18");
        } else if (!pwd.equals(pwd2)) {
            CommonUtil.showToask(this, "两次密码输入不一致!");
        } else {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            // Tel and Pwd go out capitalized, unlike tel in the SMS request; names are sent
            // exactly as written.
            mRequest.add("action", "W_Find_pwd");
            mRequest.add("Tel", phone);
            mRequest.add("Pwd", pwd);
            mRequest.add("code", code);

            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {

                @Override
                public void doWork(JSONObject jo, String s) {
                    // Only "1" closes the screen; any other code keeps the form filled for another
                    // try.
                    if (TextUtils.equals("1", s)) {
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                    super.onFinally(jo, s, isSuccess);
                    // The message shows for every outcome; after a network failure it is the
                    // envelope's 网络错误.
                    toast(jo.optString("msg"));
                }
            }, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so no tick touches the button after the screen is gone.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    /**
     * Non-static so it can reach findGetYzm; it holds the activity until it finishes or is
     * cancelled.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            findGetYzm.setText("重新获取");
            findGetYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick and re-enabled only in onFinish.
            findGetYzm.setClickable(false);
            // Whole seconds by integer division, e.g. 59400 ms left shows 59秒.
            findGetYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (!TextUtils.isEmpty(findEtPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(findEtYzm.getText().toString().trim()) &&
                !TextUtils.isEmpty(findEtPwd.getText().toString().trim()) &&
                !TextUtils.isEmpty(findEtPwd2.getText().toString().trim())) {
            findBtnSubmit.setBackgroundResource(R.drawable.rec_btbg_main);
            findBtnSubmit.setClickable(true);
        } else {
            findBtnSubmit.setBackgroundResource(R.drawable.rec_btbg_light);
            findBtnSubmit.setClickable(false);
        }
    }
}
