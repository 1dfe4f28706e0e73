/*
 * Covers the search flow: the keyword screen with its stored history, and the results screen with
 * three list tabs. search() starts the app, types a keyword and waits until the merchants tab has
 * an adapter. tab(), count() and pull() then reach each tab's pull-to-refresh list through the
 * results pager's FragmentTabAdapter. more() clones a stored row so that paging has enough
 * matching records. The tests check the history, first pages and further pages, the detail each
 * tab opens, and the empty results with their message.
 */
package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantalor.metalsrecycling.adapter.FragmentTabAdapter;
import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.business.MerchanDeatilActivity;
import com.lantalor.metalsrecycling.ui.goodsList.GoodsDetaiActivity;
import com.lantalor.metalsrecycling.ui.search.AllSearchActivity;
import com.lantalor.metalsrecycling.ui.search.SeacherActivity;
import com.lantalor.metalsrecycling.ui.supermarket.AccessGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: the keyword screen with its history, and the results in three tabs (parts, purchases, merchants). */
public class SearchTest extends AppTest {

    /** From the home tab's search bar to the keyword screen. */
    static SeacherActivity openSearch(UIActivity home) {
        click(home, R.id.layout_seacher_view);
        return next();
    }

    /** Types a keyword, searches, and returns the results screen with its three tabs loaded. */
    static AllSearchActivity search(String keyword) {
        // Each search starts the app from the launcher, so every call gets its own home tab.
        SeacherActivity screen = openSearch(StartTest.startToHome());
        type(screen, R.id.et_search, keyword);
        click(screen, R.id.tv_search);
        AllSearchActivity results = next();
        // tab() is called twice because it returns null until the adapter and the merchants page
        // exist; the first call guards the second.
        waitFor("the results", () -> tab(results, 2) != null && tab(results, 2).getAdapter() != null);
        return results;
    }

    /** The list of a results tab: 0 parts goods, 1 purchases, 2 merchants; null while the tabs are not set up yet. */
    static ListView tab(AllSearchActivity results, int index) {
        // The adapter is null until the results screen has set up its tabs.
        if (results.vpBusiness.getAdapter() == null) {
            return null;
        }
        View page = ((FragmentTabAdapter) results.vpBusiness.getAdapter()).getItem(index).getView();
        // The page view is null until its fragment has been created.
        return page == null ? null : ((PullToRefreshListView) page.findViewById(R.id.lv_refresh)).getRefreshableView();
    }

    static int count(AllSearchActivity results, int index) {
        ListView list = tab(results, index);
        // The header views are taken off, so a loaded list with no matches counts 0. Unlike tab(),
        // this does not tolerate a null list.
        return list.getCount() - list.getHeaderViewsCount();
    }

    static PullToRefreshListView pull(AllSearchActivity results, int index) {
        // Unlike tab(), there is no null check here, so this may only be used after search() has
        // waited for the tabs.
        return (PullToRefreshListView) ((FragmentTabAdapter) results.vpBusiness.getAdapter()).getItem(index)
                .getView().findViewById(R.id.lv_refresh);
    }

    static void expect(AllSearchActivity results, int index, int rows) {
        waitFor(rows + " rows in tab " + index, () -> count(results, index) == rows);
    }

    /** Adds copies of a stored record, each under a new key and with the keyword in its name. */
    static void more(String kind, String idKey, String keyKey, String nameKey, String name, int copies) {
        // The first stored row of the table is the template, so the table must not be empty.
        JSONObject first = server.snapshot(kind).get(0);
        for (int i = 1; i <= copies; i++) {
            JSONObject row = (JSONObject) first.clone();
            // Copies get ids 100+i. For example, six copies get ids 101 to 106, keys from kind+i
            // such as "fittings1", and names such as "铜芯电缆1".
            row.put(idKey, String.valueOf(100 + i));
            row.put(keyKey, kind + i);
            row.put(nameKey, name + i);
            server.table(kind).add(row);
        }
    }

