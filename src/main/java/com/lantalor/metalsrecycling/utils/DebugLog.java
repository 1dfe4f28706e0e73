/*
 * Logs info messages under tag "test" only while the static enabled flag, set by any instance's
 * constructor, is true.
 */
package com.lantalor.metalsrecycling.utils;

import android.util.Log;

public class DebugLog {
    public static boolean enabled = false;

    public DebugLog(boolean debug) {
        enabled = debug;
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i("test", msg);
        }
    }
}
