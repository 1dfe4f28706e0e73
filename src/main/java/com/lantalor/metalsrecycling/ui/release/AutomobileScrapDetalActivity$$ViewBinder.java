/*
 * Copies the activity's layout views into its public fields and routes their clicks to the
 * activity's single onClick handler. bind handles one view at a time: it looks the id up with
 * findRequiredView, converts it with castView to the field's declared type, and for clickable ids
 * attaches a DebouncingOnClickListener that calls target.onClick. unbind later clears every field
 * that bind assigned. The activity's detail callback relies on this: it treats a null
 * check_business_license as a sign that the views are gone. So bind must run before any field is
 * used, and unbind only after the activity is done with them.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

/**
 * T is bound to the activity type so bind can write the activity's fields directly, with no
 * reflection.
 */
public class AutomobileScrapDetalActivity$$ViewBinder<T extends AutomobileScrapDetalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder hides whether source is an activity or a view. A missing id or a view of the
     * wrong type fails right here, so a field is never left silently null after bind returns.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached before the
        // next findRequiredView replaces view.
        View view;
        // The description text names the field and the handler method, so a failure report shows
        // which binding broke.
        view = finder.findRequiredView(source, R.id.check_unit_car,"field 'check_unit_car' and method 'onClick'" );
        target.check_unit_car = finder.castView(view,R.id.check_unit_car,"field 'check_unit_car'");
        // The listener captures the final target and forwards the view. onClick switches on the
        // view id, so every clickable view here shares that one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The activity's onClick has no case for this id, so the forwarded click adds nothing
        // beyond the checkbox's own toggle.
        view = finder.findRequiredView(source, R.id.check_private_car,"field 'check_private_car' and method 'onClick'" );
        target.check_private_car = finder.castView(view,R.id.check_private_car,"field 'check_private_car'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The remaining checkboxes are bound as fields only, with no click handler.
        view = finder.findRequiredView(source, R.id.check_travel_card,"field 'check_travel_card'" );
        target.check_travel_card = finder.castView(view,R.id.check_travel_card,"field 'check_travel_card'");

        view = finder.findRequiredView(source, R.id.check_register_card,"field 'check_register_card'" );
        target.check_register_card = finder.castView(view,R.id.check_register_card,"field 'check_register_card'");

        view = finder.findRequiredView(source, R.id.check_business_license,"field 'check_business_license'" );
        target.check_business_license = finder.castView(view,R.id.check_business_license,"field 'check_business_license'");

        // The three image slots are clickable, and bindDetail later fills them with pictures from
        // the order.
        view = finder.findRequiredView(source, R.id.iv_icon_one,"field 'iv_icon_one' and method 'onClick'" );
        target.iv_icon_one = finder.castView(view,R.id.iv_icon_one,"field 'iv_icon_one'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_icon_two,"field 'iv_icon_two' and method 'onClick'" );
        target.iv_icon_two = finder.castView(view,R.id.iv_icon_two,"field 'iv_icon_two'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_icon_three,"field 'iv_icon_three' and method 'onClick'" );
        target.iv_icon_three = finder.castView(view,R.id.iv_icon_three,"field 'iv_icon_three'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // Text inputs are bound for display. bindDetail disables them once the order data arrives.
        view = finder.findRequiredView(source, R.id.et_car_owner_tel,"field 'et_car_owner_tel'" );
        target.et_car_owner_tel = finder.castView(view,R.id.et_car_owner_tel,"field 'et_car_owner_tel'");

        view = finder.findRequiredView(source, R.id.et_scap_car_brand,"field 'et_scap_car_brand'" );
        target.et_scap_car_brand = finder.castView(view,R.id.et_scap_car_brand,"field 'et_scap_car_brand'");

        view = finder.findRequiredView(source, R.id.et_scap_car_weight,"field 'et_scap_car_weight'" );
        target.et_scap_car_weight = finder.castView(view,R.id.et_scap_car_weight,"field 'et_scap_car_weight'");

        view = finder.findRequiredView(source, R.id.et_remark,"field 'et_remark'" );
        target.et_remark = finder.castView(view,R.id.et_remark,"field 'et_remark'");

        view = finder.findRequiredView(source, R.id.iv_customer_search_clear_one,"field 'iv_customer_search_clear_one'" );
        target.iv_customer_search_clear_one = finder.castView(view,R.id.iv_customer_search_clear_one,"field 'iv_customer_search_clear_one'");

        view = finder.findRequiredView(source, R.id.iv_customer_search_clear_two,"field 'iv_customer_search_clear_two'" );
        target.iv_customer_search_clear_two = finder.castView(view,R.id.iv_customer_search_clear_two,"field 'iv_customer_search_clear_two'");

        view = finder.findRequiredView(source, R.id.iv_customer_search_clear_three,"field 'iv_customer_search_clear_three'" );
        target.iv_customer_search_clear_three = finder.castView(view,R.id.iv_customer_search_clear_three,"field 'iv_customer_search_clear_three'");

        // A click on contact_server reaches onClick, which calls submitEdit for the current order.
        view = finder.findRequiredView(source, R.id.contact_server,"field 'contact_server' and method 'onClick'" );
        target.contact_server = finder.castView(view,R.id.contact_server,"field 'contact_server'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tv_scrap gets a click forwarder, but onClick takes no action for its id.
        view = finder.findRequiredView(source, R.id.tv_scrap,"field 'tv_scrap' and method 'onClick'" );
        target.tv_scrap = finder.castView(view,R.id.tv_scrap,"field 'tv_scrap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_statu,"field 'tv_statu'" );
        target.tv_statu = finder.castView(view,R.id.tv_statu,"field 'tv_statu'");

        view = finder.findRequiredView(source, R.id.tv_edit_weight,"field 'tv_edit_weight'" );
        target.tv_edit_weight = finder.castView(view,R.id.tv_edit_weight,"field 'tv_edit_weight'");

        // layout_footer is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.layout_footer,"field 'layout_footer'" );
        target.layout_footer = view;

        view = finder.findRequiredView(source, R.id.check_accident_card,"field 'check_accident_card'" );
        target.check_accident_card = finder.castView(view,R.id.check_accident_card,"field 'check_accident_card'");

        view = finder.findRequiredView(source, R.id.ed_car_type,"field 'ed_car_type'" );
        target.ed_car_type = finder.castView(view,R.id.ed_car_type,"field 'ed_car_type'");

        view = finder.findRequiredView(source, R.id.et_carnumber,"field 'et_carnumber'" );
        target.et_carnumber = finder.castView(view,R.id.et_carnumber,"field 'et_carnumber'");

        // The layout id et_select_data fills the field tv_select_data. The description uses the
        // field name so error messages match the Java side.
        view = finder.findRequiredView(source, R.id.et_select_data,"field 'tv_select_data'" );
        target.tv_select_data = finder.castView(view,R.id.et_select_data,"field 'tv_select_data'");

        view = finder.findRequiredView(source, R.id.et_address,"field 'et_address'" );
        target.et_address = finder.castView(view,R.id.et_address,"field 'et_address'");

        view = finder.findRequiredView(source, R.id.et_car_barand_number,"field 'et_car_barand_number'" );
        target.et_car_barand_number = finder.castView(view,R.id.et_car_barand_number,"field 'et_car_barand_number'");

        // Likewise, the id et_estimate_price fills the TextView field tv_estimate_price.
        view = finder.findRequiredView(source, R.id.et_estimate_price,"field 'tv_estimate_price'" );
        target.tv_estimate_price = finder.castView(view,R.id.et_estimate_price,"field 'tv_estimate_price'");


        // This id gets only a click binding and no field, so unbind has nothing to clear for it.
        // Its click opens the brand selector.
        view= finder.findRequiredView(source,R.id.image_scap_car_brand,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears all 27 fields assigned in bind. The click listeners stay attached to their views;
     * only the activity's references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.check_unit_car = null;
        target.check_private_car = null;
        target.check_travel_card = null;
        target.check_register_card = null;
        target.check_business_license = null;
        target.iv_icon_one = null;
        target.iv_icon_two = null;
        target.iv_icon_three = null;
        target.et_car_owner_tel = null;
        target.et_scap_car_brand = null;
        target.et_scap_car_weight = null;
        target.et_remark = null;
        target.iv_customer_search_clear_one = null;
        target.iv_customer_search_clear_two = null;
        target.iv_customer_search_clear_three = null;
        target.contact_server = null;
        target.tv_scrap = null;
        target.tv_statu = null;
        target.tv_edit_weight = null;
        target.layout_footer = null;
        target.check_accident_card = null;
        target.ed_car_type = null;
        target.et_carnumber = null;
        target.tv_select_data = null;
        target.et_address = null;
        target.et_car_barand_number = null;
        target.tv_estimate_price = null;
    }
}
