/*
 * Assigns SelectBrandActivity's letter side bar, letter popup text and brand list from the layout
 * by id, failing with the quoted field description when any of them is absent. unbind sets the
 * three fields back to null. No click handlers are attached here, because the activity registers
 * its own listeners.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.view.View;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;

public class SelectBrandActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.scrap.SelectBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.side_view, "field 'side_view'");
    target.side_view = finder.castView(view, R.id.side_view, "field 'side_view'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tv_dialog'");
    target.tv_dialog = finder.castView(view, R.id.tv_dialog, "field 'tv_dialog'");
    view = finder.findRequiredView(source, R.id.list_city, "field 'list_city'");
    target.list_city = finder.castView(view, R.id.list_city, "field 'list_city'");
  }

  @Override
  public void unbind(T target) {
    target.side_view = null;
    target.tv_dialog = null;
    target.list_city = null;
  }
}
