/*
 * Finds each of the fragment's six bound views in the inflated source, casts it into the matching
 * public field, and sends clicks on the delete text, select-all checkbox and reload layout to the
 * fragment's onClick. findRequiredView fails when an id is absent from the layout, and the quoted
 * text names the field or method that needed it. unbind clears the same six fields, ending the
 * fragment's access to its views.
 */
package com.lantalor.metalsrecycling.ui.collection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class CollectionGoodsFragment$$ViewBinder<T extends CollectionGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_find_doc, "field 'lv_find_doc'");
    target.lv_find_doc = finder.castView(view, R.id.lv_find_doc, "field 'lv_find_doc'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once; all_chekbox and layout_reload use the
    // same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_selete_all, "field 'layout_selete_all'");
    target.layout_selete_all = finder.castView(view, R.id.layout_selete_all, "field 'layout_selete_all'");
    view = finder.findRequiredView(source, R.id.all_chekbox, "field 'all_chekbox' and method 'onClick'");
    target.all_chekbox = finder.castView(view, R.id.all_chekbox, "field 'all_chekbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'onClick'");
    target.layout_reload = finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_show, "field 'layout_show'");
    target.layout_show = finder.castView(view, R.id.layout_show, "field 'layout_show'");
  }

  /**
   * Nulls the same six fields that bind set; the fragment's result callbacks check lv_find_doc for
   * null, so a request finishing after this point leaves the views untouched.
   */
  @Override public void unbind(T target) {
    target.lv_find_doc = null;
    target.tv_delete = null;
    target.layout_selete_all = null;
    target.all_chekbox = null;
    target.layout_reload = null;
    target.layout_show = null;
  }
}
