/*
 * Looks up each view of the factory detail screen in the source by resource id, casts it into the
 * matching public field of the activity, and attaches click listeners that all forward to the
 * activity's single OnClick method. bind must run before the activity reads its view fields.
 * unbind sets those fields back to null, and the activity's background callbacks check for that
 * null to learn the screen is gone.
 */
package com.lantalor.metalsrecycling.ui.demolitionfactory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

/**
 * The type parameter lets one binder fill any subclass of the activity, because it only touches
 * fields declared on FactoryDetailActivity.
 */
public class FactoryDetailActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.demolitionfactory.FactoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description if the id is absent from the
   * source layout, so a missing view shows up at bind time rather than as a null field later. The
   * single view local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_countys, "field 'tv_countys'");
    target.tv_countys = finder.castView(view, R.id.tv_countys, "field 'tv_countys'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.iamge_collection, "field 'iamge_collection'");
    target.iamge_collection = finder.castView(view, R.id.iamge_collection, "field 'iamge_collection'");
    // The four check boxes both fill a field and get a listener, so the description names both
    // uses and a failure message points to either one.
    view = finder.findRequiredView(source, R.id.check_seniority_no, "field 'check_seniority_no' and method 'OnClick'");
    target.check_seniority_no = finder.castView(view, R.id.check_seniority_no, "field 'check_seniority_no'");
    // Clicks pass through a debouncing wrapper, so a rapid repeat tap is dropped before it reaches
    // OnClick. The target then chooses its behaviour from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_seniority_yes, "field 'check_seniority_yes' and method 'OnClick'");
    target.check_seniority_yes = finder.castView(view, R.id.check_seniority_yes, "field 'check_seniority_yes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_enterprise_certification_yes, "field 'check_enterprise_certification_yes' and method 'OnClick'");
    target.check_enterprise_certification_yes = finder.castView(view, R.id.check_enterprise_certification_yes, "field 'check_enterprise_certification_yes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_enterprise_certification_no, "field 'check_enterprise_certification_no' and method 'OnClick'");
    target.check_enterprise_certification_no = finder.castView(view, R.id.check_enterprise_certification_no, "field 'check_enterprise_certification_no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload'");
    target.layout_reload = finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
    view = finder.findRequiredView(source, R.id.layout_show, "field 'layout_show'");
    target.layout_show = finder.castView(view, R.id.layout_show, "field 'layout_show'");
    // layout_collection is only wired for clicks and never stored in a field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_collection, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind stored, in the same order. The activity's AsyncTask callbacks
   * test check_enterprise_certification_yes and iamge_collection for null and stop early once this
   * has run. Listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_countys = null;
    target.tv_city = null;
    target.tv_remark = null;
    target.iamge_collection = null;
    target.check_seniority_no = null;
    target.check_seniority_yes = null;
    target.check_enterprise_certification_yes = null;
    target.check_enterprise_certification_no = null;
    target.layout_reload = null;
    target.layout_show = null;
  }
}
