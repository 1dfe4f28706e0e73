/*
 * Shows each City's getCityName() in the row's tv_name. The list passed in is the one the adapter
 * shows, so the caller's later changes to it appear after notifyDataSetChanged.
 */
package com.lantalor.metalsrecycling.ui.location.view;

import android.content.Context;

import com.lantalor.metalsrecycling.api.nowmodel.City;

import java.util.List;

/** 市列表: one row per city. */
public class CityAdapter extends NameListAdapter<City> {

    public CityAdapter(Context context, int layoutId, List<City> items) {
        super(context, layoutId, items);
    }

    @Override
    String nameOf(City item) {
        return item.getCityName();
    }
}
