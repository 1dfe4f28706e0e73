/*
 * ButterKnife binder for RegisterDetailsActivity. bind looks up each required view by id, casts it
 * into the matching field, and attaches debounced click listeners on check_show and btn_commit
 * that pass clicks to the activity's onClick. unbind clears the same fields.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class RegisterDetailsActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.setting.RegisterDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error ButterKnife raises when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.et_register_name, "field 'etRegisterName'");
    target.etRegisterName = finder.castView(view, R.id.et_register_name, "field 'etRegisterName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_pass, "field 'etConfirmPass'");
    target.etConfirmPass = finder.castView(view, R.id.et_confirm_pass, "field 'etConfirmPass'");
    view = finder.findRequiredView(source, R.id.et_edit_company, "field 'etEditCompany'");
    target.etEditCompany = finder.castView(view, R.id.et_edit_company, "field 'etEditCompany'");
    view = finder.findRequiredView(source, R.id.et_edit_company_address, "field 'etEditCompanyAddress'");
    target.etEditCompanyAddress = finder.castView(view, R.id.et_edit_company_address, "field 'etEditCompanyAddress'");
    view = finder.findRequiredView(source, R.id.check_show, "field 'check_show' and method 'onClick'");
    target.check_show = finder.castView(view, R.id.check_show, "field 'check_show'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Stored as a plain View with no cast, matching the field's declared type.
    target.layout_footer = finder.findRequiredView(source, R.id.layout_footer, "field 'layout_footer'");
    // btn_commit has no field and is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.etRegisterName = null;
    target.etPassword = null;
    target.etConfirmPass = null;
    target.etEditCompany = null;
    target.etEditCompanyAddress = null;
    target.check_show = null;
    target.layout_footer = null;
  }
}
