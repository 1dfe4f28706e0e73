package com.lantalor.metalsrecycling.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.lantalor.metalsrecycling.AppContextHolder;

/**
 * Converts between dp and px with the screen density, plus the "1"/"0" form of a flag that the
 * server takes.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to px, rounded. Uses the application's display metrics.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * getMetrics().density);
    }

    /**
     * The same as {@link #dpToPx(int)}.
     */
    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    /**
     * px to dp, rounded.
     */
    public static int pxToDp(Context context, int px) {
        float density = context != null ? context.getResources().getDisplayMetrics().density
                : getMetrics().density;
        return Math.round(px / density);
    }

    /**
     * true gives "1", false gives "0".
     */
    public static String booleanToString(boolean value) {
        return value ? "1" : "0";
    }

    private static DisplayMetrics getMetrics() {
        Context context = AppContextHolder.getAppContext();
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }
}
