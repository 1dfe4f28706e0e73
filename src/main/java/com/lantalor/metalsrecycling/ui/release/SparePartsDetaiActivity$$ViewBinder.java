/*
 * Attaches SparePartsDetaiActivity's view fields to views found by id in a given source, and
 * clears them again. bind looks up each required view, casts it to the field's type and stores it
 * on the target. It also hooks the two footer text views to the target's OnClick. unbind sets
 * every bound field back to null so the target stops holding the views.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class SparePartsDetaiActivity$$ViewBinder<T extends SparePartsDetaiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * source, and castView fails the same way when the view is not of the expected class. The layout
   * must therefore contain all sixteen ids, each with a matching widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title_name, "field 'title'");
    target.title = (EditText) finder.castView(view, R.id.txt_title_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_brand, "field 'txtBrand'");
    target.txtBrand = (EditText) finder.castView(view, R.id.txt_brand, "field 'txtBrand'");
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = (EditText) finder.castView(view, R.id.txt_number, "field 'txtNumber'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = (TextView) finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.iv_icon_two, "field 'ivIconTwo'");
    target.ivIconTwo = (ImageView) finder.castView(view, R.id.iv_icon_two, "field 'ivIconTwo'");
    view = finder.findRequiredView(source, R.id.iv_icon_one, "field 'ivIconOne'");
    target.ivIconOne = (ImageView) finder.castView(view, R.id.iv_icon_one, "field 'ivIconOne'");
    view = finder.findRequiredView(source, R.id.iv_icon_three, "field 'ivIconThree'");
    target.ivIconThree = (ImageView) finder.castView(view, R.id.iv_icon_three, "field 'ivIconThree'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = (EditText) finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_distribution_way, "field 'tvDistributionWay'");
    target.tvDistributionWay = (TextView) finder.castView(view, R.id.tv_distribution_way, "field 'tvDistributionWay'");
    view = finder.findRequiredView(source, R.id.tv_closing_date, "field 'tvClosingDate'");
    target.tvClosingDate = (TextView) finder.castView(view, R.id.tv_closing_date, "field 'tvClosingDate'");
    view = finder.findRequiredView(source, R.id.layout_footer, "field 'layout_footer'");
    target.layout_footer = (LinearLayout) finder.castView(view, R.id.layout_footer, "field 'layout_footer'");
    view = finder.findRequiredView(source, R.id.layout_company, "field 'layout_company'");
    // layout_company is declared as a plain View, so it is stored without a cast and any widget
    // type is accepted.
    target.layout_company = view;
    view = finder.findRequiredView(source, R.id.tv_contact_server, "field 'tv_contact_server' and method 'OnClick'");
    target.tv_contact_server = (TextView) finder.castView(view, R.id.tv_contact_server, "field 'tv_contact_server'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a quick double tap calls OnClick only once and does not send two state
    // changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quoted_price, "field 'tv_quoted_price' and method 'OnClick'");
    target.tv_quoted_price = (TextView) finder.castView(view, R.id.tv_quoted_price, "field 'tv_quoted_price'");
    // Both footer views route to the same OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_statu, "field 'layout_statu'");
    target.layout_statu = (LinearLayout) finder.castView(view, R.id.layout_statu, "field 'layout_statu'");
    view = finder.findRequiredView(source, R.id.tv_statu, "field 'tv_statu'");
    target.tv_statu = (TextView) finder.castView(view, R.id.tv_statu, "field 'tv_statu'");
  }

  /**
   * Clears exactly the sixteen fields that bind set; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.txtBrand = null;
    target.txtNumber = null;
    target.txtAddress = null;
    target.ivIconTwo = null;
    target.ivIconOne = null;
    target.ivIconThree = null;
    target.etRemark = null;
    target.tvDistributionWay = null;
    target.tvClosingDate = null;
    target.layout_footer = null;
    target.layout_company = null;
    target.tv_contact_server = null;
    target.tv_quoted_price = null;
    target.layout_statu = null;
    target.tv_statu = null;
  }
}
