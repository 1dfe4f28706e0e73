/*
 * Connects CheckActivity's annotated fields and its click handler to the layout. bind looks up
 * each view by ID in the source, casts it to the field's type and stores it on the target. The
 * order button, the select-address text and the title layout also get a debouncing listener that
 * forwards to target.onClick. unbind clears the same fields, so the activity stops holding the
 * views.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class CheckActivity$$ViewBinder<T extends CheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the ID is absent, so every listed ID
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_memory, "field 'tv_memory'");
    target.tv_memory = finder.castView(view, R.id.tv_memory, "field 'tv_memory'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    // The ID tv_user_name maps to the field tv_userName. The description string names the field,
    // not the ID.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, R.id.tv_user_name, "field 'tv_userName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onClick'");
    target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address' and method 'onClick'");
    target.tv_select_address = finder.castView(view, R.id.tv_select_address, "field 'tv_select_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layout_address'");
    target.layout_address = finder.castView(view, R.id.layout_address, "field 'layout_address'");
    view = finder.findRequiredView(source, R.id.list_goods, "field 'list_goods'");
    target.list_goods = finder.castView(view, R.id.list_goods, "field 'list_goods'");
    // The title layout has no field, only a click listener, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_memory = null;
    target.tv_number = null;
    target.tv_userName = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.tv_order = null;
    target.tv_select_address = null;
    target.layout_address = null;
    target.list_goods = null;
  }
}
