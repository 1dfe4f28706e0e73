/*
 * Attaches CarScrapActivity's public view fields to views in its content layout and sends clicks
 * on the three tab labels and the progress label to its onClick. Each view is looked up by id as a
 * required view, cast to its field type and stored on the target. unbind later clears every field
 * that bind set.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class CarScrapActivity$$ViewBinder<T extends CarScrapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each tab label gets both a field and a debounced click listener; unbind clears the
        // field, but the listener stays attached.
        view = finder.findRequiredView(source, R.id.tv_car_scrap, "field 'tvCarScrap' and method 'onClick'");
        target.tvCarScrap = (TextView) finder.castView(view, R.id.tv_car_scrap, "field 'tvCarScrap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_battery_handling, "field 'tvBatteryHandling' and method 'onClick'");
        target.tvBatteryHandling = (TextView) finder.castView(view, R.id.tv_battery_handling, "field 'tvBatteryHandling'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_parts_sell, "field 'tvpartsSell' and method 'onClick'");
        target.tvpartsSell = (TextView) finder.castView(view, R.id.tv_parts_sell, "field 'tvpartsSell'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views without a listener are bound only as fields, because the indicator image, pager
        // and tab containers are driven from the activity's code rather than by clicks.
        view = (View) finder.findRequiredView(source, R.id.daily_layout_image, "field 'daily_layout_image'");
        target.daily_layout_image = (ImageView) finder.castView(view, R.id.daily_layout_image, "field 'daily_layout_image'");
        view = (View) finder.findRequiredView(source, R.id.vp_scap, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.vp_scap, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.layout_tab_image, "field 'layout'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout_tab_image, "field 'layout'");
        // layout_tab is declared as a plain View, so findRequiredView's result is stored without
        // castView.
        target.layout_tab = (View) finder.findRequiredView(source, R.id.layout_tab, "field 'layout_tab'");
        // The progress label is bound both as a field and for clicks, which open the progress
        // screen.
        view = finder.findRequiredView(source, R.id.tv_carScrap_progress, "field 'mTextView_progress' and method 'onClick'");
        target.mTextView_progress = (TextView) finder.castView(view, R.id.tv_carScrap_progress, "field 'mTextView_progress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All eight fields set in bind are cleared here, so each field added to bind needs a
        // matching line.
        target.tvCarScrap = null;
        target.tvBatteryHandling = null;
        target.tvpartsSell = null;
        target.daily_layout_image = null;
        target.viewPager = null;
        target.layout = null;
        target.layout_tab = null;
        target.mTextView_progress = null;
    }
}
