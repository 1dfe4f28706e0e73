/*
 * Holds the ShopCollectionModel list carried as data by ParseShopCollectionModel; getCompanys
 * returns the stored list itself.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import java.util.List;

public class ShopCollectionListModel {
    private List<ShopCollectionModel> companys;

    public List<ShopCollectionModel> getCompanys() {
        return companys;
    }

    public void setCompanys(List<ShopCollectionModel> companys) {
        this.companys = companys;
    }
}
