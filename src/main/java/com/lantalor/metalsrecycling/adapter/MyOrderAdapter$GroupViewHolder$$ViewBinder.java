/*
 * Fills MyOrderAdapter.GroupViewHolder's three TextView fields by id from an order group row and
 * sets them to null again in unbind, under ButterKnife's ViewBinder contract.
 */
package com.lantalor.metalsrecycling.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;

public class MyOrderAdapter$GroupViewHolder$$ViewBinder<T extends MyOrderAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_source_name, "field 'tvSourceName'");
    target.tvSourceName = finder.castView(view, R.id.tv_source_name, "field 'tvSourceName'");
    view = finder.findRequiredView(source, R.id.tv_myorder_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_myorder_type, "field 'tvOrderType'");
    // The id tv_orderItem_billNo feeds tvOrderBillNo; the description string names the field for
    // lookup errors.
    view = finder.findRequiredView(source, R.id.tv_orderItem_billNo, "field 'tvOrderBillNo'");
    target.tvOrderBillNo = finder.castView(view, R.id.tv_orderItem_billNo, "field 'tvOrderBillNo'");
  }

  /**
   * Releases the same three views bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvSourceName = null;
    target.tvOrderType = null;
    target.tvOrderBillNo = null;
  }
}
