/*
 * Exercises the 我的发布 screen against the in-memory server tables, for one signed-in owner.
 * openReleases seeds a purchase and a parts sale, opens the screen and waits until the purchase
 * tab has loaded. The tests then reach each tab's pull-to-refresh list through the screen's
 * FragmentTabAdapter, count its rows past the header and read the first row's state. They check
 * paging and picture recycling, the detail each tab opens, and how a button on that detail
 * rewrites the release's state. After that detail's result is handed back, the tab must reload.
 */
package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantalor.metalsrecycling.adapter.FragmentTabAdapter;
import com.lantalor.metalsrecycling.api.nowmodel.CarScrapReleaseModel;
import com.lantalor.metalsrecycling.ui.release.ReleaseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My releases (Mine → 我的发布): the four tabs, their details, cancelling and completing a release. */
public class ReleaseTest extends AppTest {

    /**
     * Signs in the data file's user 13900000001, who owns a car scrap application and twelve battery
     * applications there; gives them a purchase request and a parts sale as the publishing screens store them;
     * opens Mine → 我的发布 and waits for the purchase tab.
     */
    static ReleaseActivity openReleases() {
        // retrieveState '0' is the state the purchase detail later shows as 发布中, and deliveryMode
        // '1' is what it shows as 商家配送.
        server.table("purchases").add(JSON.parseObject("{id:'11',ownerId:'501',title:'求购废铝',qty:'5吨',price:'15000',"
                + "brand:'铝合金',validDate:'2026-12-31',deliveryMode:'1',deliveryPlace:'上海市浦东新区',remark:'现款',"
                + "companyName:'张伟',tel:'13900000001',picPath:'upload/aluminium.jpg',pics:['upload/aluminium.jpg'],"
                + "retrieveState:'0'}"));
        // The parts table uses capitalised keys such as ID, Title and PicPaths, unlike purchases.
        // The sale detail test reads Title and Price back from these keys.
        server.table("fittings").add(JSON.parseObject("{ID:'11',RowKey:'fit11',ownerId:'501',Title:'宝来原厂轮毂',Price:'600',"
                + "quantity:'4',DeliveryPlace:'北京市朝阳区',Remark:'九成新',Type:'0',PicPaths:['upload/fitting2.jpg'],"
                + "UserName:'张伟',retrieveState:'0',CreateDate:'2025-11-06 10:00:00'}"));
        ReleaseActivity releases = MerchantTest.openFromMine(AccountTest.PHONE, R.id.layout_releas);
        // list() casts the pager's adapter, so nothing may touch a tab until the adapter has been
        // set.
        waitFor("the tabs", () -> releases.viewPager.getAdapter() != null);
        // rows() gives -1 while the list has no adapter, so this waits through loading until
        // exactly the seeded purchase shows.
        waitFor("the purchase tab", () -> rows(releases, 0) == 1);
        return releases;
    }

    /** The list of a tab: 0 purchases, 1 car scrap, 2 batteries, 3 parts sales. */
    static PullToRefreshListView list(ReleaseActivity releases, int tab) {
        // getItem(tab).getView() is the fragment's own view, so the tab's fragment must already
        // have built it.
        return (PullToRefreshListView) ((FragmentTabAdapter) releases.viewPager.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.lv_find_doc);
    }

    static int rows(ReleaseActivity releases, int tab) {
        // The adapter count includes the header at position 0, which is why one is taken off. For
        // example, one purchase gives a count of 2 and so 1 row. A missing adapter gives -1, which
        // keeps "not loaded" apart from an empty list (0).
        ListAdapter adapter = list(releases, tab).getRefreshableView().getAdapter();
        return adapter == null ? -1 : adapter.getCount() - 1;
    }

