/*
 * Static toast helpers. All of them except showOnUiThread use the application context from
 * AppContextHolder, so callers need no activity, but they must run on a thread with a Looper. show
 * is an alias for showShort.
 */
package com.lantalor.metalsrecycling.ui.dialog;

import android.app.Activity;
import android.widget.Toast;

import com.lantalor.metalsrecycling.AppContextHolder;

/**
 * Toast工具类
 */
public class ToastUtil {

    public static void showLong(String message) {
        Toast.makeText(AppContextHolder.getAppContext(), message,
                Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        Toast.makeText(AppContextHolder.getAppContext(), resId,
                Toast.LENGTH_LONG).show();
    }

    public static void showShort(String message) {
        Toast.makeText(AppContextHolder.getAppContext(), message,
                Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        showShort(message);
    }

    public static void showShort(int resId) {
        Toast.makeText(AppContextHolder.getAppContext(), resId,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the toast to the activity's UI thread, so this one can be called from a background
     * thread.
     */
    public static void showOnUiThread(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
