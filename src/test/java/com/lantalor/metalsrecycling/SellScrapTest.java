/*
 * Drives the selling forms under Robolectric and checks the records they store in the server's
 * tables. home() starts the app, optionally logs in and discards the activities that were started
 * on the way. Each test then opens a form from the home tab and fills it with type, pickItem and
 * pickDate. It meets the validation toasts in the form's order, adds three photos and reads the
 * newest row back with last(). Picker screens that return results are chained with handBack. The
 * car scrap form also opens the process picture and dials customer service from the server
 * settings; a logged-out user is sent to login instead.
 */
package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.scrap.CarScrapActivity;
import com.lantalor.metalsrecycling.ui.scrap.ProgressPicActivity;
import com.lantalor.metalsrecycling.ui.scrap.ScapActivity;
import com.lantalor.metalsrecycling.ui.scrap.SelectBrandActivity;
import com.lantalor.metalsrecycling.ui.scrap.SelectBrandInfoActivity;
import com.lantalor.metalsrecycling.ui.setting.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Selling jobs: car scrap application, scrap process picture and customer service, battery recovery, parts sale. */
public class SellScrapTest extends AppTest {

    /** The home tab, with the data file's user logged in when asked. */
    static UIActivity home(boolean loggedIn) {
        UIActivity home = StartTest.startToHome();
        if (loggedIn) {
            AccountTest.logIn();
        }
        // Drains the intents left by the start and the login, so next() and opened() see only what
        // the test itself starts.
        while (nextIntent() != null) {
            // what the start and the login left started
        }
        return home;
    }

    /**
     * Fills the form's three photo slots: the camera's shows in its slot, the gallery's is taken, and the form
     * refuses to send with two.
     */
    static void threePhotos(Activity host, View send) {
        cameraPhoto(host, R.id.iv_icon_one);
        waitForPicture(host, R.id.iv_icon_one);
        galleryPhoto(host, R.id.iv_icon_two);
        // The send with two photos is refused before the third photo goes in, so the caller must
        // send again afterwards.
        click(send);
        assertEquals("请上传三张图片", toast());
        cameraPhoto(host, R.id.iv_icon_three);
    }

