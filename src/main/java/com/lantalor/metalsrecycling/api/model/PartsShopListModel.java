/*
 * Wraps the list of PartsShopListItem entries as data on BaseModel; getData returns null until it
 * is set.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * 可售
 */
public class PartsShopListModel extends BaseModel {
    private List<PartsShopListItem> data;

    public List<PartsShopListItem> getData() {
        return data;
    }

    public void setData(List<PartsShopListItem> data) {
        this.data = data;
    }


}
