/*
 * Adds a ShopCollectionListModel payload to BaseModel, so companies are reached through
 * getData().getCompanys().
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;

public class ParseShopCollectionModel extends BaseModel {
    private ShopCollectionListModel data;

    public ShopCollectionListModel getData() {
        return data;
    }

    public void setData(ShopCollectionListModel data) {
        this.data = data;
    }
}
