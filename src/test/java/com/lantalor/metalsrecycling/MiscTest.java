/*
 * Drives the app end to end under Robolectric for the screens outside the order flow: the online
 * chat, the background token-check service, four activities that no button reaches, the update
 * dialog and the local SQLite database. Each test goes through helpers inherited from AppTest
 * (click, next, waitFor, server, toast) and checks both what the screens show and what the test
 * server stored. The static helpers messages and name read the chat list by position. They skip
 * position 0, so their indexes match each other.
 */
package com.lantalor.metalsrecycling;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantalor.metalsrecycling.api.f.DatabaseHelper;
import com.lantalor.metalsrecycling.api.model.ChatMsgEntity;
import com.lantalor.metalsrecycling.service.KeepOnlineService;
import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.order.PlayActivity;
import com.lantalor.metalsrecycling.ui.setting.LocationActivity;
import com.lantalor.metalsrecycling.ui.setting.ManagerActivity;
import com.lantalor.metalsrecycling.ui.setting.OnLineMsgActivity;
import com.lantalor.metalsrecycling.ui.setting.ServiceMsgActivity;
import com.lantalor.metalsrecycling.ui.setting.UserManagerActivity;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online messages, KeepOnlineService, the screens that no button opens, the update check and the local database. */
public class MiscTest extends AppTest {

    /** The messages the chat lists, top to bottom. */
    static List<String> messages(OnLineMsgActivity chat) {
        // The pull-to-refresh widget wraps an ordinary ListView; getRefreshableView returns that
        // inner list, which holds the rows.
        ListView rows = ((PullToRefreshListView) chat.findViewById(R.id.listview)).getRefreshableView();
        List<String> texts = new ArrayList<>();
        // Position 0 is never read as a message, so a list whose count is 6 yields 5 texts, at
        // indexes 0 to 4 of the result.
        for (int i = 1; i < rows.getCount(); i++) {
            texts.add(((ChatMsgEntity) rows.getItemAtPosition(i)).getMsg());
        }
        return texts;
    }

    /** The name a chat row shows. */
    static String name(OnLineMsgActivity chat, int row) {
        ListView rows = ((PullToRefreshListView) chat.findViewById(R.id.listview)).getRefreshableView();
        // The row index is shifted by one, as in messages, so name(chat, 1) matches
        // messages(chat).get(1). A null convertView makes the adapter build a fresh row view to
        // read the name from.
        return ((TextView) rows.getAdapter().getView(row + 1, null, rows).findViewById(R.id.tv_username)).getText().toString();
    }

