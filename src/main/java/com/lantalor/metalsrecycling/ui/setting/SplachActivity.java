/*
 * Splash screen. onCreate shows the welcome layout and stores the phone's device id through
 * UserPreferences. After 1.5 seconds it opens the home tab and finishes itself. The device id is
 * read synchronously, before the delay is scheduled.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

/***
 * NAME：欢迎界面
 */
public class SplachActivity extends Activity {
    /**
     * Delay in milliseconds before leaving the splash; 1500 means 1.5 seconds.
     */
    private static final int SPLASH_DELAY_MS = 1500;
    private ImageView welcomeImage; // 欢迎图片
    private TelephonyManager telephonyManager;
    public String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViews();
        reportDeviceId(this);
        jumpAfterDelay();
    }


    /**
     * 读取设备号
     */
    public static void reportDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        UserPreferences.saveEquipmentNumber(deviceId);
    }

    private void findViews() {
        welcomeImage = (ImageView) findViewById(R.id.iv_welcome);
    }

    private void jumpAfterDelay() {
        // The Handler attaches to the looper of the thread running onCreate, the main thread, so
        // run executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.openHomeTab(SplachActivity.this);
                // finish removes the splash from the back stack, so Back from the home tab does
                // not return here.
                finish();
            }
        }, SPLASH_DELAY_MS);
    }

}
