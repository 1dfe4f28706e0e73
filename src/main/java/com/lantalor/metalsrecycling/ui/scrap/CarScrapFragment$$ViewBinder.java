/*
 * Connects CarScrapFragment to its inflated layout. bind looks up each required view by resource
 * id, casts it into the matching public field of the fragment, and attaches a click listener to
 * the views the fragment handles. Every listener forwards to the same target.onClick, so the
 * fragment's switch on view id decides what a tap does. unbind clears the stored view fields, and
 * bind must have run before any code reads those fields.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

/**
 * T is bounded by CarScrapFragment, so the fields and the onClick method used on target are
 * reachable without a cast.
 */
public class CarScrapFragment$$ViewBinder<T extends CarScrapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, and finder decides how that lookup is done.
   * findRequiredView fails with the given description when an id is absent, so a layout missing
   * any of these ids stops binding at that view instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View is both stored in the field and given a listener, which is why it is kept in
    // the local view between the find and the cast.
    view = finder.findRequiredView(source, R.id.et_scap_car_brand, "field 'etScapCarBrand' and method 'onClick'");
    target.etScapCarBrand = finder.castView(view, R.id.et_scap_car_brand, "field 'etScapCarBrand'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so a double tap does not open two selectors or send two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one expression, and no listener is
    // attached to them.
    target.etWeight = finder.castView(finder.findRequiredView(source, R.id.et_scap_car_weight, "field 'etWeight'"), R.id.et_scap_car_weight, "field 'etWeight'");
    // The two owner-type checkboxes get listeners so that onClick can keep them mutually
    // exclusive.
    view = finder.findRequiredView(source, R.id.check_unit_car, "field 'check_unit_car' and method 'onClick'");
    target.check_unit_car = finder.castView(view, R.id.check_unit_car, "field 'check_unit_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.check_private_car, "field 'check_private_car' and method 'onClick'");
    target.check_private_car = finder.castView(view, R.id.check_private_car, "field 'check_private_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The document checkboxes are only read at submit time, so they are stored without listeners.
    target.check_travel_card = finder.castView(finder.findRequiredView(source, R.id.check_travel_card, "field 'check_travel_card'"), R.id.check_travel_card, "field 'check_travel_card'");
    target.check_register_card = finder.castView(finder.findRequiredView(source, R.id.check_register_card, "field 'check_register_card'"), R.id.check_register_card, "field 'check_register_card'");
    target.check_business_license = finder.castView(finder.findRequiredView(source, R.id.check_business_license, "field 'check_business_license'"), R.id.check_business_license, "field 'check_business_license'");
    // Each image slot is clickable. onClick either opens the picker for an empty slot or clears a
    // filled one.
    view = finder.findRequiredView(source, R.id.iv_icon_one, "field 'iv_icon_one' and method 'onClick'");
    target.iv_icon_one = finder.castView(view, R.id.iv_icon_one, "field 'iv_icon_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_two, "field 'iv_icon_two' and method 'onClick'");
    target.iv_icon_two = finder.castView(view, R.id.iv_icon_two, "field 'iv_icon_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_three, "field 'iv_icon_three' and method 'onClick'");
    target.iv_icon_three = finder.castView(view, R.id.iv_icon_three, "field 'iv_icon_three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_car_owner_tel = finder.castView(finder.findRequiredView(source, R.id.et_car_owner_tel, "field 'et_car_owner_tel'"), R.id.et_car_owner_tel, "field 'et_car_owner_tel'");
    // The clear icons are stored only so they can be shown or hidden. Taps on them have no
    // listener here, so a photo is removed by tapping the slot image itself.
    target.iv_customer_search_clear_one = finder.castView(finder.findRequiredView(source, R.id.iv_customer_search_clear_one, "field 'iv_customer_search_clear_one'"), R.id.iv_customer_search_clear_one, "field 'iv_customer_search_clear_one'");
    target.iv_customer_search_clear_two = finder.castView(finder.findRequiredView(source, R.id.iv_customer_search_clear_two, "field 'iv_customer_search_clear_two'"), R.id.iv_customer_search_clear_two, "field 'iv_customer_search_clear_two'");
    target.iv_customer_search_clear_three = finder.castView(finder.findRequiredView(source, R.id.iv_customer_search_clear_three, "field 'iv_customer_search_clear_three'"), R.id.iv_customer_search_clear_three, "field 'iv_customer_search_clear_three'");
    target.et_estimate_price = finder.castView(finder.findRequiredView(source, R.id.et_estimate_price, "field 'et_estimate_price'"), R.id.et_estimate_price, "field 'et_estimate_price'");
    view = finder.findRequiredView(source, R.id.ed_car_type, "field 'ed_car_type' and method 'onClick'");
    target.ed_car_type = finder.castView(view, R.id.ed_car_type, "field 'ed_car_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_carnumber = finder.castView(finder.findRequiredView(source, R.id.et_carnumber, "field 'et_carnumber'"), R.id.et_carnumber, "field 'et_carnumber'");
    view = finder.findRequiredView(source, R.id.et_select_data, "field 'et_select_data' and method 'onClick'");
    target.et_select_data = finder.castView(view, R.id.et_select_data, "field 'et_select_data'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_address = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'et_address'"), R.id.et_address, "field 'et_address'");
    target.check_accident_card = finder.castView(finder.findRequiredView(source, R.id.check_accident_card, "field 'check_accident_card'"), R.id.check_accident_card, "field 'check_accident_card'");
    target.et_car_barand_number = finder.castView(finder.findRequiredView(source, R.id.et_car_barand_number, "field 'et_car_barand_number'"), R.id.et_car_barand_number, "field 'et_car_barand_number'");
    target.et_remark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'"), R.id.et_remark, "field 'et_remark'");
    // These three views are needed only for their clicks, so the description names just the method
    // and no field is assigned.
    view = finder.findRequiredView(source, R.id.image_scap_car_brand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scrap, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_server, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields assigned in bind are set to null here. The listeners attached in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.etScapCarBrand = null;
    target.etWeight = null;
    target.check_unit_car = null;
    target.check_private_car = null;
    target.check_travel_card = null;
    target.check_register_card = null;
    target.check_business_license = null;
    target.iv_icon_one = null;
    target.iv_icon_two = null;
    target.iv_icon_three = null;
    target.et_car_owner_tel = null;
    target.iv_customer_search_clear_one = null;
    target.iv_customer_search_clear_two = null;
    target.iv_customer_search_clear_three = null;
    target.et_estimate_price = null;
    target.ed_car_type = null;
    target.et_carnumber = null;
    target.et_select_data = null;
    target.et_address = null;
    target.check_accident_card = null;
    target.et_car_barand_number = null;
    target.et_remark = null;
  }
}
