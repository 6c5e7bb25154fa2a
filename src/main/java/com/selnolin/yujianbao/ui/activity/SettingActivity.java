/*
 * Settings screen with a push switch, five rows that open other screens and a logout row. The
 * switch reads IS_PUSH through PreferencesUtils and writes it straight to the YJB preferences.
 * Logout clears YJB, sets isLogin to 2, opens login and closes this screen.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;

/**设置: 推送开关, 其他页面的入口, 退出登录*/
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        changeTitle("设置");
        Switch push = (Switch) findViewById(R.id.setting_push);
        // Set before the listener is attached, so the initial state is not written back.
        push.setChecked(PreferencesUtils.getBoolean(context, "IS_PUSH"));
        push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // MainActivity reads it when it sets the push alias.
                getSharedPreferences("YJB", 0).edit().putBoolean("IS_PUSH", isChecked).apply();
            }
        });
        // Each row gets this activity as listener; onClick picks the action by view id.
        int[] ids = {R.id.setting_nick, R.id.setting_fankui, R.id.setting_about, R.id.setting_help,
                R.id.setting_fapiao, R.id.setting_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_nick:
                startActivity(new Intent(context, ModNameActivity.class));
                break;
            case R.id.setting_fankui:
                startActivity(new Intent(context, FanKuiActivity.class));
                break;
            case R.id.setting_about:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.setting_help:
                startActivity(new Intent(context, HelpCenterActivity.class));
                break;
            case R.id.setting_fapiao:
                startActivity(new Intent(context, FaPiaoRuleActivity.class));
                break;
            case R.id.setting_logout:
                // As ModPwdActivity logs out.
                getSharedPreferences("YJB", 0).edit().clear().apply();
                PreferencesUtils.putInt(context, "isLogin", 2);
                startActivity(new Intent(context, LoginActivity.class));
                // Finished so that back from the login screen does not return to settings.
                finish();
                break;
        }
    }
}
