/*
 * Binds the add-accessories screen's layout views to the activity's public fields and routes its
 * clickable views to the activity's single OnClick handler. bind runs each lookup in a fixed
 * pattern: find the view by id, cast it into the matching field, and for clickable ids attach a
 * listener that forwards the clicked view to target.OnClick. unbind clears the same fields
 * afterwards.
 */
package com.lantalor.metalsrecycling.ui.accessories;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

/**
 * Generic over the activity type, so a subclass of AddAccessoriesActivity can reuse the same
 * binder and still reach its public fields.
 */
public class AddAccessoriesActivity$$ViewBinder<T extends AddAccessoriesActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws when an id is absent from source, so the layout must contain all
   * nineteen ids used here. The quoted descriptor only feeds that error message and does not
   * change the lookup. castView casts the found view to the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_accessories_title, "field 'etAccessoriesTitle'");
    target.etAccessoriesTitle = finder.castView(view, R.id.et_accessories_title, "field 'etAccessoriesTitle'");
    view = finder.findRequiredView(source, R.id.et_accessories_number, "field 'etAccessoriesNumber'");
    target.etAccessoriesNumber = finder.castView(view, R.id.et_accessories_number, "field 'etAccessoriesNumber'");
    // The shared local view is reassigned before every lookup. Each setOnClickListener must come
    // right after its own find and cast, or the listener would land on the next view.
    view = finder.findRequiredView(source, R.id.check_distribution, "field 'check_distribution' and method 'OnClick'");
    target.check_distribution = finder.castView(view, R.id.check_distribution, "field 'check_distribution'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // produces one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_pick_up, "field 'check_pick_up' and method 'OnClick'");
    target.check_pick_up = finder.castView(view, R.id.check_pick_up, "field 'check_pick_up'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_one_month, "field 'check_one_month' and method 'OnClick'");
    target.check_one_month = finder.castView(view, R.id.check_one_month, "field 'check_one_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.check_one_week, "field 'check_one_week' and method 'OnClick'");
    target.check_one_week = finder.castView(view, R.id.check_one_week, "field 'check_one_week'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_accessories_price, "field 'etAccessoriesPrice'");
    target.etAccessoriesPrice = finder.castView(view, R.id.et_accessories_price, "field 'etAccessoriesPrice'");
    view = finder.findRequiredView(source, R.id.et_effective_data, "field 'etEffectiveData'");
    target.etEffectiveData = finder.castView(view, R.id.et_effective_data, "field 'etEffectiveData'");
    view = finder.findRequiredView(source, R.id.et_accessories_delivery_address, "field 'deliveryAddress'");
    target.deliveryAddress = finder.castView(view, R.id.et_accessories_delivery_address, "field 'deliveryAddress'");
    view = finder.findRequiredView(source, R.id.txt_brand, "field 'txt_brand'");
    target.txt_brand = finder.castView(view, R.id.txt_brand, "field 'txt_brand'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.iv_icon_one, "field 'iv_icon_one' and method 'OnClick'");
    target.iv_icon_one = finder.castView(view, R.id.iv_icon_one, "field 'iv_icon_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_two, "field 'iv_icon_two' and method 'OnClick'");
    target.iv_icon_two = finder.castView(view, R.id.iv_icon_two, "field 'iv_icon_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_three, "field 'iv_icon_three' and method 'OnClick'");
    target.iv_icon_three = finder.castView(view, R.id.iv_icon_three, "field 'iv_icon_three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The three clear icons are bound as fields only and get no listener. The activity just shows
    // or hides them.
    view = finder.findRequiredView(source, R.id.iv_customer_search_clear_one, "field 'iv_customer_search_clear_one'");
    target.iv_customer_search_clear_one = finder.castView(view, R.id.iv_customer_search_clear_one, "field 'iv_customer_search_clear_one'");
    view = finder.findRequiredView(source, R.id.iv_customer_search_clear_two, "field 'iv_customer_search_clear_two'");
    target.iv_customer_search_clear_two = finder.castView(view, R.id.iv_customer_search_clear_two, "field 'iv_customer_search_clear_two'");
    view = finder.findRequiredView(source, R.id.iv_customer_search_clear_three, "field 'iv_customer_search_clear_three'");
    target.iv_customer_search_clear_three = finder.castView(view, R.id.iv_customer_search_clear_three, "field 'iv_customer_search_clear_three'");
    // The commit button and the brand image get listeners but no field, because the activity only
    // needs their clicks.
    view = finder.findRequiredView(source, R.id.btn_accessories_commit, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_scap_car_brand, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * Nulls each of the seventeen fields set in bind, so the activity no longer holds its views. The
   * click listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {

    target.etAccessoriesTitle = null;

    target.etAccessoriesNumber = null;

    target.check_distribution = null;

    target.check_pick_up = null;

    target.check_one_month = null;

    target.check_one_week = null;

    target.etAccessoriesPrice = null;

    target.etEffectiveData = null;

    target.deliveryAddress = null;

    target.txt_brand = null;

    target.etRemark = null;

    target.iv_icon_one = null;

    target.iv_icon_two = null;

    target.iv_icon_three = null;

    target.iv_customer_search_clear_one = null;

    target.iv_customer_search_clear_two = null;

    target.iv_customer_search_clear_three = null;
  }
}
