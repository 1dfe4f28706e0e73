/*
 * Connects ServiceMsgActivity to its layout through ButterKnife. bind looks up sixteen views by id
 * and stores them in the activity's public fields. It then attaches a click listener to each of
 * four row containers, and every one of them forwards to the activity's OnClick. unbind clears the
 * same sixteen fields afterwards. Every lookup is required and is made against source, so bind can
 * only succeed once the activity's layout is in place.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class ServiceMsgActivity$$ViewBinder<T extends ServiceMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error carrying its description string when the id is
   * absent from source, so binding stops at the first missing id. castView then casts the view to
   * the field's declared type, ImageView or TextView, and fails the same way on a mismatch.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is assigned or wired before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.image_new_manage, "field 'image_new_manage'");
    target.image_new_manage = finder.castView(view, R.id.image_new_manage, "field 'image_new_manage'");
    view = finder.findRequiredView(source, R.id.tv_new_manage, "field 'tv_new_manage'");
    target.tv_new_manage = finder.castView(view, R.id.tv_new_manage, "field 'tv_new_manage'");
    view = finder.findRequiredView(source, R.id.tv_new_manage_company, "field 'tv_new_manage_company'");
    target.tv_new_manage_company = finder.castView(view, R.id.tv_new_manage_company, "field 'tv_new_manage_company'");
    view = finder.findRequiredView(source, R.id.tv_new_manage_time, "field 'tv_new_manage_time'");
    target.tv_new_manage_time = finder.castView(view, R.id.tv_new_manage_time, "field 'tv_new_manage_time'");
    view = finder.findRequiredView(source, R.id.tv_server_manage, "field 'tv_server_manage'");
    target.tv_server_manage = finder.castView(view, R.id.tv_server_manage, "field 'tv_server_manage'");
    view = finder.findRequiredView(source, R.id.tv_server_manage_company, "field 'tv_server_manage_company'");
    target.tv_server_manage_company = finder.castView(view, R.id.tv_server_manage_company, "field 'tv_server_manage_company'");
    view = finder.findRequiredView(source, R.id.tv_server_manage_time, "field 'tv_server_manage_time'");
    target.tv_server_manage_time = finder.castView(view, R.id.tv_server_manage_time, "field 'tv_server_manage_time'");
    view = finder.findRequiredView(source, R.id.image_service_manage, "field 'imageServiceManage'");
    target.imageServiceManage = finder.castView(view, R.id.image_service_manage, "field 'imageServiceManage'");
    view = finder.findRequiredView(source, R.id.tv_lately_manage, "field 'tv_lately_manage'");
    target.tv_lately_manage = finder.castView(view, R.id.tv_lately_manage, "field 'tv_lately_manage'");
    view = finder.findRequiredView(source, R.id.tv_lately_manage_company, "field 'tv_lately_manage_company'");
    target.tv_lately_manage_company = finder.castView(view, R.id.tv_lately_manage_company, "field 'tv_lately_manage_company'");
    view = finder.findRequiredView(source, R.id.tv_lately_manage_time, "field 'tv_lately_manage_time'");
    target.tv_lately_manage_time = finder.castView(view, R.id.tv_lately_manage_time, "field 'tv_lately_manage_time'");
    view = finder.findRequiredView(source, R.id.image_lately_manage, "field 'image_lately_manage'");
    target.image_lately_manage = finder.castView(view, R.id.image_lately_manage, "field 'image_lately_manage'");
    view = finder.findRequiredView(source, R.id.tv_logistics_manage, "field 'tv_logistics_manage'");
    target.tv_logistics_manage = finder.castView(view, R.id.tv_logistics_manage, "field 'tv_logistics_manage'");
    // The description string only labels a failure message; the R.id value is what drives the
    // lookup.
    view = finder.findRequiredView(source, R.id.tv_logistics_manage_company, "field 'tv_logistics_manage_comapny'");
    target.tv_logistics_manage_comapny = finder.castView(view, R.id.tv_logistics_manage_company, "field 'tv_logistics_manage_comapny'");
    view = finder.findRequiredView(source, R.id.tv_logistics_manage_time, "field 'tv_logistics_manage_time'");
    target.tv_logistics_manage_time = finder.castView(view, R.id.tv_logistics_manage_time, "field 'tv_logistics_manage_time'");
    view = finder.findRequiredView(source, R.id.image_logistics_manage, "field 'image_logistics_manage'");
    target.image_logistics_manage = finder.castView(view, R.id.image_logistics_manage, "field 'image_logistics_manage'");
    // The four row containers are looked up only to attach listeners and are never stored on the
    // target, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.layout_new_manage, "method 'OnClick'");
    // DebouncingOnClickListener drops rapid repeat clicks after the first, so a quick double tap
    // reaches OnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked container itself, which lets OnClick tell the four rows apart by
          // view id.
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_service_manage, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_lately_manage, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The wiring is the same as for the other three containers, and all four share the single
    // OnClick entry point.
    view = finder.findRequiredView(source, R.id.layout_logistics_manage, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Nulls the sixteen view fields so the activity no longer holds them; the click listeners set in
   * bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.image_new_manage = null;
    target.tv_new_manage = null;
    target.tv_new_manage_company = null;
    target.tv_new_manage_time = null;
    target.tv_server_manage = null;
    target.tv_server_manage_company = null;
    target.tv_server_manage_time = null;
    target.imageServiceManage = null;
    target.tv_lately_manage = null;
    target.tv_lately_manage_company = null;
    target.tv_lately_manage_time = null;
    target.image_lately_manage = null;
    target.tv_logistics_manage = null;
    target.tv_logistics_manage_comapny = null;
    target.tv_logistics_manage_time = null;
    target.image_logistics_manage = null;
  }
}