    /**
     * The id must name a TextView inside the dialog's content; the cast and getText rely on that.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineMessages_newestFirst_olderOnPullDown_sentMessageStoredAndShown() {
        AccountTest.logIn();
        UIActivity home = StartTest.startToHome();
        click(home, R.id.foot_bar_im);
        click(home, R.id.layout_message);
        OnLineMsgActivity chat = next();
        assertEquals("在线客服", text(chat, R.id.tv_header));
        // The first load is expected to bring exactly five messages, the newest one last.
        waitFor("the newest messages", () -> messages(chat).size() == 5);
        assertEquals("北京市朝阳区建国路88号", messages(chat).get(4));
        // Row 1 and row 4 show different sender names, so both the service side and the user's
        // side of the conversation are checked.
        assertEquals("在线客服", name(chat, 1));
        assertEquals("张伟", name(chat, 4));

        // The call must report that a pull was started; the older page then arrives above the rows
        // already shown, giving six in all.
        assertTrue(((PullToRefreshListView) chat.findViewById(R.id.listview)).pullDownToRefresh());
        waitFor("the older page", () -> messages(chat).size() == 6);
        assertTrue(messages(chat).get(0).startsWith("您好，欢迎使用金属回收平台"));

        type(chat, R.id.et_sendmessage, "请问明天能上门吗？");
        click(chat, R.id.btn_send);
        // After sending, the list is expected to hold five messages again, with the sent text last
        // and the input box cleared.
        waitFor("the sent message", () -> messages(chat).size() == 5);
        assertEquals("请问明天能上门吗？", messages(chat).get(4));
        assertEquals("", text(chat, R.id.et_sendmessage));
        // The server side is checked too: the stored message, found by its Msg text, carries the
        // signed-in user's name as its sender.
        assertEquals("张伟", server.find("messages", "Msg", "请问明天能上门吗？").getString("KeyFrom"));
    }

    @Test
    public void keepOnlineService_startedByTheTabHost_checksTheTokenWhileSignedIn_stopsAfterLogout() {
        AccountTest.logIn();
        UIActivity home = AccountTest.mineTab();
        // getNextStartedService takes the next queued start request from the shadow application.
        // Checking its class shows that the tab host asked for the service, and resolveService
        // checks that the manifest declares it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(KeepOnlineService.class.getName(), intent.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0));
        // A start request does not run the service here, so the test builds it from the captured
        // intent; startCommand passes flags 0 and start id 1.
        ServiceController<KeepOnlineService> service = Robolectric.buildService(KeepOnlineService.class, intent)
                .create().startCommand(0, 1);
        // Waits until user 501's row on the server records a token check.
        waitFor("a token check", () -> server.find("users", "ID", "501").getString("lastCheck") != null);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        UserManagerActivity profile = AccountTest.profile(home);
        click(profile, R.id.exit_login);
        waitFor("logout", profile::isFinishing);
        // After logout the service must stop itself; destroy then runs its teardown so nothing
        // keeps running into the next test.
        waitFor("the service to stop", () -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void screensThatNoButtonOpens_showWhole() {
        for (Class<?> screen : Arrays.asList(ServiceMsgActivity.class, LocationActivity.class, ManagerActivity.class, PlayActivity.class)) {
            // A non-null resolveActivity means that the activity is declared in the manifest, even
            // though no button opens it.
            assertNotNull(screen.getSimpleName() + " declared", new Intent(RuntimeEnvironment.getApplication(), screen)
                    .resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        ManagerActivity manager = start(ManagerActivity.class);
        assertEquals("商家管理", text(manager, R.id.tv_header));
        // Nothing on the manager screen links to the messages screen, so the navigator is called
        // directly.
        ActivityNavigator.openServiceMessages(manager);
        ServiceMsgActivity messages = next();
        assertEquals("我的消息", text(messages, R.id.tv_header));
        assertEquals("新消息", text(messages, R.id.tv_new_manage));
        assertEquals("服务消息", text(messages, R.id.tv_server_manage));
        assertEquals("最近消息", text(messages, R.id.tv_lately_manage));
        assertEquals("物流消息", text(messages, R.id.tv_logistics_manage));
        click(messages, R.id.layout_logistics_manage);
        // Tapping the logistics entry must start no activity.
        assertNull(nextIntent());
        // These two screens must stay open after being started on their own.
        assertFalse(start(LocationActivity.class).isFinishing());
        assertFalse(start(PlayActivity.class).isFinishing());
    }

    @Test
    public void theTabHostShowsTheUpdate_downloadFailsOnTheMissingPackage() {
        StartTest.startToTabs();
        UpdateDialog dialog = StartTest.updateDialog();
        assertTrue(dialog.isShowing());
        assertEquals("软件版本更新", text(dialog, R.id.dialog_title));
        assertEquals("有最新的软件包哦，亲快下载吧~", text(dialog, R.id.dialog_message));
        assertEquals("以后再说", text(dialog, R.id.dialog_cancel_button));
        assertEquals("确认下载", text(dialog, R.id.dialog_ok_button));
        // Confirming closes the update dialog and opens a second dialog with a progress bar, which
        // getLatestDialog returns as the most recently shown dialog.
        click(dialog.findViewById(R.id.dialog_ok_button));
        assertFalse(dialog.isShowing());
        Dialog download = ShadowDialog.getLatestDialog();
        assertNotNull(download.findViewById(R.id.download_pb));
        // The download is expected to fail and announce this in a toast, and its dialog must then
        // be closed.
        waitFor("the download to fail", () -> "下载失败，请检查网络和SD卡".equals(toast()));
        assertFalse(download.isShowing());
    }

    @Test
    public void localDatabase_holdsItsSchema_helpersWork() {
        // The helper hands out one shared instance, which closeDatabase at the end of the test
        // shuts.
        SQLiteDatabase db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals("metalsData.db", new File(db.getPath()).getName());
        // The name filter leaves out the android_metadata table, which Android adds to every
        // database. Only the schema's own 17 tables are counted, then its 17 indexes named with
        // the idx prefix.
        assertEquals(17, count(db, "select count(*) from sqlite_master where type = ? and name not like ?", "table", "%metadata"));
        assertEquals(17, count(db, "select count(*) from sqlite_master where type = ? and name like ?", "index", "idx%"));

        db.beginTransaction();
        // group is quoted with backticks because GROUP is a SQL keyword.
        db.execSQL("insert into base_customer (id, name, `group`) values (?, ?, ?)", new Object[]{"c1", "张伟", "vip"});
        // No setTransactionSuccessful came first, so ending the transaction rolls the insert back
        // and the count below is 0.
        DatabaseHelper.endTransaction(db);
        assertEquals(0, count(db, "select count(*) from base_customer where id = ?", "c1"));
        db.beginTransaction();
        db.execSQL("insert into base_customer (id, name, `group`) values (?, ?, ?)", new Object[]{"c1", "张伟", "vip"});
        db.setTransactionSuccessful();
        // This time the transaction was marked successful, so the same insert is kept and exactly
        // one vip customer exists.
        DatabaseHelper.endTransaction(db);
        assertEquals(1, count(db, "select count(*) from base_customer where `group` = ?", "vip"));

        DatabaseHelper.closeDatabase();
        assertFalse(db.isOpen());
    }

    /** Runs a count query and closes its cursor with the helper. */
    private static int count(SQLiteDatabase db, String sql, String... args) {
        // moveToFirst moves to the single result row, and getInt(0) reads its only column. The
        // assertion then checks that closeCursor really closed the cursor.
        Cursor cursor = db.rawQuery(sql, args);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        DatabaseHelper.closeCursor(cursor);
        assertTrue(cursor.isClosed());
        return n;
    }
}
