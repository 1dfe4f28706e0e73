/*
 * Holds the CollectionGoodsModel list that ParseCollectionGoodsModel carries as data; the list is
 * null until setGoods runs.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import java.util.List;

public class ParseCollectionGoodsListModel {
    private List<CollectionGoodsModel> goods;

    public List<CollectionGoodsModel> getGoods() {
        return goods;
    }

    public void setGoods(List<CollectionGoodsModel> goods) {
        this.goods = goods;
    }
}
