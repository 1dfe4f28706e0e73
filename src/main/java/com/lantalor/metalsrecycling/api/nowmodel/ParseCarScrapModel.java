/*
 * Adds a list of CarScrapReleaseModel entries directly as the data payload of BaseModel, with no
 * paging wrapper like ParseBuyGoodsInfoList.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;

import java.util.List;

public class ParseCarScrapModel extends BaseModel {
    private List<CarScrapReleaseModel> data;

    public List<CarScrapReleaseModel> getData() {
        return data;
    }

    public void setData(List<CarScrapReleaseModel> data) {
        this.data = data;
    }
}
