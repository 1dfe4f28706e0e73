/*
 * Binds ReleaseActivity's four tab labels, indicator image, pager and indicator container to views
 * looked up by id. It sends clicks on every tab label to the activity's single onClick handler.
 * Each lookup is required, so a layout missing any of the seven ids fails with an exception naming
 * the field. unbind nulls the same seven fields.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class ReleaseActivity$$ViewBinder<T extends ReleaseActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_purchase, "field 'tv_purchase' and method 'onClick'");
    target.tv_purchase = finder.castView(view, R.id.tv_purchase, "field 'tv_purchase'");
    // Each tab gets its own debouncing listener, so rapid repeat taps on a label are dropped. All
    // four forward the clicked view to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sell, "field 'tv_sell' and method 'onClick'");
    target.tv_sell = finder.castView(view, R.id.tv_sell, "field 'tv_sell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_handle, "field 'tv_handle' and method 'onClick'");
    target.tv_handle = finder.castView(view, R.id.tv_handle, "field 'tv_handle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scrap_car, "field 'tv_scrap_car' and method 'onClick'");
    target.tv_scrap_car = finder.castView(view, R.id.tv_scrap_car, "field 'tv_scrap_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.daily_layout_image, "field 'daily_layout_image'");
    target.daily_layout_image = finder.castView(view, R.id.daily_layout_image, "field 'daily_layout_image'");
    // The pager view has id vp_release but is stored in the field viewPager; the description uses
    // the field name.
    view = finder.findRequiredView(source, R.id.vp_release, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_release, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Nulling the fields drops the activity's view references. Any later use of them by the
   * activity, such as a pending load callback, sees null.
   */
  @Override public void unbind(T target) {
    target.tv_purchase = null;
    target.tv_sell = null;
    target.tv_handle = null;
    target.tv_scrap_car = null;
    target.daily_layout_image = null;
    target.viewPager = null;
    target.layout = null;
  }
}
