/*
 * Butter Knife binder for the address picker. bind looks up nine required views by id and stores
 * them in the activity's public fields, and unbind sets the same nine fields to null.
 */
package com.lantalor.metalsrecycling.ui.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned directly, so they must stay non-private in SelectAddressActivity. Every
   * lookup is required, so a layout lacking any of these ids fails binding, and the quoted field
   * description appears in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tv_province = (TextView) finder.castView(view, R.id.tv_province, "field 'tv_province'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = (TextView) finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = (TextView) finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = (LinearLayout) finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'iv_address'");
    // No cast is needed because iv_address is declared as a plain View.
    target.iv_address = view;
    view = finder.findRequiredView(source, R.id.lv_province, "field 'lv_province'");
    target.lv_province = (ListView) finder.castView(view, R.id.lv_province, "field 'lv_province'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'lv_city'");
    target.lv_city = (ListView) finder.castView(view, R.id.lv_city, "field 'lv_city'");
    view = finder.findRequiredView(source, R.id.lv_area, "field 'lv_area'");
    target.lv_area = (ListView) finder.castView(view, R.id.lv_area, "field 'lv_area'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
  }

  /**
   * Mirrors bind field by field, so any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.tv_province = null;
    target.tv_city = null;
    target.tv_area = null;
    target.ll_address = null;
    target.iv_address = null;
    target.lv_province = null;
    target.lv_city = null;
    target.lv_area = null;
    target.tv_edit = null;
  }
}
