/*
 * Stand-in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK, which is not on the
 * build path. The app calls it under obfuscated names: b(Context) is the SDK's onResume, a(Context)
 * its onPause. No statistics are sent: both do nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    /** onResume: a page starts. */
    public static void b(Context context) {
    }

    /** onPause: a page ends. */
    public static void a(Context context) {
    }
}
