package com.lantalor.metalsrecycling.ui.location.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务: asks the Baidu location client for one fix with its address (province, city) and hands
 * it to the callback on the main thread, then stops the client.
 */
public class LocationService {

    /**
     * Told the fix: the address text and the location (getProvince(), getCity()).
     */
    public interface LocationCallback {
        void onLocation(String addrStr, BDLocation location);
    }

    private LocationClient locationClient = null;
    private LocationCallback callback = null;
    /**
     * The caller's location type; it is kept, and the request is the same for every type.
     */
    private int type;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location == null) {
                return;
            }
            stopLocation();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onLocation(location.getAddrStr(), location);
                    }
                }
            });
        }
    };

    public LocationService() {
    }

    /**
     * Prepares the client; startLocation() then asks for the fix.
     */
    public void initialize(Context context, LocationCallback callback, int type) {
        this.callback = callback;
        this.type = type;
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
    }

    public void startLocation() {
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
    }
}
