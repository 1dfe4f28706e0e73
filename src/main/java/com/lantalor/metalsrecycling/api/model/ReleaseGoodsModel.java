/*
 * Bundles an AddBuyGoods record, its PicModel list and the token into one body. Every field is
 * stored as given, without copies or checks, and is null until set.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * Body of purchase/save: the purchase request, its pictures and the session token.
 */
public class ReleaseGoodsModel {
    private AddBuyGoods main;
    private List<PicModel> pics;
    private String token;

    public AddBuyGoods getMain() {
        return main;
    }

    public void setMain(AddBuyGoods main) {
        this.main = main;
    }

    public List<PicModel> getPics() {
        return pics;
    }

    public void setPics(List<PicModel> pics) {
        this.pics = pics;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
