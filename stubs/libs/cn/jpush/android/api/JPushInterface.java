// Stand-in for JPush's JPushInterface (cn.jpush.android.api): no push service; setAliasAndTags
// answers its callback with code 0 on the main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public final class JPushInterface {
    private static volatile String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** A null alias leaves the alias set before unchanged. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (alias != null) JPushInterface.alias = alias;
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
    }

    /** Stand-in only, for tests: the last alias set. */
    public static String getAlias() {
        return alias;
    }
}
