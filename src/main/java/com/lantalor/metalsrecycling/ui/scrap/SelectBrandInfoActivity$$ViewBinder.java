/*
 * Assigns SelectBrandInfoActivity's item list from the layout by id, failing with the quoted field
 * description when it is missing, and clears the field again on unbind.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.view.View;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;

public class SelectBrandInfoActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.scrap.SelectBrandInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_brand, "field 'list_item_brand'");
    target.list_item_brand = finder.castView(view, R.id.list_item_brand, "field 'list_item_brand'");
  }

  @Override
  public void unbind(T target) {
    target.list_item_brand = null;
  }
}
