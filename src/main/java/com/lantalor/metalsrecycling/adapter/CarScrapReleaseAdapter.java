/*
 * Fills an item_car_release row from a CarScrapReleaseModel with a state label, brand, price,
 * creation date and picture, using the shared ViewHolder setters.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.nowmodel.CarScrapReleaseModel;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

public class CarScrapReleaseAdapter extends CommonAdapter<CarScrapReleaseModel> {


    public CarScrapReleaseAdapter(Context context) {
        super(context, R.layout.item_car_release);

    }

    @Override
    public void bindView(int position, ViewHolder viewHolder, CarScrapReleaseModel model) {
        if(model==null)
        {
            return;
        }
        // States are matched as the strings "0" to "3"; other values leave tv_release_type
        // unchanged, and a null state throws.
        if (model.getRetrieveState().equals("0")) {
            viewHolder.setText(R.id.tv_release_type, "");
        } else if (model.getRetrieveState().equals("1")) {
            viewHolder.setText(R.id.tv_release_type, "");
        } else if (model.getRetrieveState().equals("2")) {
            viewHolder.setText(R.id.tv_release_type, "");
        } else if (model.getRetrieveState().equals("3")) {
            viewHolder.setText(R.id.tv_release_type, "");
        }

        // Concatenating with "" shows a null brand or price as the text "null".
        viewHolder.setText(R.id.tv_release_title, "" + model.getBrand());
        viewHolder.setText(R.id.tv_price, "" + model.getPrice());
        viewHolder.setText(R.id.tv_itme, model.getCreateDate());

        ImageView imageView=(ImageView)viewHolder.findView(R.id.imageView);
        // Without a picture path the placeholder is set so a reused row drops the old image.
        if(TextChecks.isNotEmpty(model.getPicPath())){
            ImageLoaderUtils.displayImage(imageView,model.getPicPath());
        }else{
            imageView.setImageResource(R.drawable.img_loader);
        }


    }



}
