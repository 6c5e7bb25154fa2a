/*
 * Runs the member sign-up screen: a phone number is checked, then a token is fetched and used to
 * request an SMS code, and the code button counts down for 60 seconds. The register button stays
 * dimmed and unclickable until onTextChanged finds all four text fields non-blank. Tapping it runs
 * goReg, which checks the form in a fixed order and posts phone, password and code, closing the
 * screen when the server status is "1". The phone field is shared: the get-code click sets it, and
 * the token callback reads it later. The request object mRequest is inherited and reused by each
 * request.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.reg_et_phone)
    EditText regEtPhone;
    @BindView(R.id.reg_et_yzm)
    EditText regEtYzm;
    @BindView(R.id.reg_get_yzm)
    Button regGetYzm;
    @BindView(R.id.reg_et_pwd)
    EditText regEtPwd;
    @BindView(R.id.reg_et_pwd2)
    EditText regEtPwd2;
    @BindView(R.id.reg_btn_regist)
    Button regBtnRegist;
    @BindView(R.id.reg_cb_argree)
    CheckBox regCbArgree;
    @BindView(R.id.reg_tv_xieyi)
    TextView regTvXieyi;

    /**
     * Filled from the inputs at click time; phone must be set before getToken runs because the
     * token callback reads it.
     */
    private String phone, pwd, pwd2;
    /**
     * Null until the first successful SMS response; replaced on each later success and cancelled
     * in onDestroy.
     */
    private TimeCount count;//计时器
    /**
     * Set from data.code in a successful SMS response.
     */
    private String getcode;//验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("会员注册");
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // The starting state matches what onTextChanged picks when fields are empty, so the button
        // cannot be used before any typing.
        regBtnRegist.setBackgroundResource(R.drawable.rec_btbg_light);
        regBtnRegist.setClickable(false);

        // The activity itself is the text watcher, so a change in any of these four fields re-runs
        // the enable check in onTextChanged.
        regEtPhone.addTextChangedListener(this);
        regEtYzm.addTextChangedListener(this);
        regEtPwd.addTextChangedListener(this);
        regEtPwd2.addTextChangedListener(this);
    }

    /**
     * Every bound click lands here and is told apart only by view id; an id with no case does
     * nothing.
     */
    @OnClick({R.id.reg_get_yzm, R.id.reg_btn_regist, R.id.reg_cb_argree, R.id.reg_tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reg_btn_regist:
                goReg();
                break;

            case R.id.reg_get_yzm:
                // Trimmed so that input made only of spaces counts as empty and fails the first
                // check.
                phone = regEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showToask(this, "手机号不能为空!");
                } else if (!CommonUtil.isMobileNO(phone)) {
                    CommonUtil.showToask(this, "手机号格式错误!");
                } else {
                    // Starts a two-request chain: the token reply calls getCheckCode, which sends
                    // the SMS request.
                    getToken();
                }
                break;

            case R.id.reg_tv_xieyi:
                startActivity(new Intent(RegisterActivity.this, RegistRuleActivity.class));
                break;
        }
    }

    /**
     * Asks the server for a verification token; the SMS request only goes out if this reply has
     * status "1".
     */
    private void getToken() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.add("action", "user_verify_token");

        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<TokenBean>(this, true, TokenBean.class) {

                    @Override
                    public void doWork(TokenBean bean, String s) {
                        if (s.equals("1")) {
                            // Uses the phone field as it stands when the reply arrives, not a copy
                            // taken when the request was sent.
                            getCheckCode(phone, bean.getData().getToken());
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                        super.onFinally(jo, s, isSuccess);
                        try {
                            // Only status "0" shows the server message; other non-"1" statuses end
                            // here without a toast.
                            if ("0".equals(s)) {
                                toast(jo.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, false);
    }

    /**
     * Checks run in a fixed order and the first one that fails shows its toast and stops: phone
     * empty, phone format, either password empty, Chinese characters, length, match, then code and
     * agreement. For example, a five-character password that passes the earlier checks stops at
     * the length check.
     */
    private void goReg() {
        try {
            phone = regEtPhone.getText().toString().trim();
            pwd = regEtPwd.getText().toString().trim();
            pwd2 = regEtPwd2.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                CommonUtil.showToask(this, "手机号不能为空");
            } else if (!CommonUtil.isMobileNO(phone)) {
                CommonUtil.showToask(this, "手机号码格式错误!");
            } else if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
                CommonUtil.showToask(this, "密码不能为空");
            } else if (CommonUtil.isContainChinese(pwd)) {
                CommonUtil.showToask(this, "密码格式错误!");
            } else if (pwd.length() < 6 || pwd.length() > 20) {
                CommonUtil.showToask(this, "密码长度6~20");
            } else if (!pwd.equals(pwd2)) {
                CommonUtil.showToask(this, "两次手机号码输入不一致!");
            } else {
                // The code is only checked for being non-empty here; it is sent to the server as
                // "code".
                String code = regEtYzm.getText().toString().trim();

                if (TextUtils.isEmpty(code)) {
                    CommonUtil.showToask(this, "请输入验证码！");
                } else if (!regCbArgree.isChecked()) {
                    CommonUtil.showToask(this, "请同意使用协议！");
                } else {
                    //请求注册网络请求
                    mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                    mRequest.add("action", "W_ZhuCe");
                    mRequest.add("Tel", phone);
                    mRequest.add("Pwd", pwd);
                    mRequest.add("code", code);

                    CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {

                                @Override
                                public void doWork(JSONObject jo, String s) {
                                    // The screen closes only on status "1"; on any other status
                                    // the user stays to correct the form.
                                    if (TextUtils.equals("1", s)) {
                                        finish();
                                    }
                                }

                                @Override
                                public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                                    super.onFinally(jo, s, isSuccess);
                                    try {
                                        // Shows the server's msg for every outcome, success
                                        // included; a missing msg throws and is caught here.
                                        toast(jo.getString("msg"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, true);

                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no further onTick or onFinish reaches the button after the
        // activity is gone.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    //发送验证请求网络请求
    public void getCheckCode(String pNumber, String token) {
        try {
            // type "0" is sent with the phone and the token from getToken's reply.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "user_verify_smscode");
            mRequest.add("tel", pNumber);
            mRequest.add("token", token);
            mRequest.add("type", "0");

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {

                        // All handling is in onFinally, which sees the status on both success and
                        // failure.
                        @Override
                        public void doWork(JSONObject jo, String s) {

                        }

                        @Override
                        public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                            super.onFinally(jo, s, isSuccess);
                            try {
                                if (TextUtils.equals("1", s)) {
                                    //倒计时
                                    if (count != null) {
                                        count.cancel();
                                    }
                                    // Counts 60000 ms in 1000 ms steps; onTick shows whole seconds
                                    // left, e.g. 45300 ms gives 45300 / 1000 = 45, shown as "45秒".
                                    count = new TimeCount(60000, 1000);
                                    count.start();
                                    CommonUtil.showToask(context, "获取验证码成功");
                                    getcode = jo.getJSONObject("data").getString("code");
                                } else if ("0".equals(s)) {
                                    CommonUtil.showToask(context, jo.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, true);
        } catch (Exception e) {

        }
    }

    /**
     * Not static, so it can reach regGetYzm; it lives only as long as the count field keeps it.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            regGetYzm.setText("重新获取");
            regGetYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled again on every tick, and onFinish enables it with retry text.
            regGetYzm.setClickable(false);
            regGetYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The parameter count hides the timer field of the same name inside this method.
        super.onTextChanged(s, start, before, count);
        // Trimmed checks mean fields holding only spaces count as empty and keep the button
        // disabled.
        if (!TextUtils.isEmpty(regEtPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(regEtYzm.getText().toString().trim()) &&
                !TextUtils.isEmpty(regEtPwd.getText().toString().trim()) &&
                !TextUtils.isEmpty(regEtPwd2.getText().toString().trim())) {
            regBtnRegist.setBackgroundResource(R.drawable.rec_btbg_main);
            regBtnRegist.setClickable(true);
        } else {
            regBtnRegist.setBackgroundResource(R.drawable.rec_btbg_light);
            regBtnRegist.setClickable(false);
        }
    }
}
