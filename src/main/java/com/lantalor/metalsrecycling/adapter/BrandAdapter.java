package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Car brands sorted by the first letter of their pinyin, each with its logo. The first brand of
 * each letter shows the letter above its name. A section is the letter's char value.
 */
public class BrandAdapter extends SortLetterAdapter<BrandModel> {

    public BrandAdapter(Context context, List<BrandModel> brands) {
        super(context, R.layout.item_brand, brands);
    }

    /**
     * Shows the given list instead, e.g. the filtered one.
     */
    public void setBrands(List<BrandModel> brands) {
        setItems(brands);
    }

    @Override
    protected String getSortLetters(BrandModel brand) {
        return brand.getSortLetters();
    }

    @Override
    protected void bindRow(View row, BrandModel brand) {
        ((TextView) row.findViewById(R.id.title)).setText(brand.getBrandName());
        ImageLoaderUtils.displayImage((ImageView) row.findViewById(R.id.image_brand), brand.getImageUri());
    }
}
