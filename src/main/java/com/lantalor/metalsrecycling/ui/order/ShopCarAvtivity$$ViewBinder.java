/*
 * Connects ShopCarAvtivity to its layout. bind looks up eleven views by id in source, casts each
 * one to its field's type and assigns it, and routes img_delete's clicks to the activity's
 * onClick. unbind sets the same eleven fields back to null. bind has to run after the layout is in
 * place, because every lookup is required.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class ShopCarAvtivity$$ViewBinder<T extends ShopCarAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
    // The debouncing listener filters out repeated taps in quick succession before it forwards the
    // click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv_refresh = finder.castView(finder.<View>findRequiredView(source, R.id.lv_refresh, "field 'lv_refresh'"), R.id.lv_refresh, "field 'lv_refresh'");
    target.tvTotalPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    target.allChekbox = finder.castView(finder.<View>findRequiredView(source, R.id.all_chekbox, "field 'allChekbox'"), R.id.all_chekbox, "field 'allChekbox'");
    target.tvDelete = finder.castView(finder.<View>findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    target.tvGoToPay = finder.castView(finder.<View>findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay'"), R.id.tv_go_to_pay, "field 'tvGoToPay'");
    target.llShar = finder.castView(finder.<View>findRequiredView(source, R.id.ll_shar, "field 'llShar'"), R.id.ll_shar, "field 'llShar'");
    // view_show is declared as a plain View, so it needs no cast.
    target.view_show = finder.findRequiredView(source, R.id.view_show, "field 'view_show'");
    target.llInfo = finder.castView(finder.<View>findRequiredView(source, R.id.ll_info, "field 'llInfo'"), R.id.ll_info, "field 'llInfo'");
    target.llCart = finder.castView(finder.<View>findRequiredView(source, R.id.ll_cart, "field 'llCart'"), R.id.ll_cart, "field 'llCart'");
    target.cart_empty = finder.castView(finder.<View>findRequiredView(source, R.id.layout_cart_empty, "field 'cart_empty'"), R.id.layout_cart_empty, "field 'cart_empty'");
  }

  @Override public void unbind(T target) {
    // Once these fields are cleared, code that runs afterwards must check them for null, as
    // loadCart does with lv_refresh.
    target.img_delete = null;
    target.lv_refresh = null;
    target.tvTotalPrice = null;
    target.allChekbox = null;
    target.tvDelete = null;
    target.tvGoToPay = null;
    target.llShar = null;
    target.view_show = null;
    target.llInfo = null;
    target.llCart = null;
    target.cart_empty = null;
  }
}
