/*
 * Robolectric tests of the merchant screens: the user's own company, certification, employee
 * accounts, and a company's detail with its collect button. openFromMine logs a phone in with
 * password 123456, opens the Mine tab and taps an entry. openMerchant then waits until either the
 * company loads or a dialog appears, because a user without a company gets a create prompt. rows
 * and accounts populate list items so their children can be read, while menu and dialogButton
 * drive the popup and the alert dialogs. Tests adjust the fake server's rows before opening
 * screens and read them afterwards to check what was sent.
 */
package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.business.AccountActivity;
import com.lantalor.metalsrecycling.ui.business.MerchanActivity;
import com.lantalor.metalsrecycling.ui.business.MerchanDeatilActivity;
import com.lantalor.metalsrecycling.ui.home.MineFragment;
import com.lantalor.metalsrecycling.ui.search.AllSearchActivity;
import com.lantalor.metalsrecycling.ui.search.BuinessFragment;
import com.lantalor.metalsrecycling.ui.setting.RegisterActivity;
import com.lantalor.metalsrecycling.ui.setting.RegisterDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant jobs: my company (create, show), certification, employee accounts, company detail and its collect button. */
public class MerchantTest extends AppTest {

    /** Logs the user in and opens the Mine tab's item with that id; returns the screen it opened. */
    static <T extends Activity> T openFromMine(String phone, int item) {
        AccountTest.logIn(phone, "123456");
        UIActivity home = AccountTest.mineTab();
        // The entry is looked up in the Mine fragment's view, not the activity's.
        click(tab(home, MineFragment.class).getView().findViewById(item));
        return next();
    }

    static MerchanActivity openMerchant(String phone) {
        MerchanActivity merchant = openFromMine(phone, R.id.layout_merchant);
        // Either a loaded company name or a dialog ends the wait; a user with no company gets only
        // the create prompt.
        waitFor("the company", () -> !text(merchant, R.id.edit_company_name).isEmpty()
                || ShadowAlertDialog.getLatestAlertDialog() != null);
        return merchant;
    }

    /** The rows of a tab's pull-to-refresh list, laid out (row 0 is the list's header). */
    static ListView rows(Fragment tab) {
        View view = tab.getView().findViewById(R.id.lv_find_doc);
        // A tab's list is either lv_find_doc or lv_refresh; lv_find_doc is tried first.
        ListView list = ((PullToRefreshListView) (view != null ? view : tab.getView().findViewById(R.id.lv_refresh))).getRefreshableView();
        // populateItems lays out the children so getChildAt can reach them.
        shadowOf(list).populateItems();
        return list;
    }

    /** Opens the manager's menu and taps the item. */
    static void menu(MerchanActivity merchant, int item) {
        click(merchant, R.id.merchan_menu);
        // The merchan_menu tap opens a popup, and the latest popup is that menu.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(item));
    }

    static void dialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    @Test
    public void buyerCreatesACompany_withAPhoto_andSeesItOnReturn_aMissingFieldIsRefused() {
        MerchanActivity merchant = openMerchant("13900000001");
        // A buyer has no company, so the screen asks to create one; answering yes leaves an empty
        // form.
        assertEquals("是否创建商家信息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        type(merchant, R.id.edit_company_name, "张记回收");
        type(merchant, R.id.edit_name, "张伟");
        type(merchant, R.id.edit_contact_way, "13900000001");
        type(merchant, R.id.edit_address, "北京市海淀区");
        type(merchant, R.id.et_company_synopsis, "废旧金属回收");
        type(merchant, R.id.edit_zhifubao, "zw@alipay");
        // An empty WeChat field is refused first; once it is filled, the missing photo is refused.
        click(merchant, R.id.tv_merchan_apply);
        assertEquals("微信账号不能为空", toast());
        type(merchant, R.id.edit_weixin, "zw_wx");
        click(merchant, R.id.tv_merchan_apply);
        assertEquals("请至少上传一张图片", toast());

        // One gallery picture in the first slot lets the submit go through, which closes the
        // screen.
        galleryPhoto(merchant, R.id.iv_icon_one);
        click(merchant, R.id.tv_merchan_apply);
        waitFor("the submit", merchant::isFinishing);
        assertEquals("提交成功", toast());

        // A fresh screen reloads the company from the server, now shown as uncertified.
        MerchanActivity again = start(new Intent(merchant, MerchanActivity.class));
        waitFor("the company", () -> !text(again, R.id.edit_company_name).isEmpty());
        assertEquals("张记回收", text(again, R.id.edit_company_name));
        assertEquals("zw_wx", text(again, R.id.edit_weixin));
        assertEquals("未认证", text(again, R.id.edit_company_passauthent));
        JSONObject company = server.find("companies", "companyName", "张记回收");
        // The server stored exactly the one uploaded picture.
        assertEquals(1, company.getJSONArray("pics").size());
    }

    @Test
    public void managerAppliesForCertification() {
        // com1 (certified in the data file) before its certification: the menu offers 去认证 only then
        JSONObject com1 = server.find("companies", "rowkey", "com1");
        com1.put("passAuthentication", "0");
        com1.put("isApplicationCertification", "0");
        MerchanActivity merchant = openMerchant("13900000002");
        assertEquals("未认证", text(merchant, R.id.edit_company_passauthent));
        menu(merchant, R.id.popuw_passAuthen);
        waitFor("the answer", () -> "认证申请已提交".equals(toast()));
        // The apply item sets the server's application flag to 1.
        assertEquals("1", com1.getString("isApplicationCertification"));
    }

    /** The employee rows on the screen, laid out. */
    static ListView accounts(AccountActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.lv_account);
        shadowOf(list).populateItems();
        return list;
    }