    /** The state of the release in a tab's first row. */
    static String firstState(ReleaseActivity releases, int tab) {
        // Position 1 is the first data row after the header.
        Object row = list(releases, tab).getRefreshableView().getItemAtPosition(1);
        // Round-tripping through JSON reads retrieveState the same way whatever model class the
        // tab's adapter holds, such as CarScrapReleaseModel or a plain record.
        return JSON.parseObject(JSON.toJSONString(row)).getString("retrieveState");
    }

    /**
     * Opens a tab's first release, taps one of its detail's buttons, hands the closed detail's result back to
     * 我的发布 and waits for the tab to reload with the new state.
     */
    static void settle(ReleaseActivity releases, int tab, int button, String state) {
        Activity detail = openFirst(releases, tab);
        // The footer with the action buttons must be showing before the click, so the tap reaches
        // a loaded record.
        waitFor("the buttons", () -> detail.findViewById(R.id.layout_footer).isShown());
        click(detail, button);
        waitFor("the detail to close", detail::isFinishing);
        assertEquals("修改成功", toast());
        // The tab is expected to reload only once the finished detail's result reaches 我的发布, so
        // the state wait comes after this hand-back.
        handBack(releases, detail);
        // state.equals keeps the check from failing on a null state while the tab is still
        // reloading.
        waitFor("tab " + tab + " reloaded", () -> state.equals(firstState(releases, tab)));
    }

    /** Shows a tab and waits for its rows. */
    static void tab(ReleaseActivity releases, int button, int tab, int count) {
        click(releases, button);
        waitFor("tab " + tab, () -> rows(releases, tab) == count);
    }

