/*
 * Connects CollectionActivity's annotated fields to views found by id in the given source and
 * routes clicks on four of those views to the activity's onClick. bind must run after the layout
 * exists, because each lookup requires the view to be present. unbind clears the same seven
 * fields.
 */
package com.lantalor.metalsrecycling.ui.collection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvBusiness, tvGoods, tv_edit and tv_factory each get a DebouncingOnClickListener, which
    // drops a click arriving right after another, then forwards the view to target.onClick, which
    // switches on its id.
    view = finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
    target.tvBusiness = finder.castView(view, R.id.tv_business, "field 'tvBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onClick'");
    target.tvGoods = finder.castView(view, R.id.tv_goods, "field 'tvGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager, the indicator image and its layout are only assigned; they get no click listener.
    view = finder.findRequiredView(source, R.id.vp_collection, "field 'vpCollection'");
    target.vpCollection = finder.castView(view, R.id.vp_collection, "field 'vpCollection'");
    view = finder.findRequiredView(source, R.id.daily_layout_image, "field 'daily_layout_image'");
    target.daily_layout_image = finder.castView(view, R.id.daily_layout_image, "field 'daily_layout_image'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_factory, "field 'tv_factory' and method 'onClick'");
    target.tv_factory = finder.castView(view, R.id.tv_factory, "field 'tv_factory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvBusiness = null;
    target.tvGoods = null;
    target.vpCollection = null;
    target.daily_layout_image = null;
    target.layout = null;
    target.tv_edit = null;
    target.tv_factory = null;
  }
}
