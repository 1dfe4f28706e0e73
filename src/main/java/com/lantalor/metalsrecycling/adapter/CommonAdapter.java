/*
 * Generic list adapter base that keeps its own ArrayList of items and leaves only per-row binding
 * to subclasses. getView gets a holder from ViewHolder.get using layoutId, hands it to the
 * subclass's bindView with that row's item, and returns the holder's view. Every method that
 * changes the list calls notifyDataSetChanged afterwards so the attached list redraws. A separate
 * position-keyed Tag map lets callers mark rows yes or no without touching the items.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公用adapter 继承baseadapter
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Initialised at declaration, so it already exists when the constructor body calls
     * appendItems. Incoming lists are copied into it with addAll and are never kept by reference.
     */
    protected List<T> items = new ArrayList<T>();
    protected int layoutId;
    /**
     * Keyed by raw row position; none of the item methods read or change it.
     */
    protected SparseArray<Tag> tags;

    public CommonAdapter(Context context) {
        // Passes no initial items and a layout id of 0.
        this(context, null, 0);
    }

    public CommonAdapter(Context context, int layoutId) {
        this(context, null, layoutId);
    }

    /**
     * Same effect as replaceItems: clear, copy the entries in, notify. A null list leaves the
     * adapter empty but still sends the refresh.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public CommonAdapter(Context context, List<T> items, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.layoutId = layoutId;
        tags = new SparseArray<Tag>();
        appendItems(items);
    }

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
        // Returns the position itself, so ids follow row order and not item identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = obtainViewHolder(position, convertView, parent);
        bindView(position, holder, getItem(position));

        return holder.getConvertView();
    }

    public void replaceItems(List<T> items) {
        this.items.clear();
        appendItems(items);
    }

    public void appendItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Returns the live internal list; changing it directly skips notifyDataSetChanged.
        return items;
    }

    public void setItem(int position, T item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    public void prependItem(T item) {
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public enum Tag {
        yes, no
    }

    private ViewHolder obtainViewHolder(int position, View convertView, ViewGroup parent) {
        // Passes the adapter's layoutId and the position to ViewHolder.get, which decides how
        // convertView is used.
        return ViewHolder.get(context, convertView, parent, layoutId, position);
    }

    public abstract void bindView(int position, ViewHolder holder, T item);

    public void setTag(int position, Tag tag) {
        tags.put(position, tag);
    }

    /**
     * Positions never tagged report Tag.no, so this never returns null.
     */
    public Tag getTag(int position) {
        Tag tag = tags.get(position);
        if (tag == null)
            return Tag.no;
        return tag;
    }


}
