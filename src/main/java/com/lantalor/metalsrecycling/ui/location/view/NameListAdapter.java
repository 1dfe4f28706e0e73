package com.lantalor.metalsrecycling.ui.location.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;

import java.util.List;

/**
 * One row per region, showing its name in tv_name. The list is the caller's own, so rows added to
 * it show after notifyDataSetChanged.
 */
abstract class NameListAdapter<T> extends ArrayAdapter<T> {

    private int layoutId;

    NameListAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
    }

    abstract String nameOf(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
        nameView.setText(nameOf(getItem(position)));
        return convertView;
    }
}
