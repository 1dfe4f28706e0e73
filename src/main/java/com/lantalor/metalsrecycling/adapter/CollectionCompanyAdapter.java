package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.SeacheCompanyModel;

/**
 * Company rows of the business search: name, address and the certified mark. The selection box of
 * the shared row layout stays hidden.
 */
public class CollectionCompanyAdapter extends CommonAdapter<SeacheCompanyModel.DataBean> {

    public CollectionCompanyAdapter(Context context) {
        super(context, R.layout.item_coll_buess);
    }

    @Override
    public void bindView(int position, ViewHolder holder, SeacheCompanyModel.DataBean item) {
        holder.setVisibility(R.id.item_box, View.GONE);
        holder.setText(R.id.tv_goods_name, item.getCompanyName());
        holder.setText(R.id.tv_country, item.getAddress());
        // A certified company (PassAuthentication other than 0) shows the mark.
        if (item.getPassAuthentication() == 0) {
            holder.setVisibility(R.id.image_statu, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.image_statu, View.VISIBLE);
            holder.setImageRes(R.id.image_statu, R.drawable.yes_check);
        }
    }
}
