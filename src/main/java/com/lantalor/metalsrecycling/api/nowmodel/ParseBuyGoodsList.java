/*
 * Adds a ParseBuyGoodsInfoList payload to BaseModel.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;

public class ParseBuyGoodsList extends BaseModel {
    public ParseBuyGoodsInfoList getData() {
        return data;
    }

    public void setData(ParseBuyGoodsInfoList data) {
        this.data = data;
    }

    /**
     * Public as well as behind accessors, so direct writes bypass setData but reach the same
     * field.
     */
    public ParseBuyGoodsInfoList data;
}
