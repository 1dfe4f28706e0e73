package com.lantalor.metalsrecycling.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断网络
 */
public final class NetworkUtils {
	
	private NetworkUtils() {}
	/**
	 * 网络判断，可用则返回true，不可用则返回false
	 * 
	 * @param context.
	 * @return true if The network is available.
	 */
 public static boolean isNetworkConnected(Context context) {
		 boolean isNetConnected = false;
		 // A missing connectivity service leaves the result false.
		 ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		 if (manager != null) {
			NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// Wi-Fi is checked first; mobile is queried only when Wi-Fi info is absent or not in
			// the CONNECTED state.
			if (wifiInfo != null && NetworkInfo.State.CONNECTED.equals(wifiInfo.getState())) {
				isNetConnected = true;
			} else {
				// devices without a mobile or wifi radio report no info for that type
				NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (mobileInfo != null && NetworkInfo.State.CONNECTED.equals(mobileInfo.getState())) {
					isNetConnected = true;
				}
			} 
		 }
		 return isNetConnected;
}
}
