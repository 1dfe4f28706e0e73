/*
 * Holds a package-access ChopFactoryModel list named factory and, although ParseChopFactoryModel
 * nests it as data, also extends BaseModel.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.ChopFactoryModel;

import java.util.List;

public class ParseChopFactoryListModel extends BaseModel {
    List<ChopFactoryModel> factory;


    public List<ChopFactoryModel> getFactory() {
        return factory;
    }

    public void setFactory(List<ChopFactoryModel> factory) {
        this.factory = factory;
    }
}
