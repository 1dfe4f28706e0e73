/*
 * Shows a list of picture paths as ViewPager pages: instantiateItem inflates item_pager_image,
 * loads the path through ImageLoaderUtils and adds the page to the container, and destroyItem
 * removes that same view. Each page view is its own key. A delete click only reports the position;
 * the list itself is left as it is.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.ui.supermarket.OnImageDeleteListener;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.util.ArrayList;

/**
 * One page per picture path. With deleting enabled each page shows a delete button that reports
 * its position to the listener.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held as given, not copied, so after removing a path the caller must call
     * notifyDataSetChanged for getCount to follow.
     */
    private ArrayList<String> paths;
    private boolean deleteEnabled;
    private OnImageDeleteListener listener;

    public ImagePagerAdapter(Context context, ArrayList<String> paths, boolean deleteEnabled, OnImageDeleteListener listener) {
        this.context = context;
        this.paths = paths;
        this.deleteEnabled = deleteEnabled;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives no pages instead of failing.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_pager_image, container, false);
        ImageView imageView = (ImageView) page.findViewById(R.id.iv_image);
        ImageLoaderUtils.displayImage(imageView, paths.get(position));
        View deleteView = page.findViewById(R.id.tv_delete);
        if (deleteEnabled) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position this page was built for.
                        listener.onImageDeleted(position);
                    }
                }
            });
        } else {
            deleteView.setVisibility(View.GONE);
        }
        // The pager does not add the page itself; the returned view is the key that
        // isViewFromObject compares by identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
