/*
 * Sends one share through OnekeyShare to a chosen platform and, once it succeeds, reports it to
 * the server. showShare fills the share fields per platform, then sets a callback whose results
 * are posted to the main looper, and only onComplete leads on to reportShare. reportShare reads
 * the stored user id and app credentials and derives a DES key and IV from the current second. It
 * then sets the static JiaMiUtils.DESIV, encodes the user id, and queues the request through the
 * shared CallServer instance.
 */
package com.selnolin.yujianbao.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.onekeyshare.OnekeyShare;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareUtils {

    /**
     * Shares straight to one platform: 0 QQ, 1 QZone, 2 Wechat, 3 WechatMoments. A successful share
     * is reported to the server as Share_Sucess with the given type.
     */
    public static void showShare(final Context context, int platform, String title, String url, String text, String imageUrl, final String type) {
        OnekeyShare oks = new OnekeyShare();
        Platform plat = null;
        // Any other platform value leaves plat null, and the guard below returns without sharing.
        switch (platform) {
            case 0:
            case 1:
                // QQ and QZone take the same fields, with the link set as the title URL rather
                // than the plain URL.
                plat = ShareSDK.getPlatform(platform == 0 ? QQ.NAME : QZone.NAME);
                oks.setImageUrl(imageUrl);
                oks.setTitleUrl(url);
                oks.setText(text);
                oks.setTitle(title);
                break;
            case 2:
                plat = ShareSDK.getPlatform(Wechat.NAME);
                oks.setTitle(title);
                oks.setUrl(url);
                oks.setImageUrl(imageUrl);
                oks.setText(text);
                break;
            case 3:
                // Moments shares get a title, url and image, but no text.
                plat = ShareSDK.getPlatform(WechatMoments.NAME);
                oks.setTitle(title);
                oks.setUrl(url);
                oks.setImageUrl(imageUrl);
                break;
        }
        // A null url also ends the call silently, with no toast, after the fields were already
        // filled.
        if (plat == null || url == null) {
            return;
        }
        oks.setPlatform(plat.getName());
        // Share callbacks may arrive off the main thread, so their work is posted to the main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                handler.post(() -> {
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    // Only a completed share is reported; error and cancel just show a toast.
                    reportShare(context, type);
                });
            }

            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                // The message is appended by string concatenation, so a null message shows as
                // "null".
                handler.post(() -> Toast.makeText(context, "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                handler.post(() -> Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show());
            }
        });
        oks.show(context);
    }

    // Share_Sucess for the stored user, signed like every other request.
    private static void reportShare(final Context context, String type) {
        try {
            String userId = PreferencesUtils.getString(context, "User_id");
            String appId = PreferencesUtils.getString(context, "User_appId");
            String appSecret = PreferencesUtils.getString(context, "User_appSecret");
            // Seconds, read once so the key, the IV and the timestamp parameter all use the same
            // value: 12345678 ms gives 12345.
            long time = System.currentTimeMillis() / 1000;
            String key = JiaMiUtils.getkey(time + "", appId);
            // A static field, so this value stays set after the call returns.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", appSecret);
            Request<String> request = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            request.add("action", "Share_Sucess");
            // Only the user id is encrypted; type and timestamp go as plain parameters.
            request.add("uid", DESUtil.encode2(key, userId));
            request.add("type", type);
            request.add("timestamp", time + "");
            request.addHeader("appid", appId);
            request.addHeader("appsecret", appSecret);
            CallServer.getRequestInstance().add(context, request, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject json, String code) {
                }

                @Override
                public void onFinally(JSONObject json, String code, boolean ok) {
                    super.onFinally(json, code, ok);
                    // super.onFinally runs first; only code "0" then shows the server's msg.
                    if ("0".equals(code)) {
                        Toast.makeText(context, json.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, false);
        } catch (Exception e) {
            // Any exception while building or queueing the request is printed and swallowed, so a
            // failed report never reaches the user.
            e.printStackTrace();
        }
    }
}
