/*
 * Butter Knife binder for the city picker. bind looks up four required views by id and casts them
 * into the activity's public fields, and unbind nulls the same four fields.
 */
package com.lantalor.metalsrecycling.ui.location;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.ui.location.view.SideBar;

public class LocationCityActivity$$ViewBinder<T extends LocationCityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails binding, and the quoted
   * field description appears in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.side_view, "field 'side_view'");
    target.side_view = (SideBar) finder.castView(view, R.id.side_view, "field 'side_view'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tv_dialog'");
    target.tv_dialog = (TextView) finder.castView(view, R.id.tv_dialog, "field 'tv_dialog'");
    view = finder.findRequiredView(source, R.id.list_city, "field 'list_city'");
    target.list_city = (ListView) finder.castView(view, R.id.list_city, "field 'list_city'");
    view = finder.findRequiredView(source, R.id.tv_current_city, "field 'tv_current_city'");
    target.tv_current_city = (TextView) finder.castView(view, R.id.tv_current_city, "field 'tv_current_city'");
  }

  /**
   * Nulling side_view here makes the activity's null check skip initViews if the city load
   * finishes after unbinding.
   */
  @Override public void unbind(T target) {
    target.side_view = null;
    target.tv_dialog = null;
    target.list_city = null;
    target.tv_current_city = null;
  }
}
