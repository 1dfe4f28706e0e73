/*
 * Attaches GoodsFragment to its layout: bind looks up the required view R.id.lv_refresh, casts it
 * to PullToRefreshListView and stores it in lv_refresh, and unbind sets that field back to null.
 */
package com.lantalor.metalsrecycling.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'lv_refresh'");
    target.lv_refresh = (PullToRefreshListView) finder.castView(view, R.id.lv_refresh, "field 'lv_refresh'");
  }

  @Override public void unbind(T target) {
    target.lv_refresh = null;
  }
}
