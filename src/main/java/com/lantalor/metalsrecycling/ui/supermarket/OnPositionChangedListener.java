/*
 * Single callback that reports a new integer position.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

public interface OnPositionChangedListener {
    void onPositionChanged(int position);
}
