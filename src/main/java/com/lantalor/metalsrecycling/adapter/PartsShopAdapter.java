/*
 * Binds PartsShopListItem entries into item_sup rows: title, delivery place, company name, price,
 * and a picture loaded scaled to fit. The item's type decides only whether the tv_car view is
 * shown; both branches show the price and hide the negotiable label.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.PartsShopListItem;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

public class PartsShopAdapter  extends CommonAdapter<PartsShopListItem> {

    public PartsShopAdapter(Context context) {
        super(context, R.layout.item_sup);
    }

    @Override
    public void bindView(int position, ViewHolder holder, PartsShopListItem item) {
        // For a null item nothing is set, so the row keeps whatever it showed before.
        if(item!=null){
            holder.setText(R.id.tv_goods_name,item.getTitle());
            holder.setText(R.id.tv_country,item.getDeliveryPlace());

            ImageView imageView = (ImageView) holder.findView(R.id.imageView);
            // Type 1 shows tv_car; any other value, such as 2, hides it. The result of
            // Integer.valueOf is unboxed for the == comparison with 1.
            if(Integer.valueOf(item.getType())==1){
                holder.setVisibility(R.id.tv_price,View.VISIBLE);
                holder.setVisibility(R.id.tv_negotiable,View.GONE);
                holder.setText(R.id.tv_company_name,item.getCompanyName());
                holder.setText(R.id.tv_price, item.getPrice());
                holder.setVisibility(R.id.tv_car,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.tv_price,View.VISIBLE);
                holder.setVisibility(R.id.tv_negotiable,View.GONE);
                holder.setText(R.id.tv_price, item.getPrice());
                holder.setVisibility(R.id.tv_car,View.GONE);
                holder.setText(R.id.tv_company_name,item.getCompanyName());
            }
            ImageLoaderUtils.displayImageScaled(imageView, item.getPicPath(), ImageView.ScaleType.FIT_CENTER);
        }
    }

}
