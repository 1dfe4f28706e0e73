/*
 * Connects BatteryHandleFragment's public view fields to views in its inflated layout and routes
 * their clicks to the fragment's single onClick method. bind looks up each view by resource id
 * through the ButterKnife finder, casts it to the field's type, stores it in the target, and for
 * clickable views installs a debouncing listener that forwards to onClick. unbind later clears the
 * stored fields. bind must run after the layout exists, because every lookup is a required one.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class BatteryHandleFragment$$ViewBinder<T extends BatteryHandleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookups throw with the quoted description when the id is absent from the source
        // view, so each id listed here must exist in the fragment's layout.
        view = (View) finder.findRequiredView(source, R.id.layout_old_for_new, "field 'layoutOldForNew'");
        target.layoutOldForNew = (View) view;
        view = finder.findRequiredView(source, R.id.check_old_for_new_yes, "field 'check_old_for_new_yes' and method 'onClick'");
        // castView checks the found view against the field type and reports the given description
        // on a mismatch. The same view object then receives the click listener installed just
        // below.
        target.check_old_for_new_yes = (CheckBox) finder.castView(view, R.id.check_old_for_new_yes, "field 'check_old_for_new_yes'");
        // DebouncingOnClickListener drops a click that arrives while the previous one is still
        // being dispatched, so a quick double tap produces a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.check_old_for_new_no, "field 'check_old_for_new_no' and method 'onClick'");
        target.check_old_for_new_no = (CheckBox) finder.castView(view, R.id.check_old_for_new_no, "field 'check_old_for_new_no'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.check_apply_car_yes, "field 'check_apply_car_yes' and method 'onClick'");
        target.check_apply_car_yes = (CheckBox) finder.castView(view, R.id.check_apply_car_yes, "field 'check_apply_car_yes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.check_apply_car_no, "field 'check_apply_car_no' and method 'onClick'");
        target.check_apply_car_no = (CheckBox) finder.castView(view, R.id.check_apply_car_no, "field 'check_apply_car_no'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The stock number field gets no listener; its text is only read when the form is
        // submitted.
        view = (View) finder.findRequiredView(source, R.id.et_stock_number, "field 'etStockNumber'");
        target.etStockNumber = (EditText) finder.castView(view, R.id.et_stock_number, "field 'etStockNumber'");
        view = finder.findRequiredView(source, R.id.et_recovery_time, "field 'etRecoveryTime' and method 'onClick'");
        target.etRecoveryTime = (EditText) finder.castView(view, R.id.et_recovery_time, "field 'etRecoveryTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.et_settlement_ways, "field 'et_settlement_ways' and method 'onClick'");
        target.et_settlement_ways = (TextView) finder.castView(view, R.id.et_settlement_ways, "field 'et_settlement_ways'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The submit and contact views are bound only for their clicks and get no field, so unbind
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_apply_recovery, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.contact_server, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views, but the listeners
        // installed by bind stay on the views and still capture the target.
        target.layoutOldForNew = null;
        target.check_old_for_new_yes = null;
        target.check_old_for_new_no = null;
        target.check_apply_car_yes = null;
        target.check_apply_car_no = null;
        target.etStockNumber = null;
        target.etRecoveryTime = null;
        target.et_settlement_ways = null;
    }
}
