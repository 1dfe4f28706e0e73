/*
 * Binds the order detail screen's list, its two footer buttons and the footer layout into an
 * OrderDetailActivity. bind looks up each required view by id and stores it in the matching field.
 * It gives btn_constant and btn_buy debouncing listeners that call the target's OnClick, capital
 * O. unbind clears all four fields again.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class OrderDetailActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is found by the lv_refresh id but stored in lv_orderDetail.
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'lv_orderDetail'");
    target.lv_orderDetail = finder.castView(view, R.id.lv_refresh, "field 'lv_orderDetail'");
    view = finder.findRequiredView(source, R.id.btn_constant, "field 'btn_constant' and method 'OnClick'");
    target.btn_constant = finder.castView(view, R.id.btn_constant, "field 'btn_constant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'OnClick'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The footer gets a field only; OrderDetailActivity toggles its visibility by order type.
    view = finder.findRequiredView(source, R.id.layout_footer, "field 'layout_footer'");
    target.layout_footer = finder.castView(view, R.id.layout_footer, "field 'layout_footer'");
  }

  @Override public void unbind(T target) {
    target.lv_orderDetail = null;
    target.btn_constant = null;
    target.btn_buy = null;
    target.layout_footer = null;
  }
}
