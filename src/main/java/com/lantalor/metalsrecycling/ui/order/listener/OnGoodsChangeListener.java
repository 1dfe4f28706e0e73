package com.lantalor.metalsrecycling.ui.order.listener;

/**
 * Changes made to a goods row on the order confirmation screen. position indexes the adapter's
 * goods list.
 */
public interface OnGoodsChangeListener {

    void onQtyChanged(String count, int position);

    void onQtyInput(String count, int position);

    void onDeliveryModeChanged(int position, String deliveryMode);
}
