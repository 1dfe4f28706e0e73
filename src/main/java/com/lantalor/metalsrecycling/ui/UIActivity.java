/*
 * Main screen with a footer RadioGroup that switches between three tab fragments held in one
 * container. onCreate reads the starting tab from the "currSel" extra, preselects its button,
 * starts KeepOnlineService and runs an update check. A tab change writes the static currentTab and
 * calls showFragment, which adds the chosen fragment on first use and hides the visible others in
 * one transaction. currentTab also routes activity results to the active fragment, the static
 * resumed flag reports foreground state, and the back key needs two presses within two seconds to
 * exit.
 */
package com.lantalor.metalsrecycling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.service.KeepOnlineService;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.home.HomesFragment;
import com.lantalor.metalsrecycling.ui.home.MineFragment;
import com.lantalor.metalsrecycling.ui.home.ServicesFragment;
import com.lantalor.metalsrecycling.ui.home.UpdateChecker;

import java.util.Arrays;
import java.util.List;

public class UIActivity extends BaseActivity {


    private RadioGroup tabGroup;

    /**
     * Static, so other classes can read it: true from onResume until onPause.
     */
    public static boolean resumed = false;

    private FragmentManager fragmentManager;
    private Fragment homeFragment = new HomesFragment();
    private Fragment servicesFragment = new ServicesFragment();
    private Fragment mineFragment = new MineFragment();

    /**
     * List order fixes the tab indexes 0, 1 and 2 that initTabs maps to the three radio button
     * ids.
     */
    private List<Fragment> fragments = Arrays.asList(homeFragment, servicesFragment,
            mineFragment);

    /**
     * Static across instances, but onCreate overwrites it from the "currSel" extra, defaulting to
     * 0.
     */
    private static int currentTab = 0;
    /**
     * Starting at 0 makes the first back press always take the toast branch, since the current
     * time minus 0 exceeds 2000.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        currentTab = getIntent().getIntExtra("currSel", 0);
        initTabs();
        // Called on every creation of this activity; IntentService queues each start.
        startService(new Intent(this, KeepOnlineService.class));
        new UpdateChecker(this).checkForUpdate();
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the fragment of the current tab.
        Fragment fragment = fragments.get(currentTab);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * 初始化button
     */
    private void initTabs() {
        tabGroup = (RadioGroup) findViewById(R.id.group);
        Logger.log("test", "currsel " + currentTab);
        // Each tab gets its matching preselected button.
        if (currentTab==0){
            // An index outside 0–2 leaves no button checked.
            tabGroup.check(R.id.foot_bar_home);
        }else if (currentTab==1){
            tabGroup.check(R.id.foot_bar_im);
        }else if (currentTab==2){
            tabGroup.check(R.id.main_footbar_user);
        }
        // The listener is attached after the initial check() so that preselection does not trigger
        // showFragment; the explicit call after it shows the first tab once.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                switch (checkedId) {

                    case R.id.foot_bar_home:
                        currentTab = 0;
                        break;
                    case R.id.foot_bar_im:
                        currentTab = 1;
                        break;
                    case R.id.main_footbar_user:
                        currentTab = 2;
                        break;
                    // An unknown id leaves currentTab unchanged, so showFragment redisplays the
                    // same tab.
                    default:
                        break;
                }
                showFragment(currentTab);
            }
        });
        showFragment(currentTab);
    }

    private void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //要显示的fragment 尚未加入容器时先加入
        Fragment currFragment = fragments.get(index);
        // A fragment added here is not reported by isAdded() until the transaction runs after
        // commit.
        if (!currFragment.isAdded())
            transaction.add(R.id.fragment_container, currFragment);
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // So a first-time fragment takes the else branch, where isAdded() is also false, and
            // it appears through the add alone. show() and startAnimations run only for a tab that
            // was added earlier.
            if (i == index && fragment.isAdded()) {
                if (index == 1)
                    ((ServicesFragment) fragments.get(index)).startAnimations();
                //要显示的fragment 已经加入容器
                transaction.show(fragment);
            } else {
                if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                    transaction.hide(fragment);//隐藏其他的
                }
            }
        }
        // commitAllowingStateLoss lets a tab switch commit even after the activity's state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * With no super call, fragment manager state is not written to outState, so a recreated
     * activity starts from the fresh fragment instances built in the field initializers.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存FragmentActivity状态
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long currentTime = System.currentTimeMillis();
                // Example: a press at 10000 ms records the time; a press at 11500 ms gives 1500,
                // which is not over 2000, so the process exits. A press at 13000 ms would show the
                // toast again instead.
                if ((currentTime - lastBackPressTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = currentTime;
                    ret = true;
                } else {
                    // System.exit ends the whole process, including the polling service.
                    System.exit(0);
                }
                break;
            default:
                ret = super.onKeyUp(keyCode, event);
                break;
        }
        return ret;
    }



}
