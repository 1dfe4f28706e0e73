/*
 * Wires the feedback screen for ButterKnife. bind stores the remark field and the commit button in
 * the target, and forwards commit clicks to the target's OnClick through a debouncing listener.
 * unbind clears both fields.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class FeackActivity$$ViewBinder<T extends FeackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    // The description names both the field and the click method, so a missing id reports
    // everything that depended on it.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'OnClick'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_remark = null;
    target.btn_commit = null;
  }
}
