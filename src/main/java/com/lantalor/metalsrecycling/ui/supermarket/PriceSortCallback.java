/*
 * Single no-argument callback signalling that a sort setting changed.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

public interface PriceSortCallback {
    void onSortChanged();
}
