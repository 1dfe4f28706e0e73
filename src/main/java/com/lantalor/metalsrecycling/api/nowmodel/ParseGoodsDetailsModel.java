/*
 * Adds one GoodsDetailsModel as the data payload of BaseModel; it is null until setData runs.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;

public class ParseGoodsDetailsModel extends BaseModel {
    private GoodsDetailsModel data;

    public GoodsDetailsModel getData() {
        return data;
    }

    public void setData(GoodsDetailsModel data) {
        this.data = data;
    }
}
