/*
 * Settings screen with two actions: feedback, which requires a login first, and about. onCreate
 * sets the layout and header, and clicks on the two rows reach OnClick through the ButterKnife
 * binder.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

public class SystemActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_system);
        initViews();
    }


    private TextView exitLoginView;

    private void initViews() {
        setHeaderTitle("系统设置");
        exitLoginView = (TextView) findViewById(R.id.exit_login);
    }

    @OnClick({R.id.layout_sys_feack, R.id.layout_sys_about})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_sys_feack:
                // Feedback opens directly only when isAutoLogin returns true. Otherwise the login
                // screen is started for a result with request code 1, the code any result handler
                // receives for this login.
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openFeedback(this);
                } else {
                    ActivityNavigator.openLoginForResult(this,1);
                }
                break;
            case R.id.layout_sys_about:
                ActivityNavigator.openAbout(this);
                break;
            default:
                break;
        }

    }
}
