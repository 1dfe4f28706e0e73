package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities sorted by the first letter of their pinyin. The first city of each letter shows the
 * letter above its name. A section is the letter's char value.
 */
public class CityAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private List<CityModel> cities;

    public CityAdapter(Context context, List<CityModel> cities) {
        this.context = context;
        this.cities = cities == null ? new ArrayList<CityModel>() : cities;
    }

    /**
     * Shows the given list instead, e.g. the filtered one.
     */
    public void setCities(List<CityModel> cities) {
        this.cities = cities == null ? new ArrayList<CityModel>() : cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityModel getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        }
        TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        CityModel city = cities.get(position);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(city.getSortLetters());
        } else {
            catalog.setVisibility(View.GONE);
        }
        title.setText(city.getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Position of the first city whose sort letter is the given char, or -1 if there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < cities.size(); i++) {
            String sortLetters = cities.get(i).getSortLetters();
            if (sortLetters != null && sortLetters.length() > 0
                    && sortLetters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String sortLetters = cities.get(position).getSortLetters();
        return sortLetters == null || sortLetters.length() == 0 ? -1 : sortLetters.charAt(0);
    }
}
