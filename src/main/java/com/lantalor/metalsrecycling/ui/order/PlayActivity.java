/*
 * An activity that only runs the base onCreate; it sets no layout and holds no state.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.os.Bundle;

import com.lantalor.metalsrecycling.ui.base.BaseActivity;

public class PlayActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
