/*
 * Declares an activity that only runs the base activity's creation and sets no layout of its own.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.Bundle;

import com.lantalor.metalsrecycling.ui.base.BaseActivity;

public class LocationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
