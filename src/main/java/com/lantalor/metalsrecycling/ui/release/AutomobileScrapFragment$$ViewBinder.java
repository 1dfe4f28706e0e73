/*
 * Binds the fragment's list, reload layout, no-network layout and no-data text to the views with
 * matching ids under source. findRequiredView fails if an id is absent. Debounced clicks on the
 * reload layout are routed to target.OnClick. unbind nulls the same four fields, so the fragment
 * stops holding the views.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class AutomobileScrapFragment$$ViewBinder<T extends AutomobileScrapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lv_find_doc = finder.castView((View) finder.findRequiredView(source, R.id.lv_find_doc, "field 'lv_find_doc'"), R.id.lv_find_doc, "field 'lv_find_doc'");
    View view;
    view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'OnClick'");
    target.layout_reload = finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
    // The listener hands the clicked view to OnClick, whose switch on the view id calls
    // reloadData.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.layout_no_net = finder.castView((View) finder.findRequiredView(source, R.id.layout_no_net, "field 'layout_no_net'"), R.id.layout_no_net, "field 'layout_no_net'");
    target.tv_no_data = finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'"), R.id.tv_no_data, "field 'tv_no_data'");
  }

  @Override public void unbind(T target) {
    target.lv_find_doc = null;
    target.layout_reload = null;
    target.layout_no_net = null;
    target.tv_no_data = null;
  }
}
