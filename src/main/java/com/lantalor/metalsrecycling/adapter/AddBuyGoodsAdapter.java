/*
 * Fills one recycled item_goods row from an AddBuyGoods record with a state label, the title
 * joined to the quantity, the valid date, the delivery place and a picture. It relies on the
 * ViewHolder setters, which skip views missing from the layout and show null text as an empty
 * string, and on ImageLoaderUtils for remote images.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.AddBuyGoods;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

public class AddBuyGoodsAdapter extends CommonAdapter<AddBuyGoods> {


    public AddBuyGoodsAdapter(Context context) {
        super(context, R.layout.item_goods);
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder, AddBuyGoods goods) {
        if (goods == null) {
            return;
        }



        viewHolder.setVisibility(R.id.tv_type, View.VISIBLE);
        // Only states "0", "3" and "4" write the label; any other state leaves tv_type as the
        // reused row last had it, and a null state throws here.
        if (goods.getRetrieveState().equals("0")) {
            viewHolder.setText(R.id.tv_type, "");
        } else if (goods.getRetrieveState().equals("3")) {
            viewHolder.setText(R.id.tv_type, "");
        } else if (goods.getRetrieveState().equals("4")) {
            viewHolder.setText(R.id.tv_type, "");
        }
        // Title and quantity share one line, e.g. title Copper and qty 20 give "Copper&20".
        viewHolder.setText(R.id.tv_goods_name, goods.getTitle() + "&" + goods.getQty());
        viewHolder.setVisibility(R.id.tv_price, View.GONE);
        viewHolder.setVisibility(R.id.tv_data, View.VISIBLE);
        viewHolder.setText(R.id.tv_data, goods.getValidDate());
        viewHolder.setText(R.id.tv_price, goods.getPrice());
        viewHolder.setText(R.id.tv_copmary, goods.getDeliveryPlace());

        ImageView imageView=(ImageView)viewHolder.findView(R.id.imageView);
        // An empty picture path sets the bundled placeholder so a reused row does not keep another
        // item's image.
        if(TextChecks.isNotEmpty(goods.getPicPath())){
            ImageLoaderUtils.displayImageScaled(imageView,goods.getPicPath(), ImageView.ScaleType.FIT_CENTER);
        }else {
            imageView.setImageResource(R.drawable.img_loader);
        }

    }

}
