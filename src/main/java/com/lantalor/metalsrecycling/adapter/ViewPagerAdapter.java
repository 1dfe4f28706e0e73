/*
 * Pager adapter over a fixed list of prebuilt page views. Each page's key object is the view
 * itself, which is added to the pager when instantiated and removed when destroyed.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	/**
	 * getCount and both item methods read this list directly, so it must be non-null and must keep
	 * its order while the pager runs.
	 */
	private List<View> pageViews;
	
	public ViewPagerAdapter(List<View> pageViews, Context conetxt){
		this.pageViews = pageViews;
	}
	
	
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view as the key, so an identity comparison matches a page to
		// its view.
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}
	
	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
		ViewPager viewPager = (ViewPager)container;
    	// The view stays in the list after removal, so it can be added again when the page comes
    	// back.
    	viewPager.removeView(pageViews.get(position));
    }
	
	@Override
	public Object instantiateItem(ViewGroup container, int position){
		ViewPager viewPager = (ViewPager)container;
		viewPager.addView(pageViews.get(position));
		return pageViews.get(position);
	}
	
}
