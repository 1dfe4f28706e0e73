/*
 * Binds ThirdBindActivity's company-name TextView and routes clicks on the quick-register and
 * quick-bind views to OnClick through debounced listeners. unbind clears only the single stored
 * field, since the two click views are not kept.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class ThirdBindActivity$$ViewBinder<T extends ThirdBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error if tv_company_name is missing from the layout or is not a TextView,
    // because the field's declared type drives castView.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'companyNmae'");
    target.companyNmae = finder.castView(view, R.id.tv_company_name, "field 'companyNmae'");
    view = finder.findRequiredView(source, R.id.tv_quick_register, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_quick_bind, "method 'OnClick'");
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
    target.companyNmae = null;
  }
}
