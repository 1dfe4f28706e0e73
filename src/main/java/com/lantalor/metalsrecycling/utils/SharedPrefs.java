/*
 * Wraps one private preferences file named by PREF_NAME, which is opened through the application
 * context on every call. Static helpers put, get, remove and clear typed values. Each write
 * creates its own editor and commits it synchronously, so the call returns only after the write
 * finishes.
 */
package com.lantalor.metalsrecycling.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.AppContextHolder;

/**
 * 专门的SharePreferences类，负责数据存入和读出
 */

public class SharedPrefs {
    private static final String PREF_NAME = "cookie";

    public static SharedPreferences getPrefs() {
        return AppContextHolder.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }


    public static void putString2(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }

    public static String getString2(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }


    /**
     * Stored with putFloat, so the value is narrowed to float precision and read back as a widened
     * float; e.g. 0.1 reads back as about 0.10000000149.
     */
    public static void putDouble(String key, double value) {
        getPrefs().edit().putFloat(key, (float) value).commit();
    }

    public static double getDouble(String key, double defaultValue) {
        return getPrefs().getFloat(key, (float) defaultValue);
    }


    public static void putBoolean2(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }


    public static void putLong2(String key, long value) {
        getPrefs().edit().putLong(key, value).commit();
    }

    public static long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static void remove2(String key){
        getPrefs().edit().remove(key).commit();
    }

    /**
     * Logs, then removes every key in this file, not only the entries written through this class.
     */
    public static void clear2(){
        Logger.log("test","清除数据");
        getPrefs().edit().clear().commit();
    }
}
