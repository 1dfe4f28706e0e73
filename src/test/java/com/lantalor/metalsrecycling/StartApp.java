package com.lantalor.metalsrecycling;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.ui.UIActivity;

import org.junit.Test;

/**
 * The start command (README): starts the replacement server and the app from its launcher, goes through the
 * guide, the splash and the update dialog to the home tab as a user does, and prints what the home tab shows.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTest {

    @Test
    public void startToTheHomeTab() {
        UIActivity home = StartTest.startToHome();
        System.out.println("update dialog at the start, closed with 以后再说: ["
                + text(StartTest.updateDialog().getWindow().getDecorView(), R.id.dialog_title) + "]");
        final ListView list = (ListView) home.findViewById(R.id.listView);
        waitFor("the home feed", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        ViewPager banner = (ViewPager) home.findViewById(R.id.viewpager_banner);
        ViewGroup dots = (ViewGroup) home.findViewById(R.id.ll_point_group);
        System.out.println("== home tab, city: [" + text(home, R.id.tv_city) + "]");
        System.out.println("banner pictures: " + dots.getChildCount() + " (pager pages: "
                + (banner.getAdapter() == null ? 0 : banner.getAdapter().getCount()) + ")");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item == null) {
                continue;
            }
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("row " + i + ": " + texts(row));
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
