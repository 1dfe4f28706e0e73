package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.CityModel;

import java.util.List;

/**
 * Cities sorted by the first letter of their pinyin. The first city of each letter shows the
 * letter above its name. A section is the letter's char value.
 */
public class CityAdapter extends SortLetterAdapter<CityModel> {

    public CityAdapter(Context context, List<CityModel> cities) {
        super(context, R.layout.item_city, cities);
    }

    /**
     * Shows the given list instead, e.g. the filtered one.
     */
    public void setCities(List<CityModel> cities) {
        setItems(cities);
    }

    @Override
    protected String getSortLetters(CityModel city) {
        return city.getSortLetters();
    }

    @Override
    protected void bindRow(View row, CityModel city) {
        ((TextView) row.findViewById(R.id.title)).setText(city.getName());
    }
}
