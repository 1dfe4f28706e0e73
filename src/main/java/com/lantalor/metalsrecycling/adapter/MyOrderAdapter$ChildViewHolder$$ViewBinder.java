/*
 * Fills the @Bind fields of MyOrderAdapter.ChildViewHolder from an order-product row and clears
 * them again, following ButterKnife's ViewBinder contract. bind looks up each id in source through
 * the Finder and casts the found view to the field's declared type. Each lookup passes a
 * description naming the field, used in the error when a required view is missing or of the wrong
 * type. unbind sets the same 22 fields to null. The holder's constructor reaches this class
 * through ButterKnife.bind(this, view), so these ids must match both the @Bind annotations and the
 * row layout.
 */
package com.lantalor.metalsrecycling.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;

public class MyOrderAdapter$ChildViewHolder$$ViewBinder<T extends MyOrderAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind; target is the holder whose fields are
   * filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is stored in its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_adapter_list_pic, "field 'ivAdapterListPic'");
    target.ivAdapterListPic = finder.castView(view, R.id.iv_adapter_list_pic, "field 'ivAdapterListPic'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tv_color_size, "field 'tvColorSize'");
    target.tvColorSize = finder.castView(view, R.id.tv_color_size, "field 'tvColorSize'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'tvBuyNum'");
    target.tvBuyNum = finder.castView(view, R.id.tv_buy_num, "field 'tvBuyNum'");
    view = finder.findRequiredView(source, R.id.rl_no_edtor, "field 'rlNoEdtor'");
    target.rlNoEdtor = finder.castView(view, R.id.rl_no_edtor, "field 'rlNoEdtor'");
    view = finder.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce'");
    target.tvReduce = finder.castView(view, R.id.tv_reduce, "field 'tvReduce'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.ll_change_num, "field 'llChangeNum'");
    target.llChangeNum = finder.castView(view, R.id.ll_change_num, "field 'llChangeNum'");
    view = finder.findRequiredView(source, R.id.tv_colorsize, "field 'tvColorsize'");
    target.tvColorsize = finder.castView(view, R.id.tv_colorsize, "field 'tvColorsize'");
    view = finder.findRequiredView(source, R.id.tv_goods_delete, "field 'tvGoodsDelete'");
    target.tvGoodsDelete = finder.castView(view, R.id.tv_goods_delete, "field 'tvGoodsDelete'");
    view = finder.findRequiredView(source, R.id.ll_edtor, "field 'llEdtor'");
    target.llEdtor = finder.castView(view, R.id.ll_edtor, "field 'llEdtor'");
    view = finder.findRequiredView(source, R.id.stub, "field 'stub'");
    // stub is declared as a plain View, so it is assigned without a cast; MyOrderAdapter only
    // toggles its visibility.
    target.stub = view;
    // The field name orderTotalPrice differs from the id tv_order_total_money, and the description
    // carries the field name so a failure points at the Java field.
    view = finder.findRequiredView(source, R.id.tv_order_total_money, "field 'orderTotalPrice'");
    target.orderTotalPrice = finder.castView(view, R.id.tv_order_total_money, "field 'orderTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_number_total, "field 'tvGoodsNumberTotal'");
    target.tvGoodsNumberTotal = finder.castView(view, R.id.tv_goods_number_total, "field 'tvGoodsNumberTotal'");
    view = finder.findRequiredView(source, R.id.tv_extended_receipt, "field 'tvExtendedReceipt'");
    target.tvExtendedReceipt = finder.castView(view, R.id.tv_extended_receipt, "field 'tvExtendedReceipt'");
    view = finder.findRequiredView(source, R.id.tv_confirm_receipt, "field 'tvConfirmReceipt'");
    target.tvConfirmReceipt = finder.castView(view, R.id.tv_confirm_receipt, "field 'tvConfirmReceipt'");
    view = finder.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay'");
    target.tvGoToPay = finder.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'");
    // The id layout_child feeds the field childItem, which MyOrderAdapter uses as the tap target
    // for the whole product row.
    view = finder.findRequiredView(source, R.id.layout_child, "field 'childItem'");
    target.childItem = finder.castView(view, R.id.layout_child, "field 'childItem'");
    // The id tv_confirm_cancel feeds mTextView_cancel, the cancel-order button.
    view = finder.findRequiredView(source, R.id.tv_confirm_cancel, "field 'mTextView_cancel'");
    target.mTextView_cancel = finder.castView(view, R.id.tv_confirm_cancel, "field 'mTextView_cancel'");
  }

  /**
   * Clears exactly the fields bind filled, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ivAdapterListPic = null;
    target.tvIntro = null;
    target.tvColorSize = null;
    target.tvPrice = null;
    target.tvDiscountPrice = null;
    target.tvBuyNum = null;
    target.rlNoEdtor = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.llChangeNum = null;
    target.tvColorsize = null;
    target.tvGoodsDelete = null;
    target.llEdtor = null;
    target.stub = null;
    target.orderTotalPrice = null;
    target.tvGoodsNumberTotal = null;
    target.tvExtendedReceipt = null;
    target.tvConfirmReceipt = null;
    target.tvGoToPay = null;
    target.childItem = null;
    target.mTextView_cancel = null;
  }
}
