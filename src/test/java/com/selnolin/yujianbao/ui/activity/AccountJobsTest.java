/*
 * Covers log-in, registration and password reset by typing into real activities and waiting on the
 * ServerRule server's answers. smsCode asks for a code, waits for the countdown and reads the code
 * the server stored for that phone, so neither flow needs a real SMS. logIn, used after
 * registration and after reset, proves the new credentials work by waiting for LoginActivity to
 * finish. type, click, open and idleUntil are statically imported from ServerRule.
 */
package com.selnolin.yujianbao.ui.activity;

import static com.selnolin.yujianbao.ServerRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ServerRule;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J2 log in, J3 register, J4 find password, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void j2LogIn() {
        // The TAG extra of 5 is the value expected in Const.Index after the successful log-in
        // below.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("TAG", 5)).setup().get();
        // "1380000001" has only ten digits, so the form rejects it locally.
        type(a, R.id.login_phone, "1380000001");
        type(a, R.id.login_pwd, "123456");
        click(a, R.id.btn_login);
        assertEquals("手机号码错误!", ShadowToast.getTextOfLatestToast());
        // mRequest still null shows that no request was built for the rejected number.
        assertNull(a.mRequest);

        type(a, R.id.login_phone, "13800000001");
        // A valid number with the wrong password goes to the server, which answers 密码错误.
        type(a, R.id.login_pwd, "654321");
        click(a, R.id.btn_login);
        assertTrue(idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));

        type(a, R.id.login_pwd, "123456");
        click(a, R.id.btn_login);
        // Finishing is the success signal; only after it are User_id "1" and isLogin 1 checked.
        assertTrue(idleUntil(a::isFinishing));
        assertEquals("1", PreferencesUtils.getString(app, "User_id"));
        assertEquals(1, PreferencesUtils.getInt(app, "isLogin"));
        assertEquals(5, Const.Index);
    }

    @Test
    public void j3RegisterThenLogIn() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = smsCode(a, R.id.reg_et_phone, R.id.reg_get_yzm, "13900000009");
        type(a, R.id.reg_et_yzm, code);
        type(a, R.id.reg_et_pwd, "abc123");
        type(a, R.id.reg_et_pwd2, "abc123");
        ((CheckBox) a.findViewById(R.id.reg_cb_argree)).setChecked(true);
        click(a, R.id.reg_btn_regist);
        assertTrue(idleUntil(a::isFinishing));
        // The toast is read after the activity has finished, since it is the last one shown.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        logIn("13900000009", "abc123");
        // The id comes from the server's stored user for that phone rather than a fixed value,
        // since the store assigns it.
        assertEquals(server.server.store.find("users", "U_tel", "13900000009").get("id").getAsString(),
                PreferencesUtils.getString(app, "User_id"));
    }

    @Test
    public void j4FindPasswordThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_forget);
        // The forget button starts FindPasswordActivity; open gives that activity from the
        // LoginActivity.
        FindPasswordActivity a = open(login, FindPasswordActivity.class);
        String code = smsCode(a, R.id.find_et_phone, R.id.find_get_yzm, "13800000001");
        type(a, R.id.find_et_yzm, code);
        type(a, R.id.find_et_pwd, "newpass1");
        type(a, R.id.find_et_pwd2, "newpass1");
        click(a, R.id.find_btn_submit);
        assertTrue(idleUntil(a::isFinishing));

        logIn("13800000001", "newpass1");
        // The reset account is id 1, the same user j2 logs into with the old password.
        assertEquals("1", PreferencesUtils.getString(app, "User_id"));
    }

    /** Asks for the code (the button counts down) and reads it from the server's store. */
    private String smsCode(Activity a, int phone, int button, String tel) {
        type(a, phone, tel);
        click(a, button);
        TextView b = a.findViewById(button);
        // The button text ends in 秒 once the countdown is running; the test waits for this before
        // reading the store.
        assertTrue(idleUntil(() -> b.getText().toString().endsWith("秒")));
        // sms_codes maps each phone number to the last code the server issued for it.
        return server.server.store.obj("sms_codes").get(tel).getAsString();
    }

    private void logIn(String tel, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_phone, tel);
        type(a, R.id.login_pwd, pwd);
        click(a, R.id.btn_login);
        // Success is judged only by the activity finishing; if that never happens, idleUntil
        // reports false and the assertion fails.
        assertTrue(idleUntil(a::isFinishing));
    }
}
