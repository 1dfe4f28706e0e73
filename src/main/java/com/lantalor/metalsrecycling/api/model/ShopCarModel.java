/*
 * Mutable holder for one store group of the cart: an id, the factory name, the goods lines and a
 * group flag.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * One store group of the cart with its goods lines; choosed marks the whole group as picked.
 */
public class ShopCarModel {
    private String id;
    private String factoryName;
    private List<GoodsModel> goodsModel;
    /**
     * This flag is stored apart from each GoodsModel's own choosed flag, and setting it does not
     * update the lines, so code that toggles a group must keep the two in step itself.
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public List<GoodsModel> getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(List<GoodsModel> goodsModel) {
        this.goodsModel = goodsModel;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
