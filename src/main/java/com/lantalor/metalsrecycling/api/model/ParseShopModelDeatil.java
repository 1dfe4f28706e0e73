/*
 * Wraps one ShopModelDeatil as the data payload on BaseModel; getData returns null until it is
 * set.
 */
package com.lantalor.metalsrecycling.api.model;

public class ParseShopModelDeatil  extends BaseModel {

    private ShopModelDeatil data;


    public ShopModelDeatil getData() {
        return data;
    }

    public void setData(ShopModelDeatil data) {
        this.data = data;
    }
}
