/*
 * Lets a logged-in user change the password. Each edit in the three fields runs onTextChanged,
 * which makes the confirm button clickable only while all three hold non-blank text. A click then
 * checks that the two new entries match and are 6 to 18 characters long before modPassWord posts a
 * W_Edit_pwd request. The user id, app id and app secret loaded from preferences in onCreate feed
 * that request's uid encoding, key, IV and headers. On a "1" reply the user confirms an alert, the
 * stored session is cleared and LoginActivity replaces this screen; any other reply only toasts
 * the server message.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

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
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ModPwdActivity extends BaseActivity {

    EditText oldPwd;
    EditText newPwd1;
    EditText newPwd2;
    Button btn_modpwd_sure;
    private String oPwd, nPwd1, nPwd2;
    private String userId;
    private String userAppId;
    private String userAppSecret;
    private SharedPreferences hrzySp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("修改密码");
        context = ModPwdActivity.this;
        // hrzySp is the "YJB" preferences file opened in mode 0, and its contents are wiped after
        // a successful change.
        hrzySp = getSharedPreferences("YJB", 0);
        setContentView(R.layout.activity_mod_pwd);
        ButterKnife.bind(this);
        // The button starts out dimmed and unclickable, and only onTextChanged turns it on.
        btn_modpwd_sure.setBackgroundResource(R.drawable.rec_btbg_light);
        btn_modpwd_sure.setClickable(false);
        // Passing this works because BaseActivity is a TextWatcher, so the onTextChanged override
        // below runs for all three fields.
        oldPwd.addTextChangedListener(this);
        newPwd1.addTextChangedListener(this);
        newPwd2.addTextChangedListener(this);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppId = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modpwd_sure:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                oPwd = oldPwd.getText().toString().trim();
                nPwd1 = newPwd1.getText().toString().trim();
                nPwd2 = newPwd2.getText().toString().trim();
                // The match test runs first, so differing entries report the mismatch even when
                // either one is too short.
                if (!TextUtils.equals(nPwd1, nPwd2)) {
                    toast("俩次输入的新密码不一致");
                } else {
                    // Only nPwd1 is measured because it equals nPwd2 at this point; after
                    // trimming, " abc12 " is 5 characters and is rejected, while lengths 6 through
                    // 18 pass. The old password gets no check here.
                    if (nPwd1.length() >= 6 && nPwd1.length() <= 18) {
                        modPassWord(oPwd, nPwd1);
                    } else {
                        toast("密码长度6~18");
                    }
                }
                break;
        }
    }

    private Date date;

    private void modPassWord(String oldPassword, String newPassword) {
        try {
            date = new Date();
            // Milliseconds are cut to whole seconds, so 1234567 ms gives 1234; this same l feeds
            // the key, the IV and the timestamp parameter.
            long l = date.getTime() / 1000;
            String key = JiaMiUtils.getkey("" + l, userAppId);
            // DESIV is a static field of JiaMiUtils, so each call overwrites the IV that every
            // user of that class shares.
            JiaMiUtils.DESIV = JiaMiUtils.getiv("" + l, userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Edit_pwd");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", l + "");
            mRequest.add("oldpwd", oldPassword);
            mRequest.add("newpwd", newPassword);
            mRequest.addHeader("appid", userAppId);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, null) {
                @Override
                public void doWork(JSONObject jsonObject, String Msg) {
                    try {
                        // A Msg of "1" is the success case; any other value only toasts the
                        // reply's msg field.
                        if (Msg.equals("1")) {
                            String msg1 = jsonObject.getString("msg");
                            new AlertView(msg1, null, null, new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    // clear() empties the whole "YJB" file, and isLogin 2 is then
                                    // written through PreferencesUtils before the login screen
                                    // opens; finish removes this screen from the back stack.
                                    hrzySp.edit().clear().apply();
                                    PreferencesUtils.putInt(context, "isLogin", 2);
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            }).show();
                        } else {
                            ModPwdActivity.this.toast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String Msg, boolean isSuccess) {
                    super.onFinally(jsonObject, Msg, isSuccess);
                }
            }, true);
        } catch (Exception e) {

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // All three fields are rechecked on every edit, so emptying any one of them makes the
        // button inactive again; whitespace-only input counts as empty after trim.
        if (!TextUtils.isEmpty(oldPwd.getText().toString().trim()) && !TextUtils.isEmpty(newPwd1.getText().toString().trim()) && !TextUtils.isEmpty(newPwd2.getText().toString().trim())) {
            btn_modpwd_sure.setBackgroundResource(R.drawable.rec_btbg_main);
            btn_modpwd_sure.setClickable(true);
        } else {
            btn_modpwd_sure.setBackgroundResource(R.drawable.rec_btbg_light);
            btn_modpwd_sure.setClickable(false);
        }
    }
}
