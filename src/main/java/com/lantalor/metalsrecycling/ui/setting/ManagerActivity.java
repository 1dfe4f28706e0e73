/*
 * Shows the merchant management screen: it inflates activity_manager and sets the header title
 * from the mine_merchant string, and does nothing else.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.Bundle;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;

public class ManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager);
        setHeaderTitle(getString(R.string.mine_merchant));
    }
}
