/*
 * Binds ChopFactoryModel entries to item_factory rows through CommonAdapter: company name, a
 * labelled phone number, place and company picture.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.ChopFactoryModel;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

public class FactoryItemAdapter extends CommonAdapter<ChopFactoryModel> {

    public FactoryItemAdapter(Context context) {
        super(context, R.layout.item_factory);
    }

    @Override
    public void bindView(int position, ViewHolder holder, ChopFactoryModel item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_goods_name, item.getCompayName());
        // The number is shown after a fixed Chinese contact-phone label.
        holder.setText(R.id.tv_tel, "联系电话:"+item.getTel());
        holder.setText(R.id.tv_country, item.getPlace());
        // The city view is hidden on every bind; the place is written into the country view
        // instead.
        holder.setVisibility(R.id.tv_city, View.GONE);
        ImageView image = (ImageView) holder.findView(R.id.imageView);
        // An image is requested only when a path exists. Otherwise the placeholder is shown.
        if (!TextUtils.isEmpty(item.getPicPath())) {
            Logger.debug("test", "url = "+item.getPicPath());
            ImageLoaderUtils.displayImage(image, item.getPicPath());
        } else {
            image.setImageResource(R.drawable.img_loader);
        }
    }
}
