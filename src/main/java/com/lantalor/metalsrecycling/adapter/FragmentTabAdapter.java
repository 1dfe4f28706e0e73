package com.lantalor.metalsrecycling.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class FragmentTabAdapter extends android.support.v4.app.n {

    private Fragment[] fragments;
    private android.support.v4.app.l fragmentManager;

    public FragmentTabAdapter(android.support.v4.app.l fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager=fm;
    }

    @Override
    public Fragment a(int position) {
        return fragments[position];
    }

    @Override
    public int b() {
        return fragments != null ? fragments.length : 0;
    }

    public void setFragments(Fragment[] fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.a();

            for (Fragment f : this.fragments) {
                ft.a(f);
            }

            ft.h();
            fragmentManager.c();
        }
        this.fragments = fragments;
        c();
    }

    @Override
    public int a(Object object) {
        // POSITION_NONE: every page is recreated after a data change
        return -2;
    }

}
