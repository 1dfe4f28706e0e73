/*
 * Connects PartsShopFragment's four view fields to views looked up by resource id in a root, and
 * routes clicks on the reload layout to the fragment's OnClick handler. bind must run after the
 * layout exists. unbind clears the same four fields, so code that still holds the fragment sees
 * null views afterwards.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class PartsShopFragment$$ViewBinder<T extends PartsShopFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_find_doc, "field 'lv_find_doc'");
    target.lv_find_doc = finder.castView(view, R.id.lv_find_doc, "field 'lv_find_doc'");
    // The description names both the field and the click method, so if the view is absent the
    // lookup fails with a message covering both uses.
    view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'OnClick'");
    target.layout_reload = finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
    // The listener is debouncing, so a quick repeat click is dropped before it reaches OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_no_net, "field 'layout_no_net'");
    target.layout_no_net = finder.castView(view, R.id.layout_no_net, "field 'layout_no_net'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
  }

  @Override public void unbind(T target) {
    target.lv_find_doc = null;
    target.layout_reload = null;
    target.layout_no_net = null;
    target.tv_no_data = null;
  }
}
