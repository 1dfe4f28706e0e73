/*
 * Robolectric tests of the buyer's collections screen, run on the AppTest base and a fake server
 * whose tables they fill and then read. Data reaches the screen in one of two ways: collectSome
 * taps the collect button on four detail screens, and collectedOnServer writes fittings or
 * companies, with their collection rows, straight into the tables for the paging case.
 * openCollections logs in through MerchantTest.openFromMine and waits for the tabs. showTab, rows
 * and name then read a tab's list, where position 0 is a header, so a tab holding n items counts n
 * + 1. Each test fills its data before it opens the screen.
 */
package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantalor.metalsrecycling.api.nowmodel.ShopCollectionModel;
import com.lantalor.metalsrecycling.ui.business.MerchanDeatilActivity;
import com.lantalor.metalsrecycling.ui.collection.CollectionActivity;
import com.lantalor.metalsrecycling.ui.collection.CollectionBusinessFragment;
import com.lantalor.metalsrecycling.ui.collection.CollectionGoodsFragment;
import com.lantalor.metalsrecycling.ui.collection.FactoryFragment;
import com.lantalor.metalsrecycling.ui.demolitionfactory.FactoryDetailActivity;
import com.lantalor.metalsrecycling.ui.supermarket.AccessGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collections: the three tabs (paged, rows open their details) and edit mode. */
public class CollectionTest extends AppTest {

