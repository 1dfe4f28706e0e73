/*
 * Connects MerchanDeatilActivity's seven public view fields to their views by id and clears them
 * again. ButterKnife.bind in BaseActivity.setContentView reaches bind, and ButterKnife.unbind in
 * onDestroy reaches unbind.
 */
package com.lantalor.metalsrecycling.ui.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;

public class MerchanDeatilActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.business.MerchanDeatilActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, naming the field in the message, so every id
    // here must exist in the bound layout. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.edit_company_name, "field 'edit_company_name'");
    target.edit_company_name = finder.castView(view, R.id.edit_company_name, "field 'edit_company_name'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.edit_contact_way, "field 'edit_contact_way'");
    target.edit_contact_way = finder.castView(view, R.id.edit_contact_way, "field 'edit_contact_way'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'edit_address'");
    target.edit_address = finder.castView(view, R.id.edit_address, "field 'edit_address'");
    view = finder.findRequiredView(source, R.id.et_company_synopsis, "field 'et_company_synopsis'");
    target.et_company_synopsis = finder.castView(view, R.id.et_company_synopsis, "field 'et_company_synopsis'");
    view = finder.findRequiredView(source, R.id.edit_statu, "field 'edit_statu'");
    target.edit_statu = finder.castView(view, R.id.edit_statu, "field 'edit_statu'");
    view = finder.findRequiredView(source, R.id.image_business_collection, "field 'image_business_collection'");
    target.image_business_collection = finder.castView(view, R.id.image_business_collection, "field 'image_business_collection'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets MerchanDeatilActivity's async callbacks detect teardown
    // through their null checks on edit_company_name and image_business_collection.
    target.edit_company_name = null;
    target.edit_name = null;
    target.edit_contact_way = null;
    target.edit_address = null;
    target.et_company_synopsis = null;
    target.edit_statu = null;
    target.image_business_collection = null;
  }
}
