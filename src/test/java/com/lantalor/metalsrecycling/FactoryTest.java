/*
 * Robolectric tests of the demolition-factory list and detail screens, run against the fake
 * server's factories table. openFactories enters from the home tab's factory entry and waits for a
 * first page. names reads the ChopFactoryModel at each position below the header, and expect polls
 * that count because pages and searches arrive asynchronously. openFirst taps the first row and
 * waits for the detail's name. The collect test logs in first; the detail test, logged out,
 * expects the login screen instead.
 */
package com.lantalor.metalsrecycling;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.lantalor.metalsrecycling.api.model.ChopFactoryModel;
import com.lantalor.metalsrecycling.ui.demolitionfactory.DlFactoryActivity;
import com.lantalor.metalsrecycling.ui.demolitionfactory.FactoryDetailActivity;
import com.lantalor.metalsrecycling.ui.setting.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Demolition factories: the list (paging, search, screen and sort popups), a factory's detail, collecting it. */
public class FactoryTest extends AppTest {

    /** From the home tab's 拆解厂 entry to the factory list, its first page shown. */
    static DlFactoryActivity openFactories() {
        click(StartTest.startToHome(), R.id.layout_factory);
        DlFactoryActivity list = next();
        waitFor("the factories", () -> names(list).size() > 0);
        return list;
    }

    /** The factory names the list shows (below the pull indicator's header row). */
    static List<String> names(DlFactoryActivity list) {
        // refresh(list) gives the pull-to-refresh widget. Its inner ListView holds header views
        // first, so reading starts at getHeaderViewsCount.
        ListView rows = refresh(list).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = rows.getHeaderViewsCount(); i < rows.getCount(); i++) {
            // Reads the model bound to each position rather than a row view, so rows need not be
            // laid out.
            names.add(((ChopFactoryModel) rows.getItemAtPosition(i)).getCompayName());
        }
        return names;
    }

    /** Waits until the list holds that many rows. */
    static void expect(DlFactoryActivity list, int count) {
        // Polls instead of asserting once. A count of 0 waits for an empty list.
        waitFor(count + " factories", () -> names(list).size() == count);
    }

    /** Opens the list's first factory, its detail loaded. */
    static FactoryDetailActivity openFirst(DlFactoryActivity list) {
        openRow(list, 0);
        FactoryDetailActivity detail = next();
        // An empty tv_name means the detail has not loaded yet.
        waitFor("the factory", () -> !text(detail, R.id.tv_name).isEmpty());
        return detail;
    }

    @Test
    public void listPagesOnPullUp_reloadsOnPullDown_searchesByName() {
        // Adds copies of factory 1 under IDs 5 to 12. The table's own 4 factories plus these 8
        // make 12: a first page of 10 and a second page of 2.
        for (int i = 5; i <= 12; i++) {
            // Cloning first means the puts below leave factory 1 itself unchanged.
            JSONObject row = (JSONObject) server.find("factories", "ID", "1").clone();
            row.put("ID", String.valueOf(i));
            row.put("RowKey", "fac" + i);
            row.put("CompayName", "分厂" + i);
            server.table("factories").add(row);
        }
        DlFactoryActivity list = openFactories();
        assertEquals(10, names(list).size());
        assertEquals("京华报废汽车拆解厂", names(list).get(0));

        // Pull-up appends the second page, ending with 分厂12 as row 12.
        refresh(list).pullUpToRefresh();
        expect(list, 12);
        assertEquals("分厂12", names(list).get(11));
        // Pull-down reloads from the first page, bringing the list back to 10.
        refresh(list).pullDownToRefresh();
        expect(list, 10);

        // A name search narrows the list to the one factory matching 津港; a term that matches none
        // leaves it empty.
        type(list, R.id.et_search, "津港");
        click(list, R.id.img_search);
        expect(list, 1);
        assertEquals("津港汽车回收拆解中心", names(list).get(0));

        type(list, R.id.et_search, "没有这个厂");
        click(list, R.id.img_search);
        expect(list, 0);

        // Offline, a pull ends at once.
        HomeTabsTest.networkOff();
        // Without a network the pull is still accepted, but the refresh stops straight away.
        assertTrue(refresh(list).pullDownToRefresh());
        assertFalse(refresh(list).isRefreshing());
    }

    @Test
    public void screenAndSortPopupsSendWhatTheyChoose() {
        DlFactoryActivity list = openFactories();
        click(list, R.id.tv_sort);
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The sort popup keeps its layout_item2 section hidden.
        assertEquals(View.GONE, sort.getContentView().findViewById(R.id.layout_item2).getVisibility());
        // Ticking the qualified box and confirming keeps 3 of the 4 factories and drops 冀北再生资源拆解厂.
        click(sort.getContentView().findViewById(R.id.check_factory_qualifications_sreen_yes));
        click(sort.getContentView().findViewById(R.id.dialog_ok_button));
        expect(list, 3);
        assertFalse(names(list).contains("冀北再生资源拆解厂"));

        // 取消 sends 有资质 unticked, and an unticked box filters nothing: the whole list again.
        click(list, R.id.tv_screen);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.dialog_cancel_button));
        expect(list, 4);
    }

    @Test
    public void detailShowsTheFactory_collectingAsksToLogIn() {
        FactoryDetailActivity detail = openFirst(openFactories());
        assertEquals("京华报废汽车拆解厂", text(detail, R.id.tv_name));
        assertEquals("010-80000001", text(detail, R.id.tv_mobile));
        assertEquals("北京市大兴区黄村镇", text(detail, R.id.tv_city));
        assertEquals("具备报废机动车回收拆解资质，提供上门拖车服务", text(detail, R.id.tv_remark));
        // Both yes boxes are checked, matching factory 1's flags in the data.
        assertTrue(((CheckBox) detail.findViewById(R.id.check_seniority_yes)).isChecked());
        assertTrue(((CheckBox) detail.findViewById(R.id.check_enterprise_certification_yes)).isChecked());
        // icon_collect1 is the not-collected picture; collecting switches it to icon_collect2.
        assertEquals(R.drawable.icon_collect1, drawn(detail, R.id.iamge_collection));
        waitForPicture(detail, R.id.imageView);

        // While logged out, collecting opens the login screen instead.
        click(detail, R.id.layout_collection);
        opened(LoginActivity.class);
    }

    @Test
    public void collectAndUncollect_followTheServer() {
        AccountTest.logIn();
        DlFactoryActivity list = openFactories();
        FactoryDetailActivity detail = openFirst(list);
        click(detail, R.id.layout_collection);
        waitFor("collected", () -> drawn(detail, R.id.iamge_collection) == R.drawable.icon_collect2);
        assertEquals("收藏成功", toast());
        // Reopening the detail shows the state the server stored, not just this one screen's
        // change.
        assertEquals(R.drawable.icon_collect2, drawn(openFirst(list), R.id.iamge_collection));

        // A second tap on the same screen uncollects the factory.
        click(detail, R.id.layout_collection);
        waitFor("not collected", () -> drawn(detail, R.id.iamge_collection) == R.drawable.icon_collect1);
        assertEquals("取消收藏", toast());
        assertEquals(R.drawable.icon_collect1, drawn(openFirst(list), R.id.iamge_collection));
    }
}
