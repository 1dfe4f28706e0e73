/*
 * Connects ForgetPasswordActivity's public view fields to views looked up by resource id, and
 * routes clicks on the commit button and the show-password checkbox to the target's OnClick. bind
 * must run before the activity touches any of those fields. unbind nulls them again so the
 * activity no longer holds the views.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The et_phone view goes into editPassw. findRequiredView fails when an id is absent from the
    // source's layout, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'editPassw'");
    target.editPassw = finder.castView(view, R.id.et_phone, "field 'editPassw'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'nextEditPassw'");
    target.nextEditPassw = finder.castView(view, R.id.et_password, "field 'nextEditPassw'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'OnClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // DebouncingOnClickListener drops a second click that arrives straight after the first, so a
    // double tap on commit reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_code_send, "field 'btCodeSend'");
    target.btCodeSend = finder.castView(view, R.id.bt_code_send, "field 'btCodeSend'");
    view = finder.findRequiredView(source, R.id.layout_footer, "field 'layout_footer'");
    // No cast is needed here because the field is a plain View.
    target.layout_footer = view;
    view = finder.findRequiredView(source, R.id.check_show, "field 'check_show' and method 'OnClick'");
    target.check_show = finder.castView(view, R.id.check_show, "field 'check_show'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editPassw = null;
    target.nextEditPassw = null;
    target.btnCommit = null;
    target.btCodeSend = null;
    target.layout_footer = null;
    target.check_show = null;
  }
}
