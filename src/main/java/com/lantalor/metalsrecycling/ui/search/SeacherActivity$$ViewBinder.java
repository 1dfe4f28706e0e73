/*
 * Attaches SeacherActivity to its layout by looking up each required view, casting it to its
 * field's type and storing it. Two views, tv_search and btn_clear, are also routed to the
 * activity's OnClick through debouncing listeners that ignore rapid repeated taps.
 */
package com.lantalor.metalsrecycling.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class SeacherActivity$$ViewBinder<T extends SeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with ID listView is stored in the field named lv_refresh.
    view = finder.findRequiredView(source, R.id.listView, "field 'lv_refresh'");
    target.lv_refresh = (ListView) finder.castView(view, R.id.listView, "field 'lv_refresh'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'OnClick'");
    target.tv_search = (TextView) finder.castView(view, R.id.tv_search, "field 'tv_search'");
    // tv_search is bound both as a field and as a click source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_seach, "field 'layout_seach'");
    target.layout_seach = (LinearLayout) finder.castView(view, R.id.layout_seach, "field 'layout_seach'");
    // btn_clear only gets a click listener and no field.
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Clears the four view fields; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.lv_refresh = null;
    target.et_search = null;
    target.tv_search = null;
    target.layout_seach = null;
  }
}