    /**
     * Builds an explicit intent for a detail screen with one string extra. Callers chain further
     * extras onto it, as the company screen needs type 1 beside its rowkey.
     */
    private static Intent detail(Class<? extends Activity> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /** Opens a detail screen, waits for it to load and taps its collect button. */
    static void collect(Intent detail, int button) {
        Activity screen = start(detail);
        // The tap is made only after loading has ended, so it acts on a loaded detail.
        waitFor("the detail", () -> !loading());
        click(screen, button);
        // The 收藏成功 toast marks the server's answer, so the next collect does not begin before this
        // one is stored.
        waitFor("the collect", () -> "收藏成功".equals(toast()));
    }

    /** The buyer collects goods fit1 and fit2, company com2 and factory fac1 on their detail screens. */
    static void collectSome() {
        // Collecting needs a logged-in user.
        AccountTest.logIn();
        collect(detail(AccessGoodsDetailActivity.class, "id", "1"), R.id.layout_collection);
        collect(detail(AccessGoodsDetailActivity.class, "id", "2"), R.id.layout_collection);
        // The company screen is keyed by rowkey instead of id, also takes type 1, and its collect
        // button has its own view id.
        collect(detail(MerchanDeatilActivity.class, "rowkey", "com2").putExtra("type", 1), R.id.image_business_collection);
        // The factory screen reads its key from the upper-case ID extra.
        collect(detail(FactoryDetailActivity.class, "ID", "1"), R.id.layout_collection);
    }

    /** The buyer's Mine → 我的收藏, its tabs in place and the goods tab loaded. */
    static CollectionActivity openCollections() {
        // openFromMine logs in with this phone and taps the Mine tab's collection entry.
        CollectionActivity collections = MerchantTest.openFromMine("13900000001", R.id.layout_collection);
        // Waits for the factory tab's fragment and its view, and for loading to end. rows()
        // dereferences getView(), so calling it earlier would fail on a null view.
        waitFor("the tabs", () -> tab(collections, FactoryFragment.class) != null
                && tab(collections, FactoryFragment.class).getView() != null
                && !loading());
        return collections;
    }

    static ListView rows(CollectionActivity collections, Class<? extends Fragment> tab) {
        // Delegates to MerchantTest.rows, which lays the tab's pull-to-refresh list out so its
        // children can be read.
        return MerchantTest.rows(tab(collections, tab));
    }

    static ListView showTab(CollectionActivity collections, int button, Class<? extends Fragment> tab, int rows) {
        click(collections, button);
        // The header row at position 0 adds one to the count. For example, 2 collected goods means
        // waiting for a count of 3.
        waitFor(rows + " rows", () -> !loading() && rows(collections, tab).getCount() == rows + 1);
        return rows(collections, tab);
    }

    static String name(ListView list, int row) {
        // Reads a laid-out child by index, so row 1 is the first item after the header. The list
        // must already be populated, as rows() does.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    @Test
    public void theTabsListWhatWasCollected_andRowsOpenTheirDetails() {
        collectSome();
        CollectionActivity collections = openCollections();

        // Row 1 holds goods id 2, the later of the two collected, as the intent check below shows.
        ListView goods = showTab(collections, R.id.tv_goods, CollectionGoodsFragment.class, 2);
        assertEquals("丰田凯美瑞发动机总成", name(goods, 1));
        shadowOf(goods).performItemClick(1);
        // Tapping a goods row opens its detail with the goods id in the id extra.
        assertEquals("2", nextIntent().getStringExtra("id"));

        ListView companies = showTab(collections, R.id.tv_business, CollectionBusinessFragment.class, 1);
        assertEquals("津门拆车件商行", name(companies, 1));
        shadowOf(companies).performItemClick(1);
        // The company row is checked by waiting for the opened screen's loaded name, not by
        // reading intent extras.
        MerchanDeatilActivity company = next();
        waitFor("the company", () -> "津门拆车件商行".equals(text(company, R.id.edit_company_name)));

        ListView factories = showTab(collections, R.id.tv_factory, FactoryFragment.class, 1);
        assertEquals("京华报废汽车拆解厂", name(factories, 1));
        shadowOf(factories).performItemClick(1);
        // A factory row passes its key under ID, the same extra collectSome used to open factory
        // 1.
        assertEquals("1", nextIntent().getStringExtra("ID"));
    }

    /** More collections than a page holds: the server gets them directly (a detail screen collects one at a time). */
    static void collectedOnServer(String model, int count) {
        // Each pass adds one item and one collection row that points at it by the same key, so
        // count passes give count collection rows for user 501.
        for (int i = 0; i < count; i++) {
            JSONObject thing = new JSONObject();
            // Keys are unique per model and index. For example, model "1" with i = 0 gives many10,
            // and model "1" with i = 10 gives many110.
            String key = "many" + model + i;
            // Model "0" writes a goods row with capitalised fields into fittings; any other model
            // writes a company with lower-case fields.
            if ("0".equals(model)) {
                thing.put("ID", server.nextId());
                thing.put("RowKey", key);
                thing.put("Title", "配件" + i);
                server.table("fittings").add(thing);
            } else {
                thing.put("id", server.nextId());
                thing.put("rowkey", key);
                thing.put("companyName", "商家" + i);
                server.table("companies").add(thing);
            }
            JSONObject row = new JSONObject();
            row.put("id", server.nextId());
            // These rows only appear on the screen if 501 is the id of the user openCollections
            // logs in as.
            row.put("userId", "501");
            row.put("model", model);
            row.put("reference", key);
            row.put("target", key);
            server.table("collections").add(row);
        }
    }

    static void nextPage(CollectionActivity collections, Class<? extends Fragment> tab, int rows) {
        // The assertion below requires pullUpToRefresh on the tab's lv_find_doc list to report
        // true.
        View list = tab(collections, tab).getView().findViewById(R.id.lv_find_doc);
        assertTrue(((PullToRefreshListView) list).pullUpToRefresh());
        waitFor("the next page", () -> !loading());
        // With 12 items and a first page of 10, the second page adds 2, giving 12 + 1 header = 13.
        // A page appended twice would exceed that.
        assertEquals(rows + 1, rows(collections, tab).getCount());
    }

    @Test
    public void aNextPageAddsItsRowsOnce() {
        // Twelve goods and twelve companies: two more of each than the first page of 10 shows.
        collectedOnServer("0", 12);
        collectedOnServer("1", 12);
        // Key many10 is model "1" with index 0, which is company 商家0. It is the only company given
        // an address.
        server.find("companies", "rowkey", "many10").put("address", "天津市");
        CollectionActivity collections = openCollections();
        showTab(collections, R.id.tv_goods, CollectionGoodsFragment.class, 10);
        nextPage(collections, CollectionGoodsFragment.class, 12);
        showTab(collections, R.id.tv_business, CollectionBusinessFragment.class, 10);
        nextPage(collections, CollectionBusinessFragment.class, 12);

        // A row that showed an address, reused for a company without one, shows none.
        ListView companies = rows(collections, CollectionBusinessFragment.class);
        // Scans from position 1, just past the header, to find where 商家0 landed.
        int withAddress = 1;
        while (!"商家0".equals(((ShopCollectionModel) companies.getItemAtPosition(withAddress)).getCompanyName())) {
            withAddress++;
        }
        // Builds a fresh row for 商家0, then passes that same view back as convertView for another
        // company: position 2 if 商家0 sits at 1, otherwise position 1. That other company has no
        // address.
        View row = companies.getAdapter().getView(withAddress, null, companies);
        companies.getAdapter().getView(withAddress == 1 ? 2 : 1, row, companies);
        // The reused view must have cleared its address, not kept 天津市.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_country)).getText().toString());
    }

    static void confirmDelete(CollectionActivity collections, Class<? extends Fragment> tab) {
        // Taps the tab's delete button. The latest alert dialog is its confirmation, and its
        // positive button goes ahead.
        click(tab(collections, tab).getView().findViewById(R.id.tv_delete));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你确定删除?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 删除成功 marks the server's answer to the delete.
        waitFor("the delete", () -> "删除成功".equals(toast()));
    }

    @Test
    public void editModeDeletesTickedRows_orAll_andNothingTickedIsRefused() {
        collectSome();
        CollectionActivity collections = openCollections();
        // Edit mode switches the header button's label to 完成.
        click(collections, R.id.tv_edit);
        assertEquals("完成", text(collections, R.id.tv_edit));

        ListView goods = showTab(collections, R.id.tv_goods, CollectionGoodsFragment.class, 2);
        // Deleting with nothing ticked is refused with a toast.
        click(tab(collections, CollectionGoodsFragment.class).getView().findViewById(R.id.tv_delete));
        assertEquals("请先选择删除的商品", toast());
        // In edit mode, this tap on row 1 is what ticks the row for deletion.
        shadowOf(goods).performItemClick(1);
        confirmDelete(collections, CollectionGoodsFragment.class);
        // One goods item is left, which counts 2 with the header; the remaining row is the other
        // collected goods.
        waitFor("the reload", () -> rows(collections, CollectionGoodsFragment.class).getCount() == 2);
        assertEquals("大众朗逸原厂前大灯", name(rows(collections, CollectionGoodsFragment.class), 1));

        showTab(collections, R.id.tv_business, CollectionBusinessFragment.class, 1);
        // all_chekbox ticks every company row, so the single company collected is deleted.
        click(tab(collections, CollectionBusinessFragment.class).getView().findViewById(R.id.all_chekbox));
        confirmDelete(collections, CollectionBusinessFragment.class);
        waitFor("the reload", () -> rows(collections, CollectionBusinessFragment.class).getCount() == 1);
        // No collection row with model "1" remains on the server, so select-all removed the
        // company collection there as well.
        assertFalse(server.table("collections").stream().anyMatch(row -> "1".equals(row.getString("model"))));
    }
}
