/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the JPush SDK, which is not on the build path.
 * No push service here: setAlias remembers the alias (getAlias, for tests) and answers success
 * (gotResult with 0) at once on the calling thread.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile String alias;

    private JPushInterface() {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    /** Not in the SDK: the alias set last, or null. */
    public static String getAlias() {
        return alias;
    }
}
