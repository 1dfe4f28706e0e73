/*
 * Connects PartsSellFragment's views to its fields and its click handler. bind looks up each
 * required view in source by resource id and casts it into the matching target field. For
 * clickable views it also attaches a listener that forwards the click to target.onClick. unbind
 * nulls the same ten fields. The sell button and contact-service view only route clicks, so they
 * have no field and nothing to clear. The ids and field names here must stay in step with the
 * @Bind and @OnClick annotations in the fragment, or binding fails at runtime.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class PartsSellFragment$$ViewBinder<T extends PartsSellFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description string when source lacks the id, so a layout
   * missing any of these views breaks binding immediately rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views that are both fields and click targets are looked up once; the same view object is
    // cast into the field and then given the listener.
    view = finder.findRequiredView(source, R.id.iv_icon_one, "field 'iv_icon_one' and method 'onClick'");
    target.iv_icon_one = finder.castView(view, R.id.iv_icon_one, "field 'iv_icon_one'");
    // DebouncingOnClickListener suppresses further clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_two, "field 'iv_icon_two' and method 'onClick'");
    target.iv_icon_two = finder.castView(view, R.id.iv_icon_two, "field 'iv_icon_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_three, "field 'iv_icon_three' and method 'onClick'");
    target.iv_icon_three = finder.castView(view, R.id.iv_icon_three, "field 'iv_icon_three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These edit fields take no clicks, so they only need lookup and cast.
    target.et_sell_title = finder.castView(finder.findRequiredView(source, R.id.et_sell_title, "field 'et_sell_title'"), R.id.et_sell_title, "field 'et_sell_title'");
    target.et_stock_number = finder.castView(finder.findRequiredView(source, R.id.et_stock_number, "field 'et_stock_number'"), R.id.et_stock_number, "field 'et_stock_number'");
    target.et_good_address = finder.castView(finder.findRequiredView(source, R.id.et_good_address, "field 'et_good_address'"), R.id.et_good_address, "field 'et_good_address'");
    target.et_sell_price = finder.castView(finder.findRequiredView(source, R.id.et_sell_price, "field 'et_sell_price'"), R.id.et_sell_price, "field 'et_sell_price'");
    target.et_remark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'"), R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.check_spare_parts, "field 'check_spare_parts' and method 'onClick'");
    target.check_spare_parts = finder.castView(view, R.id.check_spare_parts, "field 'check_spare_parts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.check_vehicle, "field 'check_vehicle' and method 'onClick'");
    target.check_vehicle = finder.castView(view, R.id.check_vehicle, "field 'check_vehicle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_sell is only a click target, so no cast or field assignment is made.
    view = finder.findRequiredView(source, R.id.tv_sell, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_server, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared here; listeners stay on the views, which are released together with
   * the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.iv_icon_one = null;
    target.iv_icon_two = null;
    target.iv_icon_three = null;
    target.et_sell_title = null;
    target.et_stock_number = null;
    target.et_good_address = null;
    target.et_sell_price = null;
    target.et_remark = null;
    target.check_spare_parts = null;
    target.check_vehicle = null;
  }
}
