package com.selnolin.yujianbao.ui;

import static com.selnolin.yujianbao.ServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Switch;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ServerRule;
import com.selnolin.yujianbao.ui.activity.AboutUsActivity;
import com.selnolin.yujianbao.ui.activity.LoginActivity;
import com.selnolin.yujianbao.ui.activity.SettingActivity;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/** J5 push alias, IM and update check while logged in; J6 settings. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void j5PushImAndUpdateCheck() throws Exception {
        server.login("13800000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("U_1", JPushInterface.getAlias());
        // Connected: the IM names a private chat through the provider MainActivity set on success.
        RongIM.getInstance().startPrivateChat(app, "7", "某人");
        Conversation c = RongIM.getInstance().getConversationList(Conversation.ConversationType.PRIVATE).get(0);
        assertEquals("小明", RongIM.getInstance().getDisplayName(c));

        server.server.store.obj("settings").addProperty("verson_U", "1.1");
        main.pause().stop().restart().start().resume();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本！", shadowOf(d).getTitle().toString());
    }

    @Test
    public void j6Settings() throws Exception {
        server.login("13800000001", "123456");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch push = a.findViewById(R.id.setting_push);
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(PreferencesUtils.getBoolean(app, "IS_PUSH"));

        a.findViewById(R.id.setting_about).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.setting_logout).performClick();
        assertNull(PreferencesUtils.getString(app, "User_id"));
        assertEquals(2, PreferencesUtils.getInt(app, "isLogin"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