    static void reloaded(AccountActivity screen, int rows) {
        // Polls because the employee list reloads asynchronously after each change.
        waitFor(rows + " employees", () -> accounts(screen).getAdapter() != null && accounts(screen).getCount() == rows);
    }

    @Test
    public void managerAddsAnEmployee_makesHimManager_andDeletesHim() {
        MerchanActivity merchant = openMerchant("13900000002");
        menu(merchant, R.id.popuw_control);
        // The account screen is built through a controller from the intent the menu started, so
        // the test can pause and resume it around the registration.
        ActivityController<AccountActivity> control = Robolectric.buildActivity(AccountActivity.class, nextIntent()).setup();
        AccountActivity screen = control.get();
        reloaded(screen, 1);
        assertEquals("王经理", ((TextView) accounts(screen).getChildAt(0).findViewById(R.id.tv_account_username)).getText());

        click(screen, R.id.img_account_add);
        // Pausing here and resuming after registration mirrors leaving the screen and coming back
        // to it.
        control.pause();
        RegisterActivity register = next();
        assertEquals("添加员工账号", text(register, R.id.tv_header));
        AccountTest.register(register, "13900000009", "654321");
        control.resume();
        reloaded(screen, 2);
        View added = accounts(screen).getChildAt(1);
        assertEquals("13900000009", ((TextView) added.findViewById(R.id.tv_account_call)).getText());
        // A new employee starts with the ordinary-staff image selected.
        assertTrue(added.findViewById(R.id.img_accountitem_putong).isSelected());

        // Making him manager asks for confirmation; yes changes his role on the server.
        click(added.findViewById(R.id.img_accountitem_control));
        assertEquals("是否设置为管理员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        waitFor("the new role", () -> accounts(screen).getChildAt(1).findViewById(R.id.img_accountitem_control).isSelected());
        assertEquals("修改成功", toast());

        ListView list = accounts(screen);
        // Calls the long-click listener directly for position 1, the new employee.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        assertEquals("是否删除此员工", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        waitFor("the delete", () -> "删除成功".equals(toast()));
        reloaded(screen, 1);

        // His account stays, so adding his phone again is refused and the form stays open.
        click(screen, R.id.img_account_add);
        RegisterDetailsActivity details = AccountTest.fillIn(next(), "13900000009", "654321");
        waitFor("the refusal", () -> "该手机号码已注册".equals(toast()));
        assertFalse(details.isFinishing());
        // His login still works after he is removed from the company.
        AccountTest.logIn("13900000009", "654321");
    }

    @Test
    public void theOnlyManagerCanNeitherStepDownNorDeleteHimself() {
        MerchanActivity merchant = openMerchant("13900000002");
        menu(merchant, R.id.popuw_control);
        AccountActivity screen = next();
        reloaded(screen, 1);
        // Asking the only manager to become ordinary staff is refused after the confirmation.
        click(accounts(screen).getChildAt(0).findViewById(R.id.img_accountitem_putong));
        assertEquals("是否设置为普通员工", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        waitFor("the refusal", () -> "操作无效，请先指定新的管理员".equals(toast()));

        ListView list = accounts(screen);
        // Long-clicking position 0, the manager himself, and confirming is refused too, and the
        // list keeps 1 row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        waitFor("the refusal", () -> "操作无效，您不能删除自身账号".equals(toast()));
        reloaded(screen, 1);
    }

    @Test
    public void buyerFindsACompany_collectsIt_thenUncollects() {
        AccountTest.logIn();
        AllSearchActivity results = SearchTest.search("津门");
        click(results, R.id.layout_buines);
        // The company tab uses the shared rows helper, so 2 means one company plus the header.
        ListView rows = rows(tab(results, BuinessFragment.class));
        waitFor("the companies", () -> rows.getAdapter() != null && rows.getCount() == 2);
        shadowOf(rows).performItemClick(1);
        MerchanDeatilActivity detail = next();
        waitFor("the detail", () -> !text(detail, R.id.edit_company_name).isEmpty());
        assertEquals("津门拆车件商行", text(detail, R.id.edit_company_name));
        assertEquals("未认证", text(detail, R.id.edit_statu));

        click(detail, R.id.image_business_collection);
        waitFor("the collect", () -> "收藏成功".equals(toast()));
        assertEquals(R.drawable.icon_collect2, drawn(detail, R.id.image_business_collection));

        // Collecting a company writes a model "1" collection whose reference is the company's
        // rowkey.
        assertEquals("com2", server.find("collections", "model", "1").getString("reference"));

        click(detail, R.id.image_business_collection);
        waitFor("the un-collect", () -> "取消收藏".equals(toast()));
        assertEquals(R.drawable.icon_collect1, drawn(detail, R.id.image_business_collection));
        // Uncollecting removes that row, which leaves the table empty.
        assertTrue(server.table("collections").isEmpty());
    }
}
