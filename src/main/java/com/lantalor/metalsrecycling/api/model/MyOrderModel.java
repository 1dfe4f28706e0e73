package com.lantalor.metalsrecycling.api.model;

/**
 * Element type of MyOrderRepository.fetchOrders. Nothing implements that interface and no
 * member of this class is read anywhere.
 */
public class MyOrderModel {
}
