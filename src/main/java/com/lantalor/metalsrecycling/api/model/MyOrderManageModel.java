/*
 * Groups store location, order totals kept as Strings, an order type and a list of child goods on
 * BaseEntity.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * 我发布的订单(拆解物品)，我发布的货源(回收商)
 *
 */
public class MyOrderManageModel extends  BaseEntity{


    public String storeCountry;
    public String storeCity;
    public String orderTotalPrice;
    public String  orderTotalNumber;
    public String orderType;


    private List<GoodsModel> orderChildren;

}
