/*
 * Connects the parts-shop list screen's fields to views in its inflated layout and routes taps to
 * its OnClick method. bind looks each view up by id through the Finder and casts it into the
 * matching field on the target. For five of the views it also attaches a click listener that
 * forwards to target.OnClick; unbind clears the eight fields again.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class AccessSuperMarketActivity$$ViewBinder<T extends AccessSuperMarketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the binding in the error ButterKnife raises when a
    // required id is absent from the layout.
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'lv_refresh'");
    target.lv_refresh = finder.castView(view, R.id.lv_refresh, "field 'lv_refresh'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tv_header'");
    target.tv_header = finder.castView(view, R.id.tv_header, "field 'tv_header'");
    view = finder.findRequiredView(source, R.id.image_seach, "field 'image_seach'");
    target.image_seach = finder.castView(view, R.id.image_seach, "field 'image_seach'");
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'filter_edit' and method 'OnClick'");
    target.filter_edit = finder.castView(view, R.id.filter_edit, "field 'filter_edit'");
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The field tv_sort is filled from the view with id tv_sort_white; field name and id differ
    // here.
    view = finder.findRequiredView(source, R.id.tv_sort_white, "field 'tv_sort' and method 'OnClick'");
    target.tv_sort = finder.castView(view, R.id.tv_sort_white, "field 'tv_sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'OnClick'");
    target.layout_reload = finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_show, "field 'layout_show'");
    target.layout_show = finder.castView(view, R.id.layout_show, "field 'layout_show'");
    view = finder.findRequiredView(source, R.id.tv_screen_white, "field 'tv_screen_white' and method 'OnClick'");
    target.tv_screen_white = finder.castView(view, R.id.tv_screen_white, "field 'tv_screen_white'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The add button gets a click handler only and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_add, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv_refresh = null;
    target.tv_header = null;
    target.image_seach = null;
    target.filter_edit = null;
    target.tv_sort = null;
    target.layout_reload = null;
    target.layout_show = null;
    target.tv_screen_white = null;
  }
}
