package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Car brands sorted by the first letter of their pinyin, each with its logo. The first brand of
 * each letter shows the letter above its name. A section is the letter's char value.
 */
public class BrandAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private List<BrandModel> brands;

    public BrandAdapter(Context context, List<BrandModel> brands) {
        this.context = context;
        this.brands = brands == null ? new ArrayList<BrandModel>() : brands;
    }

    /**
     * Shows the given list instead, e.g. the filtered one.
     */
    public void setBrands(List<BrandModel> brands) {
        this.brands = brands == null ? new ArrayList<BrandModel>() : brands;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public BrandModel getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false);
        }
        TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        ImageView image = (ImageView) convertView.findViewById(R.id.image_brand);
        BrandModel brand = brands.get(position);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(brand.getSortLetters());
        } else {
            catalog.setVisibility(View.GONE);
        }
        title.setText(brand.getBrandName());
        ImageLoaderUtils.displayImage(image, brand.getImageUri());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Position of the first brand whose sort letter is the given char, or -1 if there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < brands.size(); i++) {
            String sortLetters = brands.get(i).getSortLetters();
            if (sortLetters != null && sortLetters.length() > 0
                    && sortLetters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String sortLetters = brands.get(position).getSortLetters();
        return sortLetters == null || sortLetters.length() == 0 ? -1 : sortLetters.charAt(0);
    }
}