    static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in Android's DatePickerDialog. For example, (2026, 11, 20)
        // is shown as 2026-12-20.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs the work queued by the button before the caller reads the field.
        idle();
    }

    static void pickItem(int index) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        idle();
    }

    /** The ScapActivity page that holds the view with that id. */
    static View page(Activity host, int id) {
        ViewPager pager = (ViewPager) host.findViewById(R.id.vp_scap);
        // Only the pages the ViewPager has attached as children are searched, so the wanted page
        // must already exist.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page holds the view");
    }

    static JSONObject last(String kind) {
        List<JSONObject> rows = server.table(kind);
        // The newest row is the last one in the table, so the table must not be empty.
        return rows.get(rows.size() - 1);
    }

    @Test
    public void carScrapApplicationIsStoredWithBrandDateAndPhotos() {
        UIActivity home = home(true);
        click(home, R.id.layout_waste);
        CarScrapActivity scrap = next();
        click(scrap, R.id.tv_scrap);
        // With the form empty, the phone number is the first thing checked.
        assertEquals("请输入电话号码", toast());

        click(scrap, R.id.image_scap_car_brand);
        ShadowActivity.IntentForResult toBrands = shadowOf(scrap).getNextStartedActivityForResult();
        SelectBrandActivity brands = start(toBrands.intent);
        type(brands, R.id.et_seacher, "丰田");
        ListView list = (ListView) brands.findViewById(R.id.list_city);
        // Typing 丰田 filters the brand list down to two rows, and the second row is tapped.
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, 0);
        ShadowActivity.IntentForResult toItems = shadowOf(brands).getNextStartedActivityForResult();
        SelectBrandInfoActivity items = start(toItems.intent);
        ListView itemList = (ListView) items.findViewById(R.id.list_item_brand);
        itemList.performItemClick(null, 0, 0);
        // Picking an item finishes the item screen. Its result has to be handed back before the
        // brand screen reacts.
        assertTrue(items.isFinishing());
        handBack(brands, items);
        assertTrue(brands.isFinishing());
        assertEquals("卡罗拉", shadowOf(brands).getResultIntent().getStringExtra("brandStr"));
        handBack(scrap, brands);
        // The form shows the brand, 丰田, even though the brand screen returned the item 卡罗拉 as
        // brandStr.
        assertEquals("丰田", text(scrap, R.id.et_scap_car_brand));

        click(scrap, R.id.ed_car_type);
        pickItem(0);
        click(scrap, R.id.et_select_data);
        pickDate(2026, 11, 20);
        // Month 11 picked in the dialog is shown as December.
        assertEquals("2026-12-20", text(scrap, R.id.et_select_data));
        type(scrap, R.id.et_car_owner_tel, "13900000001");
        type(scrap, R.id.et_address, "北京市朝阳区");
        type(scrap, R.id.et_scap_car_weight, "1.5");
        type(scrap, R.id.et_estimate_price, "3000");
        type(scrap, R.id.et_remark, "整车报废");

        threePhotos(scrap, scrap.findViewById(R.id.tv_scrap));

        click(scrap, R.id.tv_scrap);
        waitFor("the application", scrap::isFinishing);
        assertEquals("申请成功", toast());
        JSONObject row = last("abandonedCars");
        assertEquals("丰田", row.getString("brand"));
        assertEquals("2026-12-20", row.getString("checkDate"));
        // The three photos added by threePhotos are all stored with the application.
        assertEquals(3, row.getJSONArray("abandonedPics").size());
    }

    @Test
    public void processPictureShowsAndCustomerServiceDials() {
        UIActivity home = home(true);
        click(home, R.id.layout_waste);
        CarScrapActivity scrap = next();
        click(scrap, R.id.tv_carScrap_progress);
        ProgressPicActivity pictures = next();
        waitForPicture(pictures, R.id.iv_progressPic_show);

        click(scrap, R.id.contact_server);
        // The number dialled here is the one in the server settings under voiceService.
        assertEquals("400-800-8087", dialed());

        server.settings.remove("voiceService");
        click(scrap, R.id.contact_server);
        // Unlike the dial, the refusal is waited for rather than asserted at once.
        waitFor("the refusal", () -> "暂无客服电话".equals(toast()));
    }

    @Test
    public void batteryRecoveryIsStored() {
        UIActivity home = home(true);
        click(home, R.id.layout_goods);
        ScapActivity scap = next();
        type(scap, R.id.et_stock_number, "0");
        click(scap, R.id.tv_apply_recovery);
        // The checks run in order: stock above 0, then settlement, then recovery time.
        assertEquals("库存数量必须大于0", toast());
        type(scap, R.id.et_stock_number, "20");
        click(scap, R.id.tv_apply_recovery);
        assertEquals("请输入结算方式", toast());
        click(scap, R.id.et_settlement_ways);
        // The second settlement choice is stored as paymentMode 银行转账.
        pickItem(1);
        click(scap, R.id.tv_apply_recovery);
        assertEquals("请选择回收时间", toast());
        click(scap, R.id.et_recovery_time);
        pickDate(2026, 11, 28);
        click(scap, R.id.check_old_for_new_yes);
        // The two yes boxes are stored as change "1" and trailer "1".
        click(scap, R.id.check_apply_car_yes);

        click(scap, R.id.tv_apply_recovery);
        waitFor("the application", scap::isFinishing);
        assertEquals("申请回收成功", toast());
        JSONObject row = last("batteries");
        assertEquals("20", row.getString("quantity"));
        assertEquals("银行转账", row.getString("paymentMode"));
        assertEquals("2026-12-28", row.getString("retrieveDate"));
        assertEquals("1", row.getString("change"));
        assertEquals("1", row.getString("trailer"));
    }

    @Test
    public void partsSaleIsStoredWithPhotos() {
        UIActivity home = home(true);
        click(home, R.id.layout_goods);
        ScapActivity scap = next();
        click(scap, R.id.tv_parts_sell);
        // The parts sale form sits on a pager page, so its fields are found through the page
        // holding its send button.
        View parts = page(scap, R.id.tv_sell);
        type(parts, R.id.et_sell_title, "宝马3系整车");
        type(parts, R.id.et_stock_number, "2");
        type(parts, R.id.et_good_address, "天津市");
        type(parts, R.id.et_sell_price, "0");
        type(parts, R.id.et_remark, "车况良好");
        // Ticking check_vehicle stores Type "1". The parts sale seeded in ReleaseTest carries Type
        // '0'.
        click(parts.findViewById(R.id.check_vehicle));
        click(parts.findViewById(R.id.tv_sell));
        // A price of 0 is refused before the photos are checked.
        assertEquals("预估价格必须大于0", toast());
        type(parts, R.id.et_sell_price, "80000");
        threePhotos(scap, parts.findViewById(R.id.tv_sell));

        click(parts.findViewById(R.id.tv_sell));
        waitFor("the sale", scap::isFinishing);
        assertEquals("申请出售成功", toast());
        JSONObject row = last("fittings");
        assertEquals("宝马3系整车", row.getString("Title"));
        assertEquals("80000", row.getString("Price"));
        assertEquals("2", row.getString("quantity"));
        assertEquals("1", row.getString("Type"));
        assertEquals(3, row.getJSONArray("PicPaths").size());
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() {
        UIActivity home = home(false);
        click(home, R.id.layout_waste);
        opened(LoginActivity.class);
        // The home tab stays in front after the login screen opens, so the second entry is tapped
        // there too.
        click(home, R.id.layout_goods);
        opened(LoginActivity.class);
    }
}
