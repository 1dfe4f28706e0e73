/*
 * Connects the detail activity to its layout: bind looks up each view by resource id on the given
 * source, casts it to the field's type and stores it on the target. For the clickable ids it also
 * installs a listener that forwards the click to the target's single onClick(View) handler, and
 * three ids get only that listener and no field. unbind reverses only the field half by setting
 * each stored field back to null, and the listeners stay on the views. bind has to run before the
 * activity touches any of these fields, or they are still null.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

/**
 * The type parameter lets the same binder fill any subclass of the detail activity, since it only
 * reads and writes the fields and the onClick method declared there.
 */
public class AccessGoodsDetailActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.supermarket.AccessGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method when its id
   * is absent from source, so a layout missing any of these ids stops binding at that point
   * instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods, "field 'img_goods'");
    // castView casts the found view to the type of the field it is assigned to; the same id and
    // description are passed so that a type mismatch reports which field it was.
    target.img_goods = finder.castView(view, R.id.img_goods, "field 'img_goods'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_qty, "field 'tv_qty'");
    target.tv_qty = finder.castView(view, R.id.tv_qty, "field 'tv_qty'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // The debouncing listener drops a second click that arrives before its pending re-enable has
    // run on the main thread, so a quick double tap reaches onClick once; the clicked view is
    // passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.img_shopCar, "field 'img_shopCar' and method 'onClick'");
    target.img_shopCar = finder.castView(view, R.id.img_shopCar, "field 'img_shopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.test_tv_bottom, "field 'test_tv_bottom'");
    target.test_tv_bottom = finder.castView(view, R.id.test_tv_bottom, "field 'test_tv_bottom'");
    view = finder.findRequiredView(source, R.id.test_company_name, "field 'test_company_name'");
    target.test_company_name = finder.castView(view, R.id.test_company_name, "field 'test_company_name'");
    // Field names do not always match ids: here test_tv_right fills tv_right, just as test_image
    // fills imageView and detail_vapager fills detailVp below.
    view = finder.findRequiredView(source, R.id.test_tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.test_tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.test_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.test_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.detail_vapager, "field 'detailVp'");
    target.detailVp = finder.castView(view, R.id.detail_vapager, "field 'detailVp'");
    view = finder.findRequiredView(source, R.id.ll_point_group, "field 'llPointGroup'");
    target.llPointGroup = finder.castView(view, R.id.ll_point_group, "field 'llPointGroup'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'onClick'");
    target.layout_reload = finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail_conext, "field 'tv_detail_conext'");
    target.tv_detail_conext = finder.castView(view, R.id.tv_detail_conext, "field 'tv_detail_conext'");
    // The id ends in _goods while the field is tv_detail_source, so renaming either side means
    // changing this pair of calls and the matching Bind annotation in the activity together.
    view = finder.findRequiredView(source, R.id.tv_detail_source_goods, "field 'tv_detail_source'");
    target.tv_detail_source = finder.castView(view, R.id.tv_detail_source_goods, "field 'tv_detail_source'");
    view = finder.findRequiredView(source, R.id.iamge_collection, "field 'iamge_collection'");
    target.iamge_collection = finder.castView(view, R.id.iamge_collection, "field 'iamge_collection'");
    view = finder.findRequiredView(source, R.id.layout_shop_car, "field 'layout_shop_car'");
    target.layout_shop_car = finder.castView(view, R.id.layout_shop_car, "field 'layout_shop_car'");
    view = finder.findRequiredView(source, R.id.btn_constant, "field 'btn_constant' and method 'onClick'");
    target.btn_constant = finder.castView(view, R.id.btn_constant, "field 'btn_constant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.image_business_collection, "field 'image_business_collection' and method 'onClick'");
    target.image_business_collection = finder.castView(view, R.id.image_business_collection, "field 'image_business_collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.layout_company_info, "field 'layout_company_info'");
    target.layout_company_info = finder.castView(view, R.id.layout_company_info, "field 'layout_company_info'");
    view = finder.findRequiredView(source, R.id.layout_footer, "field 'layout_footer'");
    target.layout_footer = finder.castView(view, R.id.layout_footer, "field 'layout_footer'");
    // From here on the ids are looked up only for their click listener; no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.layout_contact_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
  }

  /**
   * Sets exactly the 23 bound fields back to null and leaves the listeners and the three
   * listener-only views untouched, so activity code that runs after this, such as a late
   * background callback, sees null fields.
   */
  @Override public void unbind(T target) {
    target.img_goods = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_qty = null;
    target.img_back = null;
    target.img_shopCar = null;
    target.btn_buy = null;
    target.test_tv_bottom = null;
    target.test_company_name = null;
    target.tv_right = null;
    target.imageView = null;
    target.detailVp = null;
    target.llPointGroup = null;
    target.scrollview = null;
    target.layout_reload = null;
    target.tv_detail_conext = null;
    target.tv_detail_source = null;
    target.iamge_collection = null;
    target.layout_shop_car = null;
    target.btn_constant = null;
    target.image_business_collection = null;
    target.layout_company_info = null;
    target.layout_footer = null;
  }
}
