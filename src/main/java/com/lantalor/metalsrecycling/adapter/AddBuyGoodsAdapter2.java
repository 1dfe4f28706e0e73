/*
 * Fills item_goods rows for AddBuyGoods entries; CommonAdapter inflates the layout and passes each
 * row's ViewHolder and item to bindView, which sets text, visibility and the picture.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.AddBuyGoods;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

public class AddBuyGoodsAdapter2 extends CommonAdapter<AddBuyGoods> {

    public AddBuyGoodsAdapter2(Context context) {
        super(context, R.layout.item_goods);
    }

    @Override
    public void bindView(int position, ViewHolder holder, AddBuyGoods item) {
        if (item == null) {
            return;
        }
        // The name field holds the title and quantity joined by an ampersand, so a title Copper
        // with quantity 5 reads Copper&5.
        holder.setText(R.id.tv_goods_name, item.getTitle()+"&"+item.getQty());
        holder.setText(R.id.tv_data, item.getValidDate());
        // Visibility is set on every bind, so a reused row does not keep a state from an earlier
        // item: this list hides the price and shows the date and address.
        holder.setVisibility(R.id.tv_price, View.GONE);
        holder.setVisibility(R.id.tv_data, View.VISIBLE);
        holder.setVisibility(R.id.tv_address, View.VISIBLE);
        holder.setText(R.id.tv_address, item.getDeliveryPlace());
        holder.setText(R.id.tv_copmary, item.getCompanyName());
        ImageView image = (ImageView) holder.findView(R.id.imageView);
        // If there is no picture path, the placeholder drawable is set, which also replaces any
        // image left in a recycled row.
        if (TextChecks.isNotEmpty(item.getPicPath())) {
            ImageLoaderUtils.displayImageScaled(image, item.getPicPath(), ImageView.ScaleType.FIT_CENTER);
        } else {
            image.setImageResource(R.drawable.img_loader);
        }
    }
}
