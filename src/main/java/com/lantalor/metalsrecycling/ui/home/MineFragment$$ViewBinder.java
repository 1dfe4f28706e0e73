/*
 * Wires MineFragment's ten view fields to the inflated layout and routes clicks on every one of
 * them to the fragment's single onClick method. bind must run after the layout exists and before
 * any field is read. For each id it looks the view up in source, casts it into the matching public
 * field of target, then attaches a listener that forwards to target.onClick. unbind undoes only
 * the field half, setting the same ten fields back to null, so a later read of them in the
 * fragment throws a NullPointerException.
 */
package com.lantalor.metalsrecycling.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides what kind of object source is. findRequiredView throws an IllegalStateException
   * carrying the given description if the id is absent, so a layout missing any of these ten ids
   * fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_persion, "field 'img_persion' and method 'onClick'");
    // castView fails with an exception if the found view is not of the field's declared type, for
    // example if layout_releas became a LinearLayout in the layout while the field stays a
    // RelativeLayout.
    target.img_persion = finder.castView(view, R.id.img_persion, "field 'img_persion'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once; the same find, cast and listen pattern
    // repeats for each id below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comp, "field 'tv_comp' and method 'onClick'");
    target.tv_comp = finder.castView(view, R.id.tv_comp, "field 'tv_comp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_merchant, "field 'layout_merchant' and method 'onClick'");
    target.layout_merchant = finder.castView(view, R.id.layout_merchant, "field 'layout_merchant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_member, "field 'layout_member' and method 'onClick'");
    target.layout_member = finder.castView(view, R.id.layout_member, "field 'layout_member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shop_car, "field 'layout_shop_car' and method 'onClick'");
    target.layout_shop_car = finder.castView(view, R.id.layout_shop_car, "field 'layout_shop_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_order, "field 'layout_order' and method 'onClick'");
    target.layout_order = finder.castView(view, R.id.layout_order, "field 'layout_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_releas, "field 'layout_releas' and method 'onClick'");
    target.layout_releas = finder.castView(view, R.id.layout_releas, "field 'layout_releas'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_collection, "field 'layout_collection' and method 'onClick'");
    target.layout_collection = finder.castView(view, R.id.layout_collection, "field 'layout_collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_manager, "field 'layout_manager' and method 'onClick'");
    target.layout_manager = finder.castView(view, R.id.layout_manager, "field 'layout_manager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_system, "field 'layout_system' and method 'onClick'");
    target.layout_system = finder.castView(view, R.id.layout_system, "field 'layout_system'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views and still hold
   * the target captured in bind.
   */
  @Override public void unbind(T target) {
    target.img_persion = null;
    target.tv_comp = null;
    target.layout_merchant = null;
    target.layout_member = null;
    target.layout_shop_car = null;
    target.layout_order = null;
    target.layout_releas = null;
    target.layout_collection = null;
    target.layout_manager = null;
    target.layout_system = null;
  }
}
