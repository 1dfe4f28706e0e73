package com.lantalor.metalsrecycling.ui.order.listener;

/**
 * Buttons of an order row in MyOrderAdapter. position is the order's group position.
 */
public interface OrderActionCallback {

    /**
     * 延长收货
     */
    void onRequestStart(int position, String orderId);

    /**
     * 确认收货, with the order's contract number.
     */
    void onConfirmReceive(int position, String contractNO);

    /**
     * 去付款, with the order's contract number and total amount.
     */
    void showAlert(int position, String contractNO, String orderAmount);

    /**
     * 点击订单项, opens the order detail.
     */
    void showMessage(int position, String orderId);

    /**
     * 取消订单
     */
    void cancelOrder(String orderId);
}
