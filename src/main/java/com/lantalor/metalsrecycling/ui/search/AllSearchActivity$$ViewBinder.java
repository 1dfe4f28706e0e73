/*
 * Attaches AllSearchActivity to its view hierarchy. bind looks up each required view by id in
 * source, casts eight of them and stores them in the activity's fields, and routes clicks on the
 * search button and the three tab containers through debouncing listeners to the activity's
 * onClick. unbind nulls the eight stored fields; the three containers are never stored, so there
 * is nothing of theirs to clear.
 */
package com.lantalor.metalsrecycling.ui.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class AllSearchActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.search.AllSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these views fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tv_goods_info'");
    target.tv_goods_info = (TextView) finder.castView(view, R.id.tv_goods_info, "field 'tv_goods_info'");
    view = finder.findRequiredView(source, R.id.tv_access, "field 'tv_access'");
    target.tv_access = (TextView) finder.castView(view, R.id.tv_access, "field 'tv_access'");
    view = finder.findRequiredView(source, R.id.tv_buines, "field 'tv_buines'");
    target.tv_buines = (TextView) finder.castView(view, R.id.tv_buines, "field 'tv_buines'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.daily_layout_image, "field 'daily_layout_image'");
    target.daily_layout_image = (ImageView) finder.castView(view, R.id.daily_layout_image, "field 'daily_layout_image'");
    view = finder.findRequiredView(source, R.id.vp_business, "field 'vpBusiness'");
    target.vpBusiness = (ViewPager) finder.castView(view, R.id.vp_business, "field 'vpBusiness'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
    // tv_search is both stored and clickable, so its description names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = (TextView) finder.castView(view, R.id.tv_search, "field 'tv_search'");
    // Each handler forwards the tapped view, and onClick picks the action by its id;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are used only for clicks and are not kept in fields.
    view = finder.findRequiredView(source, R.id.layout_goods_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_access_manage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_buines, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_goods_info = null;
    target.tv_access = null;
    target.tv_buines = null;
    target.layout = null;
    target.daily_layout_image = null;
    target.vpBusiness = null;
    target.et_search = null;
    target.tv_search = null;
  }
}
