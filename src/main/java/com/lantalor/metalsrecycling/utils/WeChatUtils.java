package com.lantalor.metalsrecycling.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * WeChat helpers for payment.
 */
public final class WeChatUtils {

    /**
     * WeChat's package name.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WeChatUtils() {
    }

    /**
     * Whether the WeChat app is installed on this device.
     */
    public static boolean isWeChatInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
