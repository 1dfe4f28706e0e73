/*
 * Wires the profile screen's views to UserManagerActivity. bind looks up each required view in the
 * source by ID and stores six of them in the activity's public fields. It routes clicks on six
 * views to the activity's single OnClick handler, which dispatches by view ID. unbind sets the
 * same six fields back to null, and the activity checks for that when late background results
 * arrive.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class UserManagerActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.setting.UserManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error raised when the layout lacks this ID, so a
    // missing view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.layout_alter_psd, "field 'layout_alter_psd' and method 'OnClick'");
    target.layout_alter_psd = finder.<RelativeLayout>castView(view, R.id.layout_alter_psd, "field 'layout_alter_psd'");
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The layout ID img_userd is stored in the field img_user, and OnClick switches on
    // R.id.img_userd.
    view = finder.findRequiredView(source, R.id.img_userd, "field 'img_user' and method 'OnClick'");
    target.img_user = finder.<ImageView>castView(view, R.id.img_userd, "field 'img_user'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The nickname field is only looked up and cast; no listener is set, so taps on it never reach
    // OnClick.
    target.et_user_name = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_user_name, "field 'et_user_name'"), R.id.et_user_name, "field 'et_user_name'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'et_user_phone' and method 'OnClick'");
    target.et_user_phone = finder.<TextView>castView(view, R.id.et_user_phone, "field 'et_user_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alter, "field 'tv_alter' and method 'OnClick'");
    target.tv_alter = finder.<TextView>castView(view, R.id.tv_alter, "field 'tv_alter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.image = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    // The logout button and the phone icon get listeners but no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.exit_login, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_user_phone, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * After this runs, img_user is null, which UserManagerActivity's load callback reads as a sign
   * that the user has left the screen.
   */
  @Override public void unbind(T target) {
    target.layout_alter_psd = null;
    target.img_user = null;
    target.et_user_name = null;
    target.et_user_phone = null;
    target.tv_alter = null;
    target.image = null;
  }
}
