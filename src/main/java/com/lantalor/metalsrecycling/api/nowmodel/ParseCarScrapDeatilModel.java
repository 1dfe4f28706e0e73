/*
 * Adds one CarScrapDeatil as the data payload of BaseModel; it stays null until setData runs.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;

public class ParseCarScrapDeatilModel extends BaseModel {
    private CarScrapDeatil data;

    public CarScrapDeatil getData() {
        return data;
    }

    public void setData(CarScrapDeatil data) {
        this.data = data;
    }
}
