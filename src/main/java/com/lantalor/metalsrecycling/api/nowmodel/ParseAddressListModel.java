/*
 * Adds an AddressModel list to BaseModel.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.AddressModel;
import com.lantalor.metalsrecycling.api.model.BaseModel;

import java.util.List;

public class ParseAddressListModel extends BaseModel {
    /**
     * The field is named list but its accessors are getData and setData, so bean-style tools see a
     * data property; the field itself has package access.
     */
    List<AddressModel> list;


    public List<AddressModel> getData() {
        return list;
    }

    public void setData(List<AddressModel> goods) {
        this.list = goods;
    }
}
