/*
 * Covers the start of the app: from the launcher through the guide and splash to the tab host and
 * its three tab fragments. startToTabs needs a first run, because it expects the guide. It then
 * advances the clock past the splash and returns the tab host with its update dialog still open.
 * startToHome closes that dialog, and updateDialog finds it among the shown dialogs. The tests
 * check that a later run skips the guide, that the footer buttons switch fragments, and that a
 * second back press exits the app. That last check turns System.exit into an exception through a
 * temporary security manager.
 */
package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.home.HomesFragment;
import com.lantalor.metalsrecycling.ui.home.MineFragment;
import com.lantalor.metalsrecycling.ui.home.ServicesFragment;
import com.lantalor.metalsrecycling.ui.setting.FirstActivity;
import com.lantalor.metalsrecycling.ui.setting.GuideViewActivity;
import com.lantalor.metalsrecycling.ui.setting.SplachActivity;
import com.lantalor.metalsrecycling.utils.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start: launcher, guide on the first run, splash, the tab host and its three tabs. */
public class StartTest extends AppTest {

    /** Goes from the launcher to the tab host as a first-time user does; its update dialog is showing. */
    static UIActivity startToTabs() {
        start(FirstActivity.class);
        GuideViewActivity guide = next();
        click(guide, R.id.btn_start);
        SplachActivity splash = next();
        // The splash is reached with source "startup" when it comes from the guide.
        assertEquals("startup", splash.getIntent().getStringExtra("source"));
        // Advances time by 1600 ms so the splash moves on to the tab host.
        later(1600);
        return next();
    }

    /** Goes from the launcher to the home tab, closing the update dialog with 以后再说. */
    static UIActivity startToHome() {
        UIActivity home = startToTabs();
        UpdateDialog update = updateDialog();
        click(update.findViewById(R.id.dialog_cancel_button));
        assertFalse(update.isShowing());
        return home;
    }

    /** The update dialog that the tab host showed last (the tabs' loading dialogs may come after it). */
    static UpdateDialog updateDialog() {
        UpdateDialog update = null;
        // The loop keeps the last UpdateDialog in the shown order, which passes over any loading
        // dialogs shown after it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog) {
                update = (UpdateDialog) dialog;
            }
        }
        assertNotNull("no update dialog", update);
        return update;
    }

    @Test
    public void firstRunShowsGuideThenSplashThenHome_laterRunsSkipTheGuide() {
        UIActivity home = startToHome();
        assertTrue(tab(home, HomesFragment.class).isVisible());

        Activity first = start(FirstActivity.class);
        // On a later run the launcher finishes at once and opens the splash, skipping the guide.
        assertTrue(first.isFinishing());
        opened(SplachActivity.class);
    }

    @Test
    public void tabsSwitchOnTheirButtons() {
        UIActivity home = startToHome();
        click(home, R.id.foot_bar_im);
        assertTrue(tab(home, ServicesFragment.class).isVisible());
        // Switching tabs hides the previous fragment rather than removing it.
        assertTrue(tab(home, HomesFragment.class).isHidden());
        click(home, R.id.main_footbar_user);
        assertTrue(tab(home, MineFragment.class).isVisible());
        assertTrue(tab(home, ServicesFragment.class).isHidden());
        click(home, R.id.foot_bar_home);
        assertTrue(tab(home, HomesFragment.class).isVisible());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        UIActivity home = startToHome();
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The first back press only warns.
        assertEquals("再按一次退出程序", toast());
        SecurityManager before = System.getSecurityManager();
        // This security manager allows every permission, so the later restore is allowed. It turns
        // System.exit into an ExitTrapped exception instead of stopping the test JVM.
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
            // Reaching this line means the second back press did not call System.exit.
            throw new AssertionError("the second back did not leave");
        } catch (ExitTrapped left) {
            // System.exit was called
        } finally {
            // The previous manager is restored whether the exit was caught or the test failed.
            System.setSecurityManager(before);
        }
    }

    /**
     * Its own subclass lets the catch take only the trapped exit, so any other SecurityException
     * still fails the test.
     */
    private static class ExitTrapped extends SecurityException {
    }
}
