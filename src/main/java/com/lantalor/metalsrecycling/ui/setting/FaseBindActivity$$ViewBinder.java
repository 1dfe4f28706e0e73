/*
 * Wires the quick-bind screen for ButterKnife. bind stores the login field, the password field and
 * the bind button in the target, and routes clicks on that button and on the forgot link to the
 * target's OnClick. unbind clears the three stored fields.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class FaseBindActivity$$ViewBinder<T extends FaseBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_login, "field 'etLogin'");
    target.etLogin = finder.castView(view, R.id.et_login, "field 'etLogin'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_fast_bind_login, "field 'btn_fast_bind_login' and method 'OnClick'");
    target.btn_fast_bind_login = finder.castView(view, R.id.btn_fast_bind_login, "field 'btn_fast_bind_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The forgot link only gets a click listener and no field, so unbind has nothing to clear for
    // it. It must still exist in the layout, because this lookup is required.
    view = finder.findRequiredView(source, R.id.tv_forget, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etLogin = null;
    target.etPassword = null;
    target.btn_fast_bind_login = null;
  }
}
