/*
 * Binds the merchant screen's widgets to the target activity's public fields and wires up their
 * clicks. bind looks up each view by resource id through the Finder, which fails when a required
 * view is absent. It casts the view to the field's type and stores it. Five of the views also get
 * a debouncing click listener that forwards to target.onClick. unbind nulls every field that bind
 * set, so the activity keeps no view references after unbinding.
 */
package com.lantalor.metalsrecycling.ui.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

/**
 * Generic over T so one binder serves MerchanActivity and any subclass; it writes the activity's
 * fields directly, so those fields must stay visible from this package.
 */
public class MerchanActivity$$ViewBinder<T extends MerchanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and the method where there is one, so a failed lookup
   * or cast reports which binding broke; one local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_company_name, "field 'edit_company_name'");
    target.edit_company_name = finder.castView(view, R.id.edit_company_name, "field 'edit_company_name'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.edit_contact_way, "field 'edit_contact_way'");
    target.edit_contact_way = finder.castView(view, R.id.edit_contact_way, "field 'edit_contact_way'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'edit_address'");
    target.edit_address = finder.castView(view, R.id.edit_address, "field 'edit_address'");
    view = finder.findRequiredView(source, R.id.et_company_synopsis, "field 'et_company_synopsis'");
    target.et_company_synopsis = finder.castView(view, R.id.et_company_synopsis, "field 'et_company_synopsis'");
    view = finder.findRequiredView(source, R.id.edit_zhifubao, "field 'edit_zhifubao'");
    target.edit_zhifubao = finder.castView(view, R.id.edit_zhifubao, "field 'edit_zhifubao'");
    view = finder.findRequiredView(source, R.id.edit_weixin, "field 'edit_weixin'");
    target.edit_weixin = finder.castView(view, R.id.edit_weixin, "field 'edit_weixin'");
    // Each image slot is both stored and given a listener; a tap reaches onClick, which decides
    // between clearing the slot and opening the picker.
    view = finder.findRequiredView(source, R.id.iv_icon_one, "field 'iv_icon_one' and method 'onClick'");
    target.iv_icon_one = finder.castView(view, R.id.iv_icon_one, "field 'iv_icon_one'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onClick once rather than opening two pickers.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_icon_two, "field 'iv_icon_two' and method 'onClick'");
    target.iv_icon_two = finder.castView(view, R.id.iv_icon_two, "field 'iv_icon_two'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_icon_three, "field 'iv_icon_three' and method 'onClick'");
    target.iv_icon_three = finder.castView(view, R.id.iv_icon_three, "field 'iv_icon_three'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The three clear icons get no listener here; the activity only toggles their visibility.
    view = finder.findRequiredView(source, R.id.iv_customer_search_clear_one, "field 'iv_customer_search_clear_one'");
    target.iv_customer_search_clear_one = finder.castView(view, R.id.iv_customer_search_clear_one, "field 'iv_customer_search_clear_one'");
    view = finder.findRequiredView(source, R.id.iv_customer_search_clear_two, "field 'iv_customer_search_clear_two'");
    target.iv_customer_search_clear_two = finder.castView(view, R.id.iv_customer_search_clear_two, "field 'iv_customer_search_clear_two'");
    view = finder.findRequiredView(source, R.id.iv_customer_search_clear_three, "field 'iv_customer_search_clear_three'");
    target.iv_customer_search_clear_three = finder.castView(view, R.id.iv_customer_search_clear_three, "field 'iv_customer_search_clear_three'");
    // The id merchan_menu is stored in mMenu, so the description names the field rather than the
    // id.
    view = finder.findRequiredView(source, R.id.merchan_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = finder.castView(view, R.id.merchan_menu, "field 'mMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_merchan_apply, "field 'mTv_apply' and method 'onClick'");
    target.mTv_apply = finder.castView(view, R.id.tv_merchan_apply, "field 'mTv_apply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This id is cast to TextView, matching the activity's field type.
    view = finder.findRequiredView(source, R.id.edit_company_passauthent, "field 'mTV_passAuthent'");
    target.mTV_passAuthent = finder.castView(view, R.id.edit_company_passauthent, "field 'mTV_passAuthent'");
  }

  /**
   * Clears exactly the sixteen fields that bind set; the click listeners are not removed and stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.edit_company_name = null;
    target.edit_name = null;
    target.edit_contact_way = null;
    target.edit_address = null;
    target.et_company_synopsis = null;
    target.edit_zhifubao = null;
    target.edit_weixin = null;
    target.iv_icon_one = null;
    target.iv_icon_two = null;
    target.iv_icon_three = null;
    target.iv_customer_search_clear_one = null;
    target.iv_customer_search_clear_two = null;
    target.iv_customer_search_clear_three = null;
    target.mMenu = null;
    target.mTv_apply = null;
    target.mTV_passAuthent = null;
  }
}
