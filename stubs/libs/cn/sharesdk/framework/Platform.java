// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): no network, a share completes at once.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Stand-in only: completes the share at once, the listener gets onComplete(this, ACTION_SHARE, empty map). */
    public void share(ShareParams params) {
        listener.onComplete(this, ACTION_SHARE, new HashMap<>());
    }

    /** The content of one share, by key (title, titleUrl, text, imageUrl, url); the stand-in sends it nowhere. */
    public static class ShareParams {
        public ShareParams(HashMap<String, Object> params) {
        }
    }
}
