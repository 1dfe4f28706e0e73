/*
 * One callback per sort choice; the list activity sets sortField and reloads.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

public interface OnSortChangeListener {
    void onSortByCreateDate();
    void onSortByPrice();
}
