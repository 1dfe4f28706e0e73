/*
 * No-argument callback; the parts list activity opens the add screen.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

public interface OnAddClickListener {
    void onAddClick();
}
