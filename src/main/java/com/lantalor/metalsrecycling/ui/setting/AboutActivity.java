/*
 * Shows a static about screen: it inflates the about layout and sets the header title from the
 * about string resource.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.Bundle;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setHeaderTitle(getString(R.string.about));
	}
}
