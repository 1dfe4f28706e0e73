package com.lantalor.metalsrecycling.ui.order.adapter;

/**
 * Confirm action of DialogUtils.showOrderDialog, which hands back the position and info it was
 * given.
 */
public interface OrderActionListener {

    void onOrderAction(int position, String info);
}