    @Test
    public void keywordIsKeptInTheHistory_shownNextTime_clearable_emptyDoesNothing() {
        UIActivity home = StartTest.startToHome();
        SeacherActivity screen = openSearch(home);
        // No keyword has been stored yet, so the history block starts hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_seach).getVisibility());
        type(screen, R.id.et_search, "  ");
        click(screen, R.id.tv_search);
        // A keyword of only spaces starts no results screen.
        assertNull(nextIntent());

        type(screen, R.id.et_search, "废钢");
        click(screen, R.id.tv_search);
        Intent results = opened(AllSearchActivity.class);
        assertEquals("废钢", results.getStringExtra("search"));
        // Once the results screen returns, even cancelled, the keyword screen finishes itself.
        shadowOf(screen).receiveResult(results, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());

        screen = openSearch(home);
        // A fresh keyword screen shows the keyword stored by the search before.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_seach).getVisibility());
        ListView history = (ListView) screen.findViewById(R.id.listView);
        assertEquals("废钢", history.getItemAtPosition(0));
        // Tapping a history entry searches with that keyword, without typing.
        history.performItemClick(null, 0, 0);
        assertEquals("废钢", nextIntent().getStringExtra("search"));
        type(screen, R.id.et_search, "铜");
        click(screen, R.id.tv_search);
        opened(AllSearchActivity.class);
        // A new keyword screen lists two stored keywords, 废钢 and 铜.
        assertEquals(2, ((ListView) openSearch(home).findViewById(R.id.listView)).getCount());

        click(screen, R.id.btn_clear);
        assertEquals(View.GONE, screen.findViewById(R.id.layout_seach).getVisibility());
        // The clearing persists: a newly opened keyword screen also hides the history.
        assertEquals(View.GONE, openSearch(home).findViewById(R.id.layout_seach).getVisibility());
    }

    @Test
    public void resultsInThreeTabs_pagedAndOpeningTheirDetails() {
        more("fittings", "ID", "RowKey", "Title", "铜芯电缆", 6);
        more("purchases", "id", "rowkey", "title", "收购铜", 11);
        more("companies", "id", "rowkey", "companyName", "铜业", 11);
        AllSearchActivity results = search("铜");
        // The first pages differ by tab: parts show 5 of their 6 matches, while purchases and
        // merchants show 10 each.
        expect(results, 0, 5);
        expect(results, 1, 10);
        expect(results, 2, 10);

        pull(results, 0).pullUpToRefresh();
        expect(results, 0, 6);
        pull(results, 1).pullUpToRefresh();
        // Twelve purchases means one stored row matches 铜 besides the eleven copies.
        expect(results, 1, 12);
        pull(results, 2).pullUpToRefresh();
        expect(results, 2, 11);
        // Pulling down reloads from the first page, so the purchase tab drops back to 10.
        pull(results, 1).pullDownToRefresh();
        expect(results, 1, 10);

        // Position 1 is the first data row. Parts and purchases list their last added copy first
        // (106 and 111), while merchants list the first copy, companies1.
        tab(results, 0).performItemClick(null, 1, 0);
        Intent detail = opened(AccessGoodsDetailActivity.class);
        assertEquals("106", detail.getStringExtra("id"));
        tab(results, 1).performItemClick(null, 1, 0);
        detail = opened(GoodsDetaiActivity.class);
        assertEquals("111", detail.getStringExtra("id"));
        tab(results, 2).performItemClick(null, 1, 0);
        detail = opened(MerchanDeatilActivity.class);
        assertEquals("companies1", detail.getStringExtra("rowkey"));
    }

    @Test
    public void keywordMatchingNothingShowsEmptyTabs() {
        AllSearchActivity results = search("废铜");
        // 废铜 matches one stored purchase, so the tabs have loaded before the second search.
        expect(results, 1, 1);
        type(results, R.id.et_search, "没有这种货");
        click(results, R.id.tv_search);
        // A search typed on the results screen replaces every tab's contents.
        expect(results, 1, 0);
        waitFor("all three tabs", () -> !loading());
        for (int index = 0; index < 3; index++) {
            assertEquals(0, count(results, index));
            // Resetting toasts keeps the wait from seeing the previous tab's message.
            ShadowToast.reset();
            pull(results, index).pullUpToRefresh();
            waitFor("the empty message", () -> "暂无数据".equals(toast()));
        }
    }
}
