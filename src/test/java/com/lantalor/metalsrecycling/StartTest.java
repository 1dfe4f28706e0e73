package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.home.HomesFragment;
import com.lantalor.metalsrecycling.ui.home.MineFragment;
import com.lantalor.metalsrecycling.ui.home.ServicesFragment;
import com.lantalor.metalsrecycling.ui.setting.FirstActivity;
import com.lantalor.metalsrecycling.ui.setting.GuideViewActivity;
import com.lantalor.metalsrecycling.ui.setting.SplachActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: launcher, guide on the first run, splash, the tab host and its three tabs. */
public class StartTest extends AppTest {

    /** Goes from the launcher to the home tab as a first-time user does. */
    static UIActivity startToHome() {
        start(FirstActivity.class);
        GuideViewActivity guide = next();
        click(guide, R.id.btn_start);
        SplachActivity splash = next();
        assertEquals("startup", splash.getIntent().getStringExtra("source"));
        later(1600);
        return next();
    }

    /** The tab host's fragment of that type (UIActivity keeps one of each). */
    static Fragment shown(FragmentActivity host, Class<?> type) {
        try {
            for (java.lang.reflect.Field field : UIActivity.class.getDeclaredFields()) {
                field.setAccessible(true);
                if (type.isAssignableFrom(field.getType()) || type.isInstance(field.get(host))) {
                    return (Fragment) field.get(host);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(type.getSimpleName() + " is not a tab");
    }

    @Test
    public void firstRunShowsGuideThenSplashThenHome_laterRunsSkipTheGuide() {
        UIActivity home = startToHome();
        assertTrue(shown(home, HomesFragment.class).isVisible());

        Activity first = start(FirstActivity.class);
        assertTrue(first.isFinishing());
        Intent intent = nextIntent();
        assertEquals(SplachActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void tabsSwitchOnTheirButtons() {
        UIActivity home = startToHome();
        click(home, R.id.foot_bar_im);
        assertTrue(shown(home, ServicesFragment.class).isVisible());
        assertTrue(shown(home, HomesFragment.class).isHidden());
        click(home, R.id.main_footbar_user);
        assertTrue(shown(home, MineFragment.class).isVisible());
        assertTrue(shown(home, ServicesFragment.class).isHidden());
        click(home, R.id.foot_bar_home);
        assertTrue(shown(home, HomesFragment.class).isVisible());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        UIActivity home = startToHome();
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }
        });
        try {
            home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            throw new AssertionError("the second back did not leave");
        } catch (ExitTrapped left) {
            // System.exit was called
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static class ExitTrapped extends SecurityException {
    }
}
