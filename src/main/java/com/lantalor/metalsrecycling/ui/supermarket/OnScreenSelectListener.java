/*
 * Single callback that hands back a selected ScreenFactory value.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import com.lantalor.metalsrecycling.api.model.ScreenFactory;

public interface OnScreenSelectListener {
    void onScreenSelected(ScreenFactory screenFactory);
}
