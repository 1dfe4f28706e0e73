/*
 * Stand-in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK, which is not on the
 * build path. No statistics are sent: onResume and onPause do nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    /** A page starts. */
    public static void onResume(Context context) {
    }

    /** A page ends. */
    public static void onPause(Context context) {
    }
}
