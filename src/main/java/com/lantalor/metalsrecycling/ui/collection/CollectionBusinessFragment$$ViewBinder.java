/*
 * Generated ButterKnife binder that connects CollectionBusinessFragment's view fields and click
 * handling to its inflated layout. bind looks up each view by id, casts it to the field's type and
 * stores it on the target. Three of those views (all_chekbox, tv_delete, layout_reload) also get a
 * debouncing listener that forwards to the target's onClick. unbind clears the same six fields so
 * the fragment keeps no views after its layout is gone.
 */
package com.lantalor.metalsrecycling.ui.collection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CollectionBusinessFragment$$ViewBinder<T extends CollectionBusinessFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id is the text ButterKnife puts in its error when a
   * required view is missing or has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lv_find_doc = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_find_doc, "field 'lv_find_doc'"), R.id.lv_find_doc, "field 'lv_find_doc'");
    View view;
    // One lookup serves both the field and the listener, so the local view is reused for each
    // clickable id.
    view = (View) finder.findRequiredView(source, R.id.all_chekbox, "field 'all_chekbox' and method 'onClick'");
    target.all_chekbox = (CheckBox) finder.castView(view, R.id.all_chekbox, "field 'all_chekbox'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so one fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layout_selete_all = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_selete_all, "field 'layout_selete_all'"), R.id.layout_selete_all, "field 'layout_selete_all'");
    view = (View) finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'onClick'");
    target.layout_reload = (RelativeLayout) finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layout_show = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_show, "field 'layout_show'"), R.id.layout_show, "field 'layout_show'");
  }

  /**
   * Clears exactly the fields that bind assigned; the click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.lv_find_doc = null;
    target.all_chekbox = null;
    target.tv_delete = null;
    target.layout_selete_all = null;
    target.layout_reload = null;
    target.layout_show = null;
  }
}
