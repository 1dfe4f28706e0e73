package com.lantalor.metalsrecycling.ui.order.listener;

/**
 * Selection of a whole store (group) or of one goods row (child) in the cart.
 */
public interface CartSelectListener {

    void checkGroup(int groupPosition, boolean isChecked);

    void checkChild(int groupPosition, int childPosition, boolean isChecked);
}
