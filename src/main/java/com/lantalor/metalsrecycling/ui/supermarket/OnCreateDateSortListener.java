/*
 * Single no-argument callback signalling a sort by creation date.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

public interface OnCreateDateSortListener {
    void onCreateDateSort();
}
