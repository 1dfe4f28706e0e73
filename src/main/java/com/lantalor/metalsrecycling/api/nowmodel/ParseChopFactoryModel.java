/*
 * Adds a ParseChopFactoryListModel payload to BaseModel, so factories are read through
 * getData().getFactory().
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;

public class ParseChopFactoryModel extends BaseModel{

    private ParseChopFactoryListModel data;

    public ParseChopFactoryListModel getData() {
        return data;
    }

    public void setData(ParseChopFactoryListModel data) {
        this.data = data;
    }
}
