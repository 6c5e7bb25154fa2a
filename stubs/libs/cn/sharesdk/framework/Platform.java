// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): no network, a share completes at once.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    public abstract String getName();

    /** Stand-in only: completes the share at once, the listener gets onComplete(this, ACTION_SHARE, empty map). */
    public void share(PlatformActionListener listener) {
        listener.onComplete(this, ACTION_SHARE, new HashMap<>());
    }
}
