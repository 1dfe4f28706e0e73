package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.scrap.CarScrapActivity;
import com.lantalor.metalsrecycling.ui.scrap.ProgressPicActivity;
import com.lantalor.metalsrecycling.ui.scrap.ScapActivity;
import com.lantalor.metalsrecycling.ui.scrap.SelectBrandActivity;
import com.lantalor.metalsrecycling.ui.scrap.SelectBrandInfoActivity;
import com.lantalor.metalsrecycling.ui.setting.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Selling jobs: car scrap application, scrap process picture and customer service, battery recovery, parts sale. */
public class SellScrapTest extends AppTest {

    /** The home tab, with the data file's user logged in when asked. */
    static UIActivity home(boolean loggedIn) {
        UIActivity home = StartTest.startToHome();
        if (loggedIn) {
            AccountTest.logIn("13900000001", "123456");
        }
        while (nextIntent() != null) {
            // what the start and the login left started
        }
        return home;
    }

    @Before
    public void mediaStore() {
        Media.files.clear();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** Taps a photo slot, takes the picture with the camera (written where it was told) and hands the result back. */
    static void cameraPhoto(Activity host, int slot) {
        click(host, slot);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_camera));
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(Media.file(output));
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** Taps a photo slot and picks an image in the gallery, handed back as its media store address. */
    static void galleryPhoto(Activity host, int slot) {
        click(host, slot);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter_gallery));
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = new File(host.getExternalFilesDir(null), "gallery" + Media.files.size() + ".jpg");
        write(file);
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Media.add(file)));
        idle();
    }

    /** Writes a small JPEG photo into the file. */
    static void write(File file) {
        try {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device's media store, as far as photos need it: Android hands it a camera's file output to scan (answering
     * its content address, where the camera then writes), the gallery's picks are its images, and a query gives an
     * image's file path.
     */
    public static class Media extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        static Uri add(File file) {
            files.add(file);
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(files.size() - 1));
        }

        static File file(Uri uri) {
            return files.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Waits until the image loader has put a picture (not the placeholder) into the view. */
    static void waitForPicture(ImageView view) {
        waitFor("picture", () -> view.getDrawable() instanceof BitmapDrawable && !shadowOf(
                ((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription().contains("drawable/img_loader"));
    }

    static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page holds the view");
    }

    static void type(View page, int id, String value) {
        ((TextView) page.findViewById(id)).setText(value);
    }

    static JSONObject last(String kind) {
        List<JSONObject> rows = server.table(kind);
        return rows.get(rows.size() - 1);
    }

    @Test
    public void carScrapApplicationIsStoredWithBrandDateAndPhotos() {
        UIActivity home = home(true);
        click(home, R.id.layout_waste);
        CarScrapActivity scrap = next();
        click(scrap, R.id.tv_scrap);
        assertEquals("请输入电话号码", toast());

        click(scrap, R.id.image_scap_car_brand);
        ShadowActivity.IntentForResult toBrands = shadowOf(scrap).getNextStartedActivityForResult();
        SelectBrandActivity brands = start(toBrands.intent);
        type(brands, R.id.et_seacher, "丰田");
        ListView list = (ListView) brands.findViewById(R.id.list_city);
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, 0);
        ShadowActivity.IntentForResult toItems = shadowOf(brands).getNextStartedActivityForResult();
        SelectBrandInfoActivity items = start(toItems.intent);
        ListView itemList = (ListView) items.findViewById(R.id.list_item_brand);
        itemList.performItemClick(null, 0, 0);
        assertTrue(items.isFinishing());
        shadowOf(brands).receiveResult(toItems.intent, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        assertTrue(brands.isFinishing());
        assertEquals("卡罗拉", shadowOf(brands).getResultIntent().getStringExtra("brandStr"));
        shadowOf(scrap).receiveResult(toBrands.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        idle();
        assertEquals("丰田", text(scrap, R.id.et_scap_car_brand));

        click(scrap, R.id.ed_car_type);
        pickItem(0);
        click(scrap, R.id.et_select_data);
        pickDate(2026, 11, 20);
        assertEquals("2026-12-20", text(scrap, R.id.et_select_data));
        type(scrap, R.id.et_car_owner_tel, "13900000001");
        type(scrap, R.id.et_address, "北京市朝阳区");
        type(scrap, R.id.et_scap_car_weight, "1.5");
        type(scrap, R.id.et_estimate_price, "3000");
        type(scrap, R.id.et_remark, "整车报废");

        cameraPhoto(scrap, R.id.iv_icon_one);
        waitForPicture((ImageView) scrap.findViewById(R.id.iv_icon_one));
        galleryPhoto(scrap, R.id.iv_icon_two);
        click(scrap, R.id.tv_scrap);
        assertEquals("请上传三张图片", toast());
        cameraPhoto(scrap, R.id.iv_icon_three);

        click(scrap, R.id.tv_scrap);
        waitFor("the application", scrap::isFinishing);
        assertEquals("申请成功", toast());
        JSONObject row = last("abandonedCars");
        assertEquals("丰田", row.getString("brand"));
        assertEquals("2026-12-20", row.getString("checkDate"));
        assertEquals(3, row.getJSONArray("abandonedPics").size());
    }

    @Test
    public void processPictureShowsAndCustomerServiceDials() {
        UIActivity home = home(true);
        click(home, R.id.layout_waste);
        CarScrapActivity scrap = next();
        click(scrap, R.id.tv_carScrap_progress);
        ProgressPicActivity pictures = next();
        waitForPicture((ImageView) pictures.findViewById(R.id.iv_progressPic_show));

        click(scrap, R.id.contact_server);
        Intent[] dial = new Intent[1];
        waitFor("the dialer", () -> (dial[0] = nextIntent()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:400-800-8087", dial[0].getDataString());

        server.settings.remove("voiceService");
        click(scrap, R.id.contact_server);
        waitFor("the refusal", () -> "暂无客服电话".equals(toast()));
    }

    @Test
    public void batteryRecoveryIsStored() {
        UIActivity home = home(true);
        click(home, R.id.layout_goods);
        ScapActivity scap = next();
        type(scap, R.id.et_stock_number, "0");
        click(scap, R.id.tv_apply_recovery);
        assertEquals("库存数量必须大于0", toast());
        type(scap, R.id.et_stock_number, "20");
        click(scap, R.id.tv_apply_recovery);
        assertEquals("请输入结算方式", toast());
        click(scap, R.id.et_settlement_ways);
        pickItem(1);
        click(scap, R.id.tv_apply_recovery);
        assertEquals("请选择回收时间", toast());
        click(scap, R.id.et_recovery_time);
        pickDate(2026, 11, 28);
        click(scap, R.id.check_old_for_new_yes);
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
        View parts = page(scap, R.id.tv_sell);
        type(parts, R.id.et_sell_title, "宝马3系整车");
        type(parts, R.id.et_stock_number, "2");
        type(parts, R.id.et_good_address, "天津市");
        type(parts, R.id.et_sell_price, "0");
        type(parts, R.id.et_remark, "车况良好");
        click(parts.findViewById(R.id.check_vehicle));
        click(parts.findViewById(R.id.tv_sell));
        assertEquals("预估价格必须大于0", toast());
        type(parts, R.id.et_sell_price, "80000");
        cameraPhoto(scap, R.id.iv_icon_one);
        waitForPicture((ImageView) parts.findViewById(R.id.iv_icon_one));
        galleryPhoto(scap, R.id.iv_icon_two);
        click(parts.findViewById(R.id.tv_sell));
        assertEquals("请上传三张图片", toast());
        cameraPhoto(scap, R.id.iv_icon_three);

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
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(home, R.id.layout_goods);
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
