/*
 * Connects AccessFragment to its layout: bind looks up the required lv_refresh view in source and
 * stores it in lvRefresh, and unbind clears that field so the fragment no longer holds the view.
 */
package com.lantalor.metalsrecycling.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AccessFragment$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.search.AccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'lvRefresh'");
    target.lvRefresh = finder.castView(view, R.id.lv_refresh, "field 'lvRefresh'");
  }

  @Override public void unbind(T target) {
    target.lvRefresh = null;
  }
}
