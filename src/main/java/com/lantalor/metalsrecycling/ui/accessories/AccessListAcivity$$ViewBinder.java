/*
 * ButterKnife view binder for AccessListAcivity. bind looks up each view by id in the source,
 * casts it into the matching public field of the target, and gives five of the views a
 * DebouncingOnClickListener. Every one of those listeners forwards to the target's single OnClick
 * method, which switches on the view id. unbind nulls the five fields. The field names here must
 * match the public fields declared on the activity.
 */
package com.lantalor.metalsrecycling.ui.accessories;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class AccessListAcivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.accessories.AccessListAcivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id; the description string names the member
    // in that error.
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'lvRefresh'");
    target.lvRefresh = finder.castView(view, R.id.lv_refresh, "field 'lvRefresh'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'OnClick'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released, so a double tap fires OnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.OnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'filter_edit' and method 'OnClick'");
    target.filter_edit = finder.castView(view, R.id.filter_edit, "field 'filter_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.OnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sort_white, "field 'tv_sort_white' and method 'OnClick'");
    target.tv_sort_white = finder.castView(view, R.id.tv_sort_white, "field 'tv_sort_white'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.OnClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_screen_white, "field 'tv_screen_white' and method 'OnClick'");
    target.tv_screen_white = finder.castView(view, R.id.tv_screen_white, "field 'tv_screen_white'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.OnClick(clicked);
        }
      });
    // layout_seach has a click binding but no field, so unbind leaves nothing of it to clear.
    view = finder.findRequiredView(source, R.id.layout_seach, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.OnClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.lvRefresh = null;
    target.tv_add = null;
    target.filter_edit = null;
    target.tv_sort_white = null;
    target.tv_screen_white = null;
  }
}
