/*
 * Binds the battery detail screen's four edit texts, four checkboxes and footer view from source
 * by id, failing through findRequiredView if any is missing. The contact_server and
 * tv_apply_recovery views get no fields; each only gets a debounced listener that calls
 * target.OnClick. unbind nulls the nine bound fields.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class BatteryScrapDetailsActivity$$ViewBinder<T extends BatteryScrapDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.et_statu = finder.castView((View) finder.findRequiredView(source, R.id.et_statu, "field 'et_statu'"), R.id.et_statu, "field 'et_statu'");
    target.et_stock_number = finder.castView((View) finder.findRequiredView(source, R.id.et_stock_number, "field 'et_stock_number'"), R.id.et_stock_number, "field 'et_stock_number'");
    target.et_settlement_ways = finder.castView((View) finder.findRequiredView(source, R.id.et_settlement_ways, "field 'et_settlement_ways'"), R.id.et_settlement_ways, "field 'et_settlement_ways'");
    target.et_recovery_time = finder.castView((View) finder.findRequiredView(source, R.id.et_recovery_time, "field 'et_recovery_time'"), R.id.et_recovery_time, "field 'et_recovery_time'");
    target.check_old_for_new_yes = finder.castView((View) finder.findRequiredView(source, R.id.check_old_for_new_yes, "field 'check_old_for_new_yes'"), R.id.check_old_for_new_yes, "field 'check_old_for_new_yes'");
    target.check_old_for_new_no = finder.castView((View) finder.findRequiredView(source, R.id.check_old_for_new_no, "field 'check_old_for_new_no'"), R.id.check_old_for_new_no, "field 'check_old_for_new_no'");
    target.check_apply_car_yes = finder.castView((View) finder.findRequiredView(source, R.id.check_apply_car_yes, "field 'check_apply_car_yes'"), R.id.check_apply_car_yes, "field 'check_apply_car_yes'");
    target.check_apply_car_no = finder.castView((View) finder.findRequiredView(source, R.id.check_apply_car_no, "field 'check_apply_car_no'"), R.id.check_apply_car_no, "field 'check_apply_car_no'");
    // Stored without castView because the field is a plain View.
    target.layout_footer = finder.findRequiredView(source, R.id.layout_footer, "field 'layout_footer'");
    View view;
    // Both click targets reuse the view local variable, and because they are not kept in fields,
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.contact_server, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_recovery, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_statu = null;
    target.et_stock_number = null;
    target.et_settlement_ways = null;
    target.et_recovery_time = null;
    target.check_old_for_new_yes = null;
    target.check_old_for_new_no = null;
    target.check_apply_car_yes = null;
    target.check_apply_car_no = null;
    target.layout_footer = null;
  }
}
