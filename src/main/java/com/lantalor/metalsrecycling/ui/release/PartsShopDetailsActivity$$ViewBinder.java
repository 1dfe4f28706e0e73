/*
 * Binds the views of the parts sale detail screen onto a PartsShopDetailsActivity. bind finds each
 * required view in the source by id, casts the text fields, the stock and price inputs and the
 * three image views to their declared types, and stores the footer as a plain View. Two more views
 * are looked up only to receive debounced click listeners that call the activity's OnClick, so
 * they get no field. unbind nulls the ten view fields; the click-only views were never stored, so
 * there is nothing of theirs to clear.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.common.MoneyEditText;
import com.lantalor.metalsrecycling.common.NumberEditText;

public class PartsShopDetailsActivity$$ViewBinder<T extends PartsShopDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_sell_title, "field 'et_sell_title'");
    target.et_sell_title = finder.<EditText>castView(view, R.id.et_sell_title, "field 'et_sell_title'");
    view = finder.findRequiredView(source, R.id.et_sell_statu, "field 'et_sell_statu'");
    target.et_sell_statu = finder.<EditText>castView(view, R.id.et_sell_statu, "field 'et_sell_statu'");
    view = finder.findRequiredView(source, R.id.et_stock_number, "field 'et_stock_number'");
    target.et_stock_number = finder.<NumberEditText>castView(view, R.id.et_stock_number, "field 'et_stock_number'");
    view = finder.findRequiredView(source, R.id.et_good_address, "field 'et_good_address'");
    target.et_good_address = finder.<EditText>castView(view, R.id.et_good_address, "field 'et_good_address'");
    view = finder.findRequiredView(source, R.id.et_sell_price, "field 'et_sell_price'");
    target.et_sell_price = finder.<MoneyEditText>castView(view, R.id.et_sell_price, "field 'et_sell_price'");
    view = finder.findRequiredView(source, R.id.iv_icon_one, "field 'iv_icon_one'");
    target.iv_icon_one = finder.<ImageView>castView(view, R.id.iv_icon_one, "field 'iv_icon_one'");
    view = finder.findRequiredView(source, R.id.iv_icon_two, "field 'iv_icon_two'");
    target.iv_icon_two = finder.<ImageView>castView(view, R.id.iv_icon_two, "field 'iv_icon_two'");
    view = finder.findRequiredView(source, R.id.iv_icon_three, "field 'iv_icon_three'");
    target.iv_icon_three = finder.<ImageView>castView(view, R.id.iv_icon_three, "field 'iv_icon_three'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.<EditText>castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.layout_footer, "field 'layout_footer'");
    // layout_footer is declared as a plain View, so it is stored without a cast.
    target.layout_footer = view;
    // The message names only the method because this view is used just for its click listener;
    // findRequiredView fails with this text if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.contact_server, "method 'OnClick'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so one rapid
    // double tap sends only one status update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_recovery, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * contact_server and tv_apply_recovery keep their listeners after unbind, since only fields are
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.et_sell_title = null;
    target.et_sell_statu = null;
    target.et_stock_number = null;
    target.et_good_address = null;
    target.et_sell_price = null;
    target.iv_icon_one = null;
    target.iv_icon_two = null;
    target.iv_icon_three = null;
    target.et_remark = null;
    target.layout_footer = null;
  }
}
