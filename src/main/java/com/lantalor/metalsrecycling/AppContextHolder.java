package com.lantalor.metalsrecycling;

import android.app.Application;
import android.content.Context;

import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import org.xutils.x;

/**
 * The app's Application (named in the manifest). It keeps the application context for the static
 * helpers that take no Context (SharedPrefs, ToastUtil, StorageUtils, DensityUtils...), starts
 * xUtils, whose x.http() every request uses, and sets up the image loader that displayImage needs.
 */
public class AppContextHolder extends Application {

    private static Context appContext = null;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        x.Ext.init(this);
        ImageLoaderUtils.initImageLoader(this, R.drawable.img_loader, R.drawable.img_loader);
    }

    /**
     * The application context; null until the Application has been created.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
