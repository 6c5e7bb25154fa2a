/*
 * Gathers share fields into a string map through its setters. show then hands a copy of the map as
 * ShareSDK share parameters to the one platform named by setPlatform, after attaching the
 * callback.
 */
package com.selnolin.yujianbao.onekeyshare;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * One share: its content, a fixed platform (no chooser) and the result callback.
 */
public class OnekeyShare {
    private final HashMap<String, String> params = new HashMap<>();
    private String platform;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    // Shares through the named platform, which reports to the callback.
    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform);
        // The listener goes on before share so the outcome of this share reaches it.
        target.setPlatformActionListener(callback);
        // The map is copied into the String-to-Object map that ShareParams takes, so setters
        // called after show do not change this share.
        target.share(new Platform.ShareParams(new HashMap<String, Object>(params)));
    }
}
