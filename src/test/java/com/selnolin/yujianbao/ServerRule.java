package com.selnolin.yujianbao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.DESUtils.MD5Utils;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * {@code @Rule public ServerRule server = new ServerRule();} starts a stub server with a fresh store
 * on a free loopback port before each test, points HttpIP at it, and stops it afterwards.
 * Also the requests and screen helpers the tests share.
 */
public class ServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws IOException {
        server = StubServer.start(0);
        HttpIP.IP = server.base() + "api";
        HttpIP.ImgUrl = server.base();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Idles the main looper until cond holds or 10 s pass; returns whether it held. */
    public static boolean idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Idles the main looper for ms: lets answers that may still come in arrive. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Builds the activity the screen started last, with its intent. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    // Idles after the click: ButterKnife ignores clicks until its re-enable task has run.
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** POSTs a form (already URL-encoded) with header name/value pairs to the API from the test thread; the envelope. */
    public JsonObject post(String form, String... headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(HttpIP.IP).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs in without a screen and stores the prefs as LoginActivity (and the personal tab) do. */
    public void login(String tel, String pwd) throws IOException {
        String ts = System.currentTimeMillis() / 1000 + "";
        JsonObject d = post("action=User_Login&tel=" + tel + "&timestamp=" + ts
                + "&token=" + MD5Utils.md5Password(tel + ":" + pwd + ":" + ts, 0)).getAsJsonObject("data");
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "User_id", d.get("id").getAsString());
        PreferencesUtils.putString(c, "User_nick", d.get("U_nick").getAsString());
        PreferencesUtils.putString(c, "User_head", d.get("U_logo").getAsString());
        PreferencesUtils.putString(c, "User_token", d.get("U_Token").getAsString());
        PreferencesUtils.putString(c, "User_appId", d.get("appid").getAsString());
        PreferencesUtils.putString(c, "User_appSecret", d.get("appsecret").getAsString());
        PreferencesUtils.putString(c, "User_role", d.get("U_role").getAsString());
        PreferencesUtils.putString(c, "User_phone", tel);
        PreferencesUtils.putInt(c, "isLogin", 1);
    }

    /** POSTs a form signed for the logged-in user, as the screens sign theirs; the envelope. */
    public JsonObject signed(String form) throws IOException {
        Context c = RuntimeEnvironment.getApplication();
        String ts = System.currentTimeMillis() / 1000 + "", appId = PreferencesUtils.getString(c, "User_appId"),
                secret = PreferencesUtils.getString(c, "User_appSecret"), uid;
        JiaMiUtils.DESIV = JiaMiUtils.getiv(ts, secret);
        try {
            uid = DESUtil.encode2(JiaMiUtils.getkey(ts, appId), PreferencesUtils.getString(c, "User_id"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return post(form + "&timestamp=" + ts + "&uid=" + URLEncoder.encode(uid, StandardCharsets.UTF_8), "appid", appId, "appsecret", secret);
    }

    /** A signed action (its name, then field/value pairs) the server must accept; its data. */
    public JsonElement act(String action, String... kv) throws IOException {
        JsonObject r = signed(form(action, kv));
        assertEquals(r.get("msg").getAsString(), "1", r.get("msgcode").getAsString());
        return r.get("data");
    }

    /** The message with which the server refuses a signed action. */
    public String fail(String action, String... kv) throws IOException {
        JsonObject r = signed(form(action, kv));
        assertEquals("not refused", "0", r.get("msgcode").getAsString());
        return r.get("msg").getAsString();
    }

    private static String form(String action, String... kv) {
        StringBuilder f = new StringBuilder("action=" + action);
        for (int i = 0; i < kv.length; i += 2) {
            f.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return f.toString();
    }
}
