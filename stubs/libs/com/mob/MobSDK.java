// Stand-in for MobSDK (com.mob), ShareSDK's base: nothing to set up here.
package com.mob;

import android.content.Context;

public final class MobSDK {

    public static void init(Context context, String appKey, String appSecret) {
    }
}
