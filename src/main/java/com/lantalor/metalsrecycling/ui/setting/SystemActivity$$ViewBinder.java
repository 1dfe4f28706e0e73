/*
 * Wires SystemActivity's two settings rows, feedback and about, to its OnClick through debounced
 * click listeners. No view fields are bound, so unbind has nothing to clear.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class SystemActivity$$ViewBinder<T extends SystemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error carrying the "method 'OnClick'" description if layout_sys_feack is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.layout_sys_feack, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_sys_about, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
