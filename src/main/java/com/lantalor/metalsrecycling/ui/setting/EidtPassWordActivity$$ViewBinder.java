/*
 * Wires the password-change screen's views for ButterKnife. bind looks up each required view by
 * id, casts it into the matching public field of the target, and routes clicks on the commit
 * button and the show-password checkbox to the target's OnClick. unbind sets those fields back to
 * null.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class EidtPassWordActivity$$ViewBinder<T extends EidtPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the inflated layout,
    // so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.et_password_old, "field 'et_password_old'");
    target.et_password_old = finder.castView(view, R.id.et_password_old, "field 'et_password_old'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
    view = finder.findRequiredView(source, R.id.et_new_password_config, "field 'et_new_password_config'");
    target.et_new_password_config = finder.castView(view, R.id.et_new_password_config, "field 'et_new_password_config'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'OnClick'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling target.OnClick, so one
    // quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.check_show, "field 'check_show' and method 'OnClick'");
    target.check_show = finder.castView(view, R.id.check_show, "field 'check_show'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the target's references to the views; the click listeners set in
    // bind remain on the views themselves.
    target.et_password_old = null;
    target.et_new_password = null;
    target.et_new_password_config = null;
    target.btn_commit = null;
    target.check_show = null;
  }
}
