/*
 * Declares one query that returns a list of order models for two long time arguments and a page
 * size.
 */
package com.lantalor.metalsrecycling.ui.order;

import com.lantalor.metalsrecycling.api.model.MyOrderModel;

import java.util.List;

public interface MyOrderRepository {
    List<MyOrderModel> fetchOrders(long lastNotifyTime, long timestamp, int pageSize);
}
