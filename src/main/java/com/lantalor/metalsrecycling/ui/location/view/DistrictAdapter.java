/*
 * Shows each District's getDisName() in the row's tv_name. The list passed in is the one the
 * adapter shows, so the caller's later changes to it appear after notifyDataSetChanged.
 */
package com.lantalor.metalsrecycling.ui.location.view;

import android.content.Context;

import com.lantalor.metalsrecycling.api.nowmodel.District;

import java.util.List;

/** 区县列表: one row per district. */
public class DistrictAdapter extends NameListAdapter<District> {

    public DistrictAdapter(Context context, int layoutId, List<District> items) {
        super(context, layoutId, items);
    }

    @Override
    String nameOf(District item) {
        return item.getDisName();
    }
}
