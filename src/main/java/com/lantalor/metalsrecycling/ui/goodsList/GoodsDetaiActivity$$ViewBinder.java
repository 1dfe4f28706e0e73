/*
 * Attaches the detail screen's views to the activity's fields and wires two clickable views to the
 * activity's click handler, then clears those fields again in unbind. bind looks up each id in
 * source through the finder and casts the result to the field's declared type, so a missing or
 * mistyped view makes binding fail at once rather than later. unbind nulls only the fields and
 * leaves the click listeners on their views, so it assumes bind has already run for the same
 * target.
 */
package com.lantalor.metalsrecycling.ui.goodsList;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class GoodsDetaiActivity$$ViewBinder<T extends com.lantalor.metalsrecycling.ui.goodsList.GoodsDetaiActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for both click targets, since only the listener needs the view
        // reference.
        View view;
        // The description such as "field 'title'" is what the finder puts in its error when the id
        // is absent from source; castView then checks that the view matches the field's type.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.txt_title_name, "field 'title'"), R.id.txt_title_name, "field 'title'");
        target.txtBrand = finder.castView((View) finder.findRequiredView(source, R.id.txt_brand, "field 'txtBrand'"), R.id.txt_brand, "field 'txtBrand'");
        target.txtNumber = finder.castView((View) finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'"), R.id.txt_number, "field 'txtNumber'");
        target.txtAddress = finder.castView((View) finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'"), R.id.txt_address, "field 'txtAddress'");
        target.ivIconTwo = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_two, "field 'ivIconTwo'"), R.id.iv_icon_two, "field 'ivIconTwo'");
        target.ivIconOne = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_one, "field 'ivIconOne'"), R.id.iv_icon_one, "field 'ivIconOne'");
        target.ivIconThree = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_three, "field 'ivIconThree'"), R.id.iv_icon_three, "field 'ivIconThree'");
        target.etRemark = finder.castView((View) finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
        target.tvDistributionWay = finder.castView((View) finder.findRequiredView(source, R.id.tv_distribution_way, "field 'tvDistributionWay'"), R.id.tv_distribution_way, "field 'tvDistributionWay'");
        target.tvClosingDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_closing_date, "field 'tvClosingDate'"), R.id.tv_closing_date, "field 'tvClosingDate'");
        target.test_company_name = finder.castView((View) finder.findRequiredView(source, R.id.test_company_name, "field 'test_company_name'"), R.id.test_company_name, "field 'test_company_name'");
        target.test_tv_right = finder.castView((View) finder.findRequiredView(source, R.id.test_tv_right, "field 'test_tv_right'"), R.id.test_tv_right, "field 'test_tv_right'");
        target.layout_footer = finder.castView((View) finder.findRequiredView(source, R.id.layout_footer, "field 'layout_footer'"), R.id.layout_footer, "field 'layout_footer'");
        // Both ids route to the same target.OnClick, which tells them apart by the clicked view's
        // id.
        view = (View) finder.findRequiredView(source, R.id.tv_contact_server, "method 'OnClick'");
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_quoted_price, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    /**
     * Clears each field that bind set so the target no longer holds views after teardown; the
     * listeners attached in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.txtBrand = null;
        target.txtNumber = null;
        target.txtAddress = null;
        target.ivIconTwo = null;
        target.ivIconOne = null;
        target.ivIconThree = null;
        target.etRemark = null;
        target.tvDistributionWay = null;
        target.tvClosingDate = null;
        target.test_company_name = null;
        target.test_tv_right = null;
        target.layout_footer = null;
    }

}
