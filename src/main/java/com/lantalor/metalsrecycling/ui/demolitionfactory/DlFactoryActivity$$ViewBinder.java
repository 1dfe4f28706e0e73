/*
 * Looks up each view of DlFactoryActivity's layout by id from the given source, casts it into the
 * matching public field of the activity, and attaches click listeners that forward to the
 * activity's single OnClick handler. bind must run after the layout is set, since every lookup is
 * required; unbind later clears the view fields.
 */
package com.lantalor.metalsrecycling.ui.demolitionfactory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class DlFactoryActivity$$ViewBinder<T extends DlFactoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description when the id is absent, so
    // a layout missing any of these views stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'lv_refresh'");
    target.lv_refresh = finder.castView(view, R.id.lv_refresh, "field 'lv_refresh'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tv_header'");
    target.tv_header = finder.castView(view, R.id.tv_header, "field 'tv_header'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.layout_sort, "field 'layout_sort'");
    target.layout_sort = finder.castView(view, R.id.layout_sort, "field 'layout_sort'");
    // The same view serves both as the layout_reload field and as a click source, so its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'OnClick'");
    target.layout_reload = finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_show, "field 'layout_show'");
    target.layout_show = finder.castView(view, R.id.layout_show, "field 'layout_show'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'OnClick'");
    target.tv_sort = finder.castView(view, R.id.tv_sort, "field 'tv_sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // img_search and tv_screen get only a listener, with no field on the activity.
    view = finder.findRequiredView(source, R.id.img_search, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the seven view fields are cleared; listeners stay attached to the views and the adapter
    // field is left as it is.
    target.lv_refresh = null;
    target.tv_header = null;
    target.et_search = null;
    target.layout_sort = null;
    target.layout_reload = null;
    target.layout_show = null;
    target.tv_sort = null;
  }
}
