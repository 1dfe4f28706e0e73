/*
 * Looks up the pager and its page counter text by id, stores them in the activity's fields, and
 * nulls both fields on unbind; no click handlers are attached.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import android.view.View;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;

public class SelectIconImageActivity$$ViewBinder<T extends SelectIconImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tv_pager, "field 'tv_pager'");
    target.tv_pager = finder.castView(view, R.id.tv_pager, "field 'tv_pager'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.tv_pager = null;
  }
}
