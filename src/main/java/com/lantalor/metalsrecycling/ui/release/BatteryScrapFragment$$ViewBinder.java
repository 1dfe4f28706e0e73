/*
 * Wires the four views of the battery listing screen onto a BatteryScrapFragment. bind looks up
 * each required view in the given source by resource id, casts it to the field's type and stores
 * it. It also attaches a debounced click listener on the reload layout that forwards to the
 * fragment's OnClick. unbind clears the same four fields, so the fragment stops holding the views.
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

public class BatteryScrapFragment$$ViewBinder<T extends BatteryScrapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_find_doc, "field 'lv_find_doc'");
    target.lv_find_doc = finder.<PullToRefreshListView>castView(view, R.id.lv_find_doc, "field 'lv_find_doc'");
    // One lookup feeds both the layout_reload field and its click handler, which is why the
    // message names the field and the method.
    view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'OnClick'");
    target.layout_reload = finder.<RelativeLayout>castView(view, R.id.layout_reload, "field 'layout_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_no_net, "field 'layout_no_net'");
    target.layout_no_net = finder.<LinearLayout>castView(view, R.id.layout_no_net, "field 'layout_no_net'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.<TextView>castView(view, R.id.tv_no_data, "field 'tv_no_data'");
  }

  @Override public void unbind(T target) {
    target.lv_find_doc = null;
    target.layout_reload = null;
    target.layout_no_net = null;
    target.tv_no_data = null;
  }
}
