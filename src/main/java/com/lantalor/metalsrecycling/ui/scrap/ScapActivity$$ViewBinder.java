/*
 * Connects ScapActivity's view fields to layout views by id and routes clicks on the three tab
 * labels to its onClick. bind must run after the activity's content view is set, because each
 * lookup is required. unbind clears the same six fields so the activity stops holding the views.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class ScapActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.scrap.ScapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so renaming a
    // layout id or a field means keeping this text in step.
    view = finder.findRequiredView(source, R.id.tv_car_scrap, "field 'tvCarScrap' and method 'onClick'");
    target.tvCarScrap = finder.castView(view, R.id.tv_car_scrap, "field 'tvCarScrap'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_battery_handling, "field 'tvBatteryHandling' and method 'onClick'");
    target.tvBatteryHandling = finder.castView(view, R.id.tv_battery_handling, "field 'tvBatteryHandling'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_parts_sell, "field 'tvpartsSell' and method 'onClick'");
    target.tvpartsSell = finder.castView(view, R.id.tv_parts_sell, "field 'tvpartsSell'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The indicator image, the pager and the indicator container get no listener; the activity
    // drives them from its page-change callbacks.
    view = finder.findRequiredView(source, R.id.daily_layout_image, "field 'daily_layout_image'");
    target.daily_layout_image = finder.castView(view, R.id.daily_layout_image, "field 'daily_layout_image'");
    view = finder.findRequiredView(source, R.id.vp_scap, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_scap, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.layout_tab_image, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout_tab_image, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    target.tvCarScrap = null;
    target.tvBatteryHandling = null;
    target.tvpartsSell = null;
    target.daily_layout_image = null;
    target.viewPager = null;
    target.layout = null;
  }
}
