package com.selnolin.yujianbao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnolin.yujianbao.DESUtils.MD5Utils;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * {@code @Rule public ServerRule server = new ServerRule();} starts a stub server with a fresh store
 * on a free loopback port before each test, points HttpIP at it, and stops it afterwards.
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

    /** POSTs a form (already URL-encoded) to the API from the test thread; the envelope. */
    public JsonObject post(String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(HttpIP.IP).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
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
}
