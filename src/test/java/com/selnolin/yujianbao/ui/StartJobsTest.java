/*
 * Runs the logged-in start-up jobs and the settings screen against ServerRule's server on
 * Robolectric activities. The first test logs in, builds MainActivity and idles the main looper so
 * the push alias callback and the IM connection complete. It then raises the server's stored
 * version and cycles MainActivity through stop and restart so that an update dialog appears. The
 * second test opens the 消息 fragment, stops MainActivity, works SettingActivity's push switch,
 * about entry and log-out, then backs out of LoginActivity and resumes MainActivity to check that
 * the home list shows.
 */
package com.selnolin.yujianbao.ui;

import static com.selnolin.yujianbao.ServerRule.idleUntil;
import static com.selnolin.yujianbao.ServerRule.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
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
        // Idling runs work posted to the main looper, such as the alias callback the JPush stub
        // posts through a Handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("U_1", JPushInterface.getAlias());
        // Connected: the IM names a private chat through the provider MainActivity set on success.
        RongIM.getInstance().startPrivateChat(app, "7", "某人");
        Conversation c = RongIM.getInstance().getConversationList(Conversation.ConversationType.PRIVATE).get(0);
        // The "某人" passed to startPrivateChat is not what comes back; the name is the one the
        // user-info provider gives for user 7.
        assertEquals("小明", RongIM.getInstance().getDisplayName(c));

        // The Set answer carries "1.0" (see CustomHttpListenerTest); raising the stored value to
        // "1.1" is what makes the next check report a newer version.
        server.server.store.obj("settings").addProperty("verson_U", "1.1");
        // The full pause-to-resume cycle re-runs MainActivity's lifecycle callbacks, which is what
        // triggers the second check.
        main.pause().stop().restart().start().resume();
        // The check answers asynchronously, so the test waits until some dialog exists before
        // reading its title.
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本！", shadowOf(d).getTitle().toString());
    }

    @Test
    public void j6Settings() throws Exception {
        server.login("13800000001", "123456");
        // 消息 shown before the log-out leaves its fragment in MainActivity, hidden but resumed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.home_fragment_ll_6).performClick();
        // fragment_group_ll being shown confirms that the 消息 fragment is the one displayed.
        assertTrue(idleUntil(() -> main.get().findViewById(R.id.fragment_group_ll).isShown()));
        // MainActivity is only stopped, not destroyed, so it can be restarted at the end with its
        // fragments still attached.
        main.pause().stop();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch push = a.findViewById(R.id.setting_push);
        // The switch starts checked for this log-in; one click turns it off and stores false under
        // IS_PUSH.
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(PreferencesUtils.getBoolean(app, "IS_PUSH"));

        a.findViewById(R.id.setting_about).performClick();
        // getNextStartedActivity removes the intent it returns, so the about intent has to be
        // taken here, before log-out starts LoginActivity.
        assertEquals(AboutUsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.setting_logout).performClick();
        assertNull(PreferencesUtils.getString(app, "User_id"));
        // Log-out writes 2 here, not the 1 a successful log-in writes.
        assertEquals(2, PreferencesUtils.getInt(app, "isLogin"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // Back on the log-in screen returns to 首页, and the hidden 消息 fragment reloads without a head.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The back key finishes LoginActivity rather than leaving it open.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        main.restart().start().resume();
        settle(1000);
        assertFalse(main.get().isFinishing());
        // home_pro_recy being shown means 首页 is current again after the restart.
        assertTrue(main.get().findViewById(R.id.home_pro_recy).isShown());
    }
}
