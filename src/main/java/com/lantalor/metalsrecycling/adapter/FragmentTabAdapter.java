/*
 * Serves a fixed array of fragments to a ViewPager and lets the whole array be swapped at runtime.
 */
package com.lantalor.metalsrecycling.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class FragmentTabAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private Fragment[] fragments;
    private android.support.v4.app.FragmentManager fragmentManager;

    public FragmentTabAdapter(android.support.v4.app.FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager=fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.length : 0;
    }

    public void setFragments(Fragment[] fragments) {
        if (this.fragments != null) {
            // FragmentPagerAdapter finds fragments it already added by tag, so the old ones are
            // removed first; otherwise the pager would reattach them instead of asking getItem for
            // the new array.
            FragmentTransaction ft = fragmentManager.beginTransaction();

            for (Fragment f : this.fragments) {
                ft.remove(f);
            }

            ft.commit();
            // Runs the removal at once so it is finished before notifyDataSetChanged makes the
            // pager build its pages again.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: every page is recreated after a data change
        return -2;
    }

}
