/*
 * Each model name of the chosen brand is written as it is into the title view of an
 * item_select_brand row, with no other formatting.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;

import com.lantalor.metalsrecycling.R;

/**
 * Rows of one brand's models, one name each.
 */
public class SelectBrandAdapter extends CommonAdapter<String> {

    public SelectBrandAdapter(Context context) {
        super(context, R.layout.item_select_brand);
    }

    @Override
    public void bindView(int position, ViewHolder holder, String item) {
        holder.setText(R.id.title, item);
    }
}
