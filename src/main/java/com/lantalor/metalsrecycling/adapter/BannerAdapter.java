/*
 * Holds the items for the vertical banner and tells one registered listener when the list is
 * replaced. setListener must be called before setItems, because notifyDataChanged calls the
 * listener without a null check.
 */
package com.lantalor.metalsrecycling.adapter;

import android.view.View;

import com.lantalor.metalsrecycling.ui.home.view.VerticalBannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BannerAdapter<T> {
    private List<T> items;
    private DataChangeListener listener;

    public BannerAdapter(List<T> data) {
        this.items = data;
    }

    public BannerAdapter(T[] data) {
        // The array is copied into an ArrayList, so the list can grow and stays apart from the
        // array; the List constructor keeps the caller's list itself.
        this.items = new ArrayList<>(Arrays.asList(data));
    }

    public void setItems(List<T> items){
        this.items=items;
        notifyDataChanged();
    }

    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public int getCount(){
        return items==null?0:items.size();
    }

    void notifyDataChanged(){
        listener.onDataChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public interface DataChangeListener{
        void onDataChanged();
    }

    public abstract View createView(VerticalBannerView parent);

    public abstract void bindView(View view, T item);
}
