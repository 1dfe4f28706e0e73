/*
 * Binds GoodsModel entries to item_goods_order_detals rows for an order detail list through
 * CommonAdapter: quantity, name, formatted price and goods image.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.GoodsModel;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.PriceFormatter;
import com.lantalor.metalsrecycling.utils.ValueConverter;

public class GoodsOrderDetailAdapter extends CommonAdapter<GoodsModel> {

    public GoodsOrderDetailAdapter(Context context) {
        super(context, R.layout.item_goods_order_detals);
    }

    @Override
    public void bindView(int position, ViewHolder holder, GoodsModel item) {
        Logger.debug("test", "details");
        if (item == null) {
            return;
        }
        // The quantity is prefixed with X and the price with the ￥ sign; the price text comes from
        // PriceFormatter.formatMoney.
        holder.setText(R.id.tv_count, "X "+ValueConverter.toStringOrNull(item.getQty()));
        holder.setText(R.id.tv_goods_name, item.getName());
        holder.setText(R.id.tv_price, "￥ "+ PriceFormatter.formatMoney(item.getPrice()));
        ImageView image = (ImageView) holder.findView(R.id.imageView);
        Logger.debug("test", "item.getImageSrc() " + item.getImageSrc());
        // The image address goes to the loader as it is, with no empty check and no placeholder
        // branch.
        ImageLoaderUtils.displayImage(image, item.getImageSrc());
    }
}
