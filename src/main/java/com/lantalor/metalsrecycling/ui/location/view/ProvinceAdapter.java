/*
 * Shows each Province's getProName() in the row's tv_name. The list passed in is the one the
 * adapter shows, so the caller's later changes to it appear after notifyDataSetChanged.
 */
package com.lantalor.metalsrecycling.ui.location.view;

import android.content.Context;

import com.lantalor.metalsrecycling.api.nowmodel.Province;

import java.util.List;

/** 省列表: one row per province. */
public class ProvinceAdapter extends NameListAdapter<Province> {

    public ProvinceAdapter(Context context, int layoutId, List<Province> items) {
        super(context, layoutId, items);
    }

    @Override
    String nameOf(Province item) {
        return item.getProName();
    }
}
