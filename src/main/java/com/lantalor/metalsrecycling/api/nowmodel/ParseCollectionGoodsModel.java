/*
 * Adds a ParseCollectionGoodsListModel payload to BaseModel, so entries are reached through
 * getData().getGoods(), and either step may return null.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;

public class ParseCollectionGoodsModel extends BaseModel {
    private ParseCollectionGoodsListModel data;

    public ParseCollectionGoodsListModel getData() {
        return data;
    }

    public void setData(ParseCollectionGoodsListModel data) {
        this.data = data;
    }
}
