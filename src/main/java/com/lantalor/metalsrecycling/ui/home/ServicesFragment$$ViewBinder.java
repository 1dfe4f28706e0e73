/*
 * Binds ServicesFragment's header text and its two clickable rows from the inflated layout and
 * sends clicks on both rows to the fragment's OnClick method. bind must run before
 * onActivityCreated reads tvHeader, and unbind sets all three fields back to null.
 */
package com.lantalor.metalsrecycling.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class ServicesFragment$$ViewBinder<T extends ServicesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_header gets no listener; only the two rows below are clickable, each through a debouncing
    // listener that collapses rapid repeat taps.
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, R.id.tv_header, "field 'tvHeader'");
    view = finder.findRequiredView(source, R.id.layout_service, "field 'layout_service' and method 'OnClick'");
    target.layout_service = finder.castView(view, R.id.layout_service, "field 'layout_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_message, "field 'layout_message' and method 'OnClick'");
    target.layout_message = finder.castView(view, R.id.layout_message, "field 'layout_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvHeader = null;
    target.layout_service = null;
    target.layout_message = null;
  }
}
