/*
 * Makes a ViewPager scroll endlessly over a short list of views: with two or more views it reports
 * Integer.MAX_VALUE pages and maps each page back onto the list by remainder. A tap on a page
 * reports its index within the list to OnPositionChangedListener.
 */
package com.lantalor.metalsrecycling.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lantalor.metalsrecycling.ui.supermarket.OnPositionChangedListener;

import java.util.ArrayList;

public class LoopPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;
    private OnPositionChangedListener listener;
    public void setViews(ArrayList views) {
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (views == null || views.size() <= 0) {
            return 0;
        }
        // With a single view the count is 1, so that case does not loop.
        if (views.size() == 1) {
            return views.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // E.g. with 3 views page 7 maps to index 1; the negative check only matters if a negative
        // position arrives.
        position = position % views.size();
        if (position < 0) {
            position = position + views.size();
        }
        View view = views.get(position);
        final int index=position;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onPositionChanged(index);

                }
            }
        });
        // The same View object serves many pages, and a view that already has a parent cannot be
        // added again, so it is taken out of its old container first.
        ViewParent vp = view.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(view);
        }
        container.addView(view);
        return view;
    }

    /**
     * Views are left in place here; the next instantiateItem that uses the same view detaches it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void setListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

}
