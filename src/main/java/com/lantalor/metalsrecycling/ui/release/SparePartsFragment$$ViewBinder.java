/*
 * Attaches SparePartsFragment's list, reload, no-network and no-data views to their fields by id
 * and wires the reload layout's clicks to the fragment's OnClick. unbind nulls the four fields
 * again.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SparePartsFragment$$ViewBinder<T extends SparePartsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_find_doc, "field 'lv_find_doc'");
    target.lv_find_doc = (PullToRefreshListView) finder.castView(view, R.id.lv_find_doc, "field 'lv_find_doc'");
    // A tap on the reload layout reaches OnClick through a debouncing listener, so a quick second
    // tap does not start another first-page fetch.
    view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'OnClick'");
    target.layout_reload = (RelativeLayout) finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_no_net, "field 'layout_no_net'");
    target.layout_no_net = (LinearLayout) finder.castView(view, R.id.layout_no_net, "field 'layout_no_net'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
  }

  /**
   * After this runs lv_find_doc is null, and the fragment's result handlers return early when they
   * find it so.
   */
  @Override public void unbind(T target) {
    target.lv_find_doc = null;
    target.layout_reload = null;
    target.layout_no_net = null;
    target.tv_no_data = null;
  }
}
