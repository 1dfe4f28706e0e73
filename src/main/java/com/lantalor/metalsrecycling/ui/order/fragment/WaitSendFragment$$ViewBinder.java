/*
 * Connects the fragment's lv_find_doc field to the R.id.lv_refresh view on bind and clears it on
 * unbind.
 */
package com.lantalor.metalsrecycling.ui.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class WaitSendFragment$$ViewBinder<T extends WaitSendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no lv_refresh view, this fails with a message naming lv_find_doc.
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'lv_find_doc'");
    target.lv_find_doc = finder.<PullToRefreshExpandableListView>castView(view, R.id.lv_refresh, "field 'lv_find_doc'");
  }

  @Override public void unbind(T target) {
    target.lv_find_doc = null;
  }
}
