/*
 * Shows one text label per string in item_gridview cells. The caller sets or appends the strings,
 * and each change redraws the grid. getView reuses cells through a holder in the view tag and sets
 * only the label text on each bind.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;

import java.util.List;

/**
 * 
 * 类说明： 网格列表文字适配器
 * 
 */

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list by reference; it is null until setItems is called, and getCount then
     * returns zero.
     */
    private List<String> items;
    private Integer[] defaultIcons = {R.drawable.home_factory};

    public ImageGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the string at it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GridViewHolder holder;
        if (view == null) {
            holder = new GridViewHolder();
            view = inflater.inflate(R.layout.item_gridview, null);
            holder.text = (TextView) view.findViewById(R.id.tv_show);
            holder.image = (ImageView) view.findViewById(R.id.layout_grid_item);
            view.setTag(holder);
        } else {
            holder = (GridViewHolder) view.getTag();
        }

        // With no data, the cell is returned without a label being set.
        if (items == null || items.size() <= 0) {
            return view;
        }
        holder.text.setText(items.get(position));
        return view;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object passed to setItems, so that caller's list grows too. Before any
     * setItems call, the new strings are dropped, but the grid still redraws.
     */
    public void addItems(List<String> items) {
        if (this.items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Cached views of one cell, stored as the cell view's tag.
     */
    static class GridViewHolder {
        TextView text;
        ImageView image;
    }
}
