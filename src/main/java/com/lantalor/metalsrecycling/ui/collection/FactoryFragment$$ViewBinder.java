/*
 * Wires a FactoryFragment's view fields to layout views by id and routes taps to its onClick. bind
 * looks up each required view, casts it into the matching target field, and puts a debouncing
 * click listener on the delete text, the select-all checkbox and the reload layout that forwards
 * to target.onClick. unbind sets all six fields back to null, which is the condition the
 * fragment's async callbacks check before touching views.
 */
package com.lantalor.metalsrecycling.ui.collection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lantalor.metalsrecycling.R;

public class FactoryFragment$$ViewBinder<T extends FactoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, so every id here must exist in the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.lv_find_doc, "field 'lv_find_doc'");
        target.lv_find_doc = finder.castView(view, R.id.lv_find_doc, "field 'lv_find_doc'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
        target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
        // The debouncing listener filters rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_selete_all, "field 'layout_selete_all'");
        target.layout_selete_all = finder.castView(view, R.id.layout_selete_all, "field 'layout_selete_all'");
        view = finder.findRequiredView(source, R.id.all_chekbox, "field 'all_chekbox' and method 'onClick'");
        target.all_chekbox = finder.castView(view, R.id.all_chekbox, "field 'all_chekbox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_reload, "field 'layout_reload' and method 'onClick'");
        target.layout_reload = finder.castView(view, R.id.layout_reload, "field 'layout_reload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_show, "field 'layout_show'");
        target.layout_show = finder.castView(view, R.id.layout_show, "field 'layout_show'");
    }

    /**
     * After this, lv_find_doc is null, which FactoryFragment's task callbacks test to skip view
     * updates.
     */
    @Override
    public void unbind(T target) {
        target.lv_find_doc = null;
        target.tv_delete = null;
        target.layout_selete_all = null;
        target.all_chekbox = null;
        target.layout_reload = null;
        target.layout_show = null;
    }
}
