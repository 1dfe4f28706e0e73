/*
 * Pairs one PartsSellModel with its list of PicModel pictures. Both setters store the given
 * objects as they are, without copying, and either may be null.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * Body of FittingInfo/Apply_Sell: the sale application and its pictures.
 */
public class PartsShopCommitModel {
    private PartsSellModel main;
    private List<PicModel> pics;

    public PartsSellModel getMain() {
        return main;
    }

    public void setMain(PartsSellModel main) {
        this.main = main;
    }

    public List<PicModel> getPics() {
        return pics;
    }

    public void setPics(List<PicModel> pics) {
        this.pics = pics;
    }
}
