package com.lantalor.metalsrecycling.ui.location.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.nowmodel.District;

import java.util.List;

/**
 * 区县列表: one row per district, showing its name. The list is the caller's own, so rows added to
 * it show after notifyDataSetChanged.
 */
public class DistrictAdapter extends ArrayAdapter<District> {

    private int layoutId;

    public DistrictAdapter(Context context, int layoutId, List<District> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
        nameView.setText(getItem(position).getDisName());
        return convertView;
    }
}
