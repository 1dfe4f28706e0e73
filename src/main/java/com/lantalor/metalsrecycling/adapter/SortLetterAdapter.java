package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Items sorted by the first letter of their pinyin (BrandAdapter, CityAdapter). The first item of
 * each letter shows the letter above its name. A section is the letter's char value. The list is
 * the caller's own.
 */
public abstract class SortLetterAdapter<T> extends BaseAdapter implements SectionIndexer {

    private Context context;
    private int layoutId;
    private List<T> items;

    protected SortLetterAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /**
     * Shows the given list instead, e.g. the filtered one.
     */
    protected void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    protected abstract String getSortLetters(T item);

    /**
     * Fills the row's own views (title, picture); the letter is already set.
     */
    protected abstract void bindRow(View row, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
        T item = items.get(position);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(getSortLetters(item));
        } else {
            catalog.setVisibility(View.GONE);
        }
        bindRow(convertView, item);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Position of the first item whose sort letter is the given char, or -1 if there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < items.size(); i++) {
            String sortLetters = getSortLetters(items.get(i));
            if (sortLetters != null && sortLetters.length() > 0
                    && sortLetters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String sortLetters = getSortLetters(items.get(position));
        return sortLetters == null || sortLetters.length() == 0 ? -1 : sortLetters.charAt(0);
    }
}
