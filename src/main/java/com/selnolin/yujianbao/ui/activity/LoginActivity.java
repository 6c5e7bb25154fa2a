/*
 * Login screen. Edits in either field reach onTextChanged, which enables the login button only
 * while both fields are non-blank. onViewClicked either calls goLogin or starts the register or
 * find-password activity. goLogin validates input locally, calls JiaMiUtils.getkey, stores getiv's
 * result in JiaMiUtils.DESIV, and posts a User_Login request carrying an MD5 token. On flag "1"
 * the returned user fields go to preferences, Const.Index comes from the launching intent, and the
 * screen closes; the server's msg is toasted after every response.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.DESUtils.MD5Utils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.constant.Params;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.LoginUserBean;
import com.selnolin.yujianbao.ui.utils.CommonUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    EditText loginPhone;
    EditText loginPwd;
    Button btnLogin;
    TextView btnRegest;
    TextView btnForget;

    /**
     * Trimmed inputs, overwritten on each goLogin call and reused for the token and request
     * fields.
     */
    private String phone;
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        changeTitle("登录");
        // back is inherited and may be null, hence the check; this screen hides it.
        if (back != null) back.setVisibility(View.GONE);

        initview();
    }

    private void initview() {
        // The button starts disabled with the light background; onTextChanged switches both once
        // the fields are filled.
        btnLogin.setBackgroundResource(R.drawable.rec_btbg_light);
        btnLogin.setClickable(false);

        // The activity itself is passed as the TextWatcher, which it is through BaseActivity; only
        // onTextChanged is overridden here.
        loginPhone.addTextChangedListener(this);
        loginPwd.addTextChangedListener(this);
    }

    /**
     * Login runs at once, and the other two ids only build an intent. An unmatched id leaves
     * intent null, so nothing starts.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_login:
                goLogin();
                break;
            case R.id.btn_regest:
                intent = new Intent(context, RegisterActivity.class);
                break;
            case R.id.btn_forget:
                intent = new Intent(context, FindPasswordActivity.class);
                break;
        }

        if (intent != null) startActivity(intent);
    }

    private void goLogin() {
        try {
            // Trimming means surrounding spaces never count toward the length check: " abc123 "
            // passes as six characters.
            phone = loginPhone.getText().toString().trim();
            password = loginPwd.getText().toString().trim();

            //首先进行简单的验证
            if (!CommonUtil.isMobileNO(phone)) {
                CommonUtil.showToask(context, "手机号码错误!");
                return;
            }
            if (CommonUtil.isContainChinese(password)) {
                CommonUtil.showToask(context, "密码格式错误!");
                return;
            }
            // Bounds are inclusive: lengths 6 and 18 pass, while 5 and 19 are rejected.
            if (password.length() < 6 || password.length() > 18){
                CommonUtil.showToask(context, "密码长度6~18");
                return;
            }

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

            // Whole seconds since the epoch. The same value seeds the key, the IV, the token and
            // the timestamp field, so all four agree.
            long currentTime = new Date().getTime() / 1000;
            JiaMiUtils.getkey(currentTime + "", phone);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(currentTime + "", password);

            mRequest.add("action", "User_Login");
            // The token is the MD5 of phone, password and seconds joined by colons. For example,
            // phone 13800000000, password abc123 and time t hash "13800000000:abc123:t".
            mRequest.add("token", MD5Utils.md5Password(phone+":"+password+":"+currentTime, 0));
            mRequest.add("tel", phone);
            mRequest.add("pwd", password);
            mRequest.add("timestamp", currentTime + "");

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<LoginUserBean>
                    (context, true, LoginUserBean.class) {
                @Override
                public void doWork(LoginUserBean bean, String flag) {
                    try {
                        if (TextUtils.equals("1", flag)) {
                            // Preference keys read back elsewhere; MallMessageActivity reads
                            // User_id, User_appId and User_appSecret from here.
                            PreferencesUtils.putString(LoginActivity.this.context, "User_id", bean.getData().getId() + "");
                            PreferencesUtils.putString(LoginActivity.this.context, "User_nick", bean.getData().getU_nick());
                            PreferencesUtils.putString(LoginActivity.this.context, "User_head", bean.getData().getU_logo());
                            PreferencesUtils.putString(LoginActivity.this.context, "User_token", bean.getData().getU_Token());
                            PreferencesUtils.putString(LoginActivity.this.context, "User_appId", bean.getData().getAppid());
                            PreferencesUtils.putString(LoginActivity.this.context, "User_appSecret", bean.getData().getAppsecret());

                            PreferencesUtils.putInt(LoginActivity.this.context, "isLogin",1);
                            PreferencesUtils.putInt(LoginActivity.this.context, "isFrist",1);
                            // Falls back to 1 when the launching intent has no TAG extra.
                            Const.Index = getIntent().getIntExtra("TAG",1);

                            finish();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinally(JSONObject json,String flag,boolean isSuccess) {
                    super.onFinally(json, flag,isSuccess);
                    // onFinally runs for success and failure alike, so the server message is shown
                    // whatever the flag.
                    LoginActivity.this.toast(json.optString("msg"));
                }

            }, true);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false without finishing. For back, finish runs before false is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 重置首页默认的tab，然后关闭当前页面返回主页
            Const.Index = 1;
            finish();
        }
        return false;
    }

    /**
     * Static, so the pending-exit state is shared by every instance and outlives a single
     * activity.
     */
    private static Boolean isExit = false;

    /**
     * The first call sets isExit, shows the prompt and schedules a reset after 2000 ms. A second
     * call inside that window finishes this activity, then Params.main when set, then ends the
     * process.
     */
    private void exitBy2Click() {
        Timer tExit = null;
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread and only clears the flag.
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后重置退出状态
        } else {
            finish();
            if (Params.main!=null) {
                Params.main.finish();
            }
            System.exit(0);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Either field may have changed, so both are re-read instead of using s; whitespace-only
        // input counts as empty.
        if (!TextUtils.isEmpty(loginPhone.getText().toString().trim()) && !TextUtils.isEmpty(loginPwd.getText().toString().trim())) {
            btnLogin.setBackgroundResource(R.drawable.rec_btbg_main);
            btnLogin.setClickable(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.rec_btbg_light);
            btnLogin.setClickable(false);
        }

    }
}
