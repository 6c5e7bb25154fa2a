// Stand-in for RongCloud IMKit's RongIMClientWrapper (2.x API), written from the app's calls.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIMClientWrapper {

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        // the in-process stand-in never changes its connection state
    }
}