    /** Taps a tab's first row (the battery rows take the tap on their own container) and returns the detail. */
    static <T extends Activity> T openFirst(ReleaseActivity releases, int tab) {
        ListView rows = list(releases, tab).getRefreshableView();
        if (tab == 2) {
            // getView with no convertView builds a fresh row for position 1, the first data row.
            // Its container then gets the click directly, because an item click on the list would
            // not reach the container's listener.
            click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.layout));
        } else {
            // Position and id 1 skip the header row at position 0.
            rows.performItemClick(null, 1, 1);
        }
        return next();
    }

    static void shows(Activity screen, int id, String value) {
        // Detail fields fill in after the record loads, so the text is waited for rather than read
        // at once.
        waitFor(value, () -> value.equals(text(screen, id)));
    }

    @Test
    public void myReleasesShowTheUsersOwnOnFourTabs_pagingAndReloading() {
        // A second car is made from a clone of record 1 without abandonedPics. Working on the
        // clone leaves record 1 stored with its pictures.
        JSONObject noPicture = (JSONObject) server.find("abandonedCars", "id", "1").clone();
        noPicture.put("id", "2");
        noPicture.remove("abandonedPics");
        server.table("abandonedCars").add(noPicture);
        ReleaseActivity releases = openReleases();
        tab(releases, R.id.tv_scrap_car, 1, 2);
        // A row that showed a picture, reused for a car without one, shows the placeholder.
        ListView cars = list(releases, 1).getRefreshableView();
        // The row order is not assumed. If position 1 is the car without a picture, the picture
        // row is 2; otherwise it is 1.
        int withPicture = ((CarScrapReleaseModel) cars.getItemAtPosition(1)).getPicPath().isEmpty() ? 2 : 1;
        View row = cars.getAdapter().getView(withPicture, null, cars);
        ImageView picture = (ImageView) row.findViewById(R.id.imageView);
        // A BitmapDrawable whose resource id is -1 was not made from a resource, so it is the
        // loaded picture rather than a placeholder.
        waitFor("the picture", () -> picture.getDrawable() instanceof BitmapDrawable
                && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);
        // 3 - withPicture selects the other data row (1 becomes 2, 2 becomes 1). Passing the
        // picture row as convertView reuses it for the car without a picture.
        cars.getAdapter().getView(3 - withPicture, row, cars);
        // The reused row must replace the stale bitmap with the img_loader placeholder.
        assertEquals(R.drawable.img_loader, shadowOf(picture.getDrawable()).getCreatedFromResId());

        tab(releases, R.id.tv_sell, 3, 1);
        // Ten is the first page of the owner's twelve battery applications.
        tab(releases, R.id.tv_handle, 2, 10);
        // Pulling up asks for the next page, which appends the remaining two.
        assertTrue(list(releases, 2).pullUpToRefresh());
        waitFor("page 2 of the battery tab", () -> rows(releases, 2) == 12);
        // Pulling down reloads from the first page, so the count drops back to ten.
        assertTrue(list(releases, 2).pullDownToRefresh());
        waitFor("the battery tab reloaded", () -> rows(releases, 2) == 10);
    }

    @Test
    public void eachReleaseOpensItsDetailWithItsRecordAndPictures() {
        ReleaseActivity releases = openReleases();
        Activity purchase = openFirst(releases, 0);
        shows(purchase, R.id.txt_title_name, "求购废铝");
        // The seeded retrieveState '0' shows as 发布中 and deliveryMode '1' as 商家配送.
        assertEquals("发布中", text(purchase, R.id.tv_statu));
        assertEquals("商家配送", text(purchase, R.id.tv_distribution_way));
        assertEquals("上海市浦东新区", text(purchase, R.id.txt_address));
        waitForPicture(purchase, R.id.iv_icon_one);

        // Only the data file's car exists in this test, so the car tab holds a single row.
        tab(releases, R.id.tv_scrap_car, 1, 1);
        Activity car = openFirst(releases, 1);
        shows(car, R.id.et_scap_car_brand, "大众");
        assertEquals("待受理", text(car, R.id.tv_statu));
        assertEquals("京A12345", text(car, R.id.et_car_barand_number));
        assertTrue(((CheckBox) car.findViewById(R.id.check_unit_car)).isChecked());
        waitForPicture(car, R.id.iv_icon_one);

        tab(releases, R.id.tv_handle, 2, 10);
        Activity battery = openFirst(releases, 2);
        shows(battery, R.id.et_stock_number, "120");
        assertEquals("待受理", text(battery, R.id.et_statu));
        assertTrue(((CheckBox) battery.findViewById(R.id.check_old_for_new_yes)).isChecked());
        // The two checkboxes reflect the stored battery application's old-for-new and trailer
        // choices.
        assertTrue(((CheckBox) battery.findViewById(R.id.check_apply_car_no)).isChecked());

        tab(releases, R.id.tv_sell, 3, 1);
        Activity sale = openFirst(releases, 3);
        shows(sale, R.id.et_sell_title, "宝来原厂轮毂");
        // The sale row seeded with retrieveState '0' shows 发布中, like the purchase.
        assertEquals("发布中", text(sale, R.id.et_sell_statu));
        assertEquals("600", text(sale, R.id.et_sell_price));
        waitForPicture(sale, R.id.iv_icon_one);
    }

    @Test
    public void cancellingOrCompletingAReleaseClosesTheDetailAndReloadsItsTab() {
        ReleaseActivity releases = openReleases();
        // On the purchase detail, tv_quoted_price sets state "4". Reopening the release shows that
        // state as 交易完成.
        settle(releases, 0, R.id.tv_quoted_price, "4");
        shows(openFirst(releases, 0), R.id.tv_statu, "交易完成");
        tab(releases, R.id.tv_scrap_car, 1, 1);
        // The same button ids do different things on each detail: contact_server sets "3" for cars
        // and parts sales, and tv_apply_recovery sets "4" for batteries.
        settle(releases, 1, R.id.contact_server, "3");
        tab(releases, R.id.tv_handle, 2, 10);
        settle(releases, 2, R.id.tv_apply_recovery, "4");
        tab(releases, R.id.tv_sell, 3, 1);
        settle(releases, 3, R.id.contact_server, "3");
    }
}
