/*
 * Each keyword string is written as it is into the tv_title_name view of an item_search row,
 * through the ViewHolder that CommonAdapter hands in.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;

import com.lantalor.metalsrecycling.R;

/**
 * Rows of the search history, one keyword each.
 */
public class SearchAdapter extends CommonAdapter<String> {

    public SearchAdapter(Context context) {
        super(context, R.layout.item_search);
    }

    @Override
    public void bindView(int position, ViewHolder holder, String item) {
        holder.setText(R.id.tv_title_name, item);
    }
}
