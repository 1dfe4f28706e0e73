/*
 * Robolectric tests of the main tabbed screen, UIActivity. They cover the home feed, a purchase's
 * detail, the city picker, the service tab, and the Mine tab when logged out or offline. home
 * waits for the feed's first load, and rows reads the row texts through the adapter between its
 * header and footer views. pullToRefresh replays a finger drag on the list, and refreshing reads
 * the pull header's progress bar. networkOff clears both the mobile and Wi-Fi info on the shadow
 * ConnectivityManager; tests call it only after the screens they need have loaded.
 */
package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantalor.metalsrecycling.api.model.CityModel;
import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.goodsList.GoodsDetaiActivity;
import com.lantalor.metalsrecycling.ui.location.LocationCityActivity;
import com.lantalor.metalsrecycling.ui.setting.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the three tabs: home feed, purchase detail, city, service tab and the logged-out mine tab. */
public class HomeTabsTest extends AppTest {

    /** The home tab once its first load from the server has filled the list. */
    static UIActivity home() {
        UIActivity home = StartTest.startToHome();
        waitFor("the home list", () -> rows(home).size() > 0);
        return home;
    }

    /** The texts of the home list's rows (tv_goods_name), header rows left out. */
    static List<String> rows(Activity home) {
        ListView list = (ListView) home.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        // Only positions between the headers and the footers are purchases. For example, 2
        // headers, 3 purchases and 1 footer give a count of 6, and the loop reads positions 2 to
        // 4.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // Asks the adapter for a fresh view at each position, so rows off screen are read as
            // well.
            View row = adapter.getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        }
        return names;
    }

    /** Pulls the list down far enough to refresh, as a finger does. */
    static void pullToRefresh(Activity home) {
        View list = home.findViewById(R.id.listView);
        // Every event shares the down time t, and each event's time advances with its y, so the
        // sequence reads as a continuous drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // After a down at y 10, moves run from 60 to 760 in steps of 50, then the up comes at 800:
        // a pull of 790 pixels.
        for (int y = 60; y <= 800; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
        idle();
    }

    /** Whether the list's pull-down header still shows its progress, i.e. a refresh has not ended yet. */
    static boolean refreshing(Activity home) {
        ListView list = (ListView) home.findViewById(R.id.listView);
        // For a header position, the adapter returns the header view itself, so its progress bar
        // shows the live state.
        View header = list.getAdapter().getView(0, null, list);
        return header.findViewById(R.id.smoothlistview_header_progressbar).getVisibility() == View.VISIBLE;
    }

    static void networkOff() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both network types leaves the app with no connection to find.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    static String letter(ListView cities, int position) {
        return ((CityModel) cities.getItemAtPosition(position)).getSortLetters();
    }

    @Test
    public void homeFeedShowsThePurchasesTickerAndBanners() {
        UIActivity home = home();
        // Row 1 shows the purchase's title and quantity joined by &.
        assertEquals("收购废钢&50吨", rows(home).get(1));
        assertEquals(3, rows(home).size());
        ViewGroup ticker = (ViewGroup) home.findViewById(R.id.vertica_banner);
        assertEquals("收购废铝", ((TextView) ticker.getChildAt(0).findViewById(R.id.tv_ver_title)).getText().toString());
        // The server's two pictures, doubled by the app so that the pager can loop.
        assertEquals(4, ((ViewGroup) home.findViewById(R.id.ll_point_group)).getChildCount());
    }

    @Test
    public void pullToRefreshLoadsAgain_emptyToastsNoData_offlineToastsNoNetwork() {
        UIActivity home = home();
        // Adds purchase 9 and a third banner before pulling, so the refresh has new data to show.
        JSONObject added = JSONObject.parseObject("{\"id\":\"9\",\"title\":\"收购废铅\",\"qty\":\"2吨\"}");
        server.table("purchases").add(added);
        server.table("banners").add(JSONObject.parseObject("{\"path\":\"upload/copper.jpg\",\"sortno\":3}"));
        pullToRefresh(home);
        ViewGroup dots = (ViewGroup) home.findViewById(R.id.ll_point_group);
        // 4 rows and 3 dots show the new data arrived, and the new purchase comes first.
        waitFor("the refreshed list and banners", () -> rows(home).size() == 4 && dots.getChildCount() == 3);
        // The list's own reload ends the refresh; until then a new pull is ignored, as on a phone.
        waitFor("the refresh to end", () -> !refreshing(home));
        assertEquals("收购废铅&2吨", rows(home).get(0));

        // Clearing the table makes the next refresh empty. ShadowToast.reset drops the earlier
        // toast so the wait sees a new one.
        server.table("purchases").clear();
        ShadowToast.reset();
        pullToRefresh(home);
        waitFor("the empty list", () -> "暂无数据".equals(toast()));
        assertEquals(0, rows(home).size());

        // Offline, a pull toasts 无可用网络 and its refresh must still end.
        networkOff();
        pullToRefresh(home);
        waitFor("the offline toast", () -> "无可用网络".equals(toast()));
        waitFor("the offline refresh to end", () -> !refreshing(home));
    }

    @Test
    public void leavingHomeBeforeItsFirstLoadEnds_letsTheLoadEndQuietly() throws Exception {
        // The app's tasks run one after another: this one holds back the home load until the user has left.
        CountDownLatch left = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its jobs one at a time in order, so the home load queued after this
        // job cannot run until the latch opens.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        });
        ActivityController<UIActivity> tabs = Robolectric.buildActivity(UIActivity.class).setup();
        // Back closes the loading dialog, back again leaves the screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.onBackPressed();
        }
        // Ends the screen's lifecycle while its load is still held back.
        tabs.pause().stop().destroy();
        // Releasing the latch lets the held load run against a destroyed screen. The test passes
        // if draining the tasks and idling throws nothing.
        left.countDown();
        finishTasks();
        idle();
        assertTrue(tabs.get().isDestroyed());
    }

    @Test
    public void aListRowOrATickerRowOpensThePurchase_contactDials() {
        UIActivity home = home();
        ListView list = (ListView) home.findViewById(R.id.listView);
        // One past the headers is the second purchase, 收购废钢.
        int row = list.getHeaderViewsCount() + 1;
        // performItemClick with a null view fires the list's click listener, as a tap would.
        list.performItemClick(null, row, list.getAdapter().getItemId(row));
        GoodsDetaiActivity detail = next();
        waitFor("the purchase", () -> text(detail, R.id.txt_title_name).length() > 0);
        assertEquals("收购废钢", text(detail, R.id.txt_title_name));
        assertEquals("50吨", text(detail, R.id.txt_number));
        assertEquals("2026-12-20", text(detail, R.id.tv_closing_date));
        assertEquals("天津市滨海新区", text(detail, R.id.txt_address));
        assertEquals("津钢回收", text(detail, R.id.test_company_name));
        click(detail, R.id.tv_contact_server);
        // The contact button dials the purchase's phone number.
        assertEquals("13800000002", dialed());

        // The ticker's first row opens the purchase it shows.
        click(((ViewGroup) home.findViewById(R.id.vertica_banner)).getChildAt(0));
        GoodsDetaiActivity fromTicker = next();
        waitFor("the ticker's purchase", () -> "收购废铝".equals(text(fromTicker, R.id.txt_title_name)));
    }

    @Test
    public void aCityChosenInThePickerShowsOnTheHomeLabel() {
        UIActivity home = home();
        click(home, R.id.tv_city);
        LocationCityActivity city = next();
        ListView cities = (ListView) city.findViewById(R.id.list_city);
        waitFor("the cities", () -> cities.getAdapter() != null);
        // The first city after the headers sorts under A.
        assertEquals("A", letter(cities, cities.getHeaderViewsCount()));
        View bar = city.findViewById(R.id.side_view);
        long t = SystemClock.uptimeMillis();
        // "S" is the 19th of the side bar's 27 letters.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 27, 0));
        idle();
        int first = cities.getFirstVisiblePosition();
        assertEquals("S", letter(cities, first));
        // The jump puts the first S city at the top: the row above it sorts under another letter.
        assertTrue(!"S".equals(letter(cities, first - 1)));

        type(city, R.id.et_seacher, "石家");
        // Typing 石家 filters the list down to one city after the headers.
        assertEquals(cities.getHeaderViewsCount() + 1, cities.getAdapter().getCount());
        int row = cities.getHeaderViewsCount();
        cities.performItemClick(null, row, cities.getAdapter().getItemId(row));
        // Choosing a city finishes the picker, and handBack passes its result to home.
        assertTrue(city.isFinishing());
        handBack(home, city);
        assertEquals("石家庄市", text(home, R.id.tv_city));

        click(home, R.id.img_locaion);
        opened(LocationCityActivity.class);
    }

    @Test
    public void serviceDialsTheServersNumber_noNumberToasts_onlineMessageAsksForLogin() {
        UIActivity home = home();
        // foot_bar_im switches to the service tab.
        click(home, R.id.foot_bar_im);
        click(home, R.id.layout_service);
        assertEquals("400-800-8087", dialed());

        // Without the server's voiceService setting, the tap shows a toast and dials nothing.
        server.settings.remove("voiceService");
        click(home, R.id.layout_service);
        waitFor("the no-number toast", () -> "暂无客服电话".equals(toast()));
        assertNull(nextIntent());

        click(home, R.id.layout_message);
        opened(LoginActivity.class);
    }

    @Test
    public void mineTabLoggedOutAsksForLoginOnEachEntry() {
        UIActivity home = home();
        click(home, R.id.main_footbar_user);
        assertEquals("注册/登录", text(home, R.id.tv_comp));
        // Each of these eight Mine entries opens the login screen while logged out.
        int[] entries = {R.id.tv_comp, R.id.img_persion, R.id.layout_manager, R.id.layout_releas,
                R.id.layout_collection, R.id.layout_shop_car, R.id.layout_order, R.id.layout_merchant};
        for (int entry : entries) {
            click(home, entry);
            opened(LoginActivity.class);
        }
    }

    @Test
    public void mineTabEntriesNeedingANetworkSaySoWithoutOne() {
        AccountTest.logIn();
        UIActivity home = AccountTest.mineTab();
        networkOff();
        // Offline, the order and merchant entries each show a toast and open nothing. The reset
        // stops the first entry's toast from satisfying the second check.
        for (int entry : new int[] {R.id.layout_order, R.id.layout_merchant}) {
            ShadowToast.reset();
            click(home, entry);
            assertEquals("暂无可用网络", toast());
            assertNull(nextIntent());
        }
    }
}
