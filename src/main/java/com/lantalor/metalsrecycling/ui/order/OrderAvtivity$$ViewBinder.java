/*
 * Wires the order screen's views into an OrderAvtivity instance. bind looks up each required view
 * by resource id in the source and casts it into the matching public field. For the four status
 * tabs and the all-orders view, it also attaches a debouncing click listener that forwards to the
 * target's onClick. unbind nulls every field that bind set, so the activity stops holding view
 * references; it leaves the click listeners in place.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class OrderAvtivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.order.OrderAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the source. The quoted text names the field and
    // method, so that failure points at what was being bound.
    view = finder.findRequiredView(source, R.id.tv_order_over, "field 'orderOver' and method 'onClick'");
    target.orderOver = finder.castView(view, R.id.tv_order_over, "field 'orderOver'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on a tab
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_obligations, "field 'orderObligations' and method 'onClick'");
    target.orderObligations = finder.castView(view, R.id.tv_order_obligations, "field 'orderObligations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_delivery, "field 'orderDelivery' and method 'onClick'");
    target.orderDelivery = finder.castView(view, R.id.tv_order_delivery, "field 'orderDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_receipt, "field 'orderReceipt' and method 'onClick'");
    target.orderReceipt = finder.castView(view, R.id.tv_order_receipt, "field 'orderReceipt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager, the layout and the indicator image get fields only; no listener is attached to
    // them here.
    view = finder.findRequiredView(source, R.id.vp_my_order, "field 'orderViewPager'");
    target.orderViewPager = finder.castView(view, R.id.vp_my_order, "field 'orderViewPager'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.daily_layout_image, "field 'daily_layout_image'");
    target.daily_layout_image = finder.castView(view, R.id.daily_layout_image, "field 'daily_layout_image'");
    view = finder.findRequiredView(source, R.id.tv_order_all, "field 'tv_order_all' and method 'onClick'");
    target.tv_order_all = finder.castView(view, R.id.tv_order_all, "field 'tv_order_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same eight fields that bind assigned. Null fields are what OrderAvtivity's async
   * callback checks to skip work after unbinding.
   */
  @Override public void unbind(T target) {
    target.orderOver = null;
    target.orderObligations = null;
    target.orderDelivery = null;
    target.orderReceipt = null;
    target.orderViewPager = null;
    target.layout = null;
    target.daily_layout_image = null;
    target.tv_order_all = null;
  }
}
