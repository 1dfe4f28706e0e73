/*
 * Adds a GoodsDeatilModel payload to BaseModel, which in turn groups the main record, pictures and
 * company.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;

public class ParseGoodsDeratilModel extends BaseModel {
    private GoodsDeatilModel data;

    public GoodsDeatilModel getData() {
        return data;
    }

    public void setData(GoodsDeatilModel data) {
        this.data = data;
    }
}
