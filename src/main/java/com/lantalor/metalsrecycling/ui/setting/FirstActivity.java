/*
 * Routes app start by version. onCreate reads the installed versionName and compares it with the
 * version stored under VERSION in the FIRST_BOOT preferences. It opens the guide when they differ
 * and the splash screen when they match, and finishes itself in both cases so it does not stay on
 * the back stack.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

import java.util.List;

/**
 * 启动画面
 * 
 * 判断是否安装完成后第一次打开APP
 */
public class FirstActivity extends BaseActivity {

	public static final String firstBootKey = "FIRST_BOOT";
	public static final String versionKey = "VERSION";
	private SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		prefs = getSharedPreferences(firstBootKey, MODE_PRIVATE); 	
		String version="";
	    PackageInfo pi=null;
		// If the package lookup throws, the stack trace is printed and version keeps its initial
		// value, and the comparison below still runs.
		try {
			pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This class only reads VERSION and never writes it, so the guide keeps opening until some
		// other code stores the current version.
		if(!version.equals(prefs.getString(versionKey, ""))){
			ActivityNavigator.openGuide(this);
			finish();
		}else{
			ActivityNavigator.openSplash(this);
			finish();
		}
	}

	private List<View> pages = null;
	private ViewPager viewPager = null;
	private Button startButton = null;
	private int[] indicatorIds = new int[] { R.id.iv1, R.id.iv2 };
	private ImageView[] indicators;
}
