package com.common.log;

import android.util.Log;

/**
 * The app's one logger. Every log call of the app (log, debug, info, warn) comes here and is
 * written to android.util.Log. The one-argument forms use the tag "test", the tag the two-argument
 * calls pass. A null message is written as "null", since android.util.Log rejects null.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "test";

    private Logger() {
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
