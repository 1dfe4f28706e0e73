/*
 * Supplies rows for the vertical banner: createView builds an empty row and bindView fills it from
 * one AskBuy item with title, number, date and image, and makes a tap open that item's goods
 * detail. The context given to the constructor is kept only to start that navigation.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.AskBuy;
import com.lantalor.metalsrecycling.ui.home.view.VerticalBannerView;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

import java.util.List;

public  class AskBuyBannerAdapter extends BannerAdapter<AskBuy> {

    private Context context;
    private List<AskBuy> items;
    public AskBuyBannerAdapter(List<AskBuy> data,Context context) {
        super(data);
        this.context=context;

    }


    @Override
    public View createView(VerticalBannerView parent) {
        // Inflated without a parent, so the row is not attached here and the caller decides where
        // it goes.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_banner_item,null);
    }

    @Override
    public void bindView(View view, final AskBuy item) {
        TextView tv_ver_title=(TextView)view.findViewById(R.id.tv_ver_title);
        TextView tv_ver_number=(TextView)view.findViewById(R.id.tv_ver_number);
        TextView tv_ver_info=(TextView)view.findViewById(R.id.tv_ver_info);
        ImageView iv_ver=(ImageView)view.findViewById(R.id.iv_ver);

        // A missing image URL shows the placeholder instead of leaving an earlier item's picture
        // on a reused view.
        if(TextChecks.isNotEmpty(item.getImgurl())){
            ImageLoaderUtils.displayImage(iv_ver,item.getImgurl());
        } else {
            iv_ver.setImageResource(R.drawable.img_loader);
        }
        tv_ver_title.setText(item.getTitle());
        tv_ver_number.setText(item.getNumber()+"");
        tv_ver_info.setText(item.getDate()+"");
        // The listener captures this item, so rebinding the same view replaces it and a tap opens
        // the item bound last.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openGoodsDetail(context,item.getId());
            }
        });

    }
}
