/*
 * Groups the CarScrapModel record and its PicModel list into one object, so both are sent together
 * as a single AbandonedCar/Apply_Scrap body.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * Body of AbandonedCar/Apply_Scrap: the application and its pictures.
 */
public class CarScrapInfoModel {
    private CarScrapModel main;
    private List<PicModel> pics;

    public CarScrapModel getMain() {
        return main;
    }

    public void setMain(CarScrapModel main) {
        this.main = main;
    }

    public List<PicModel> getPics() {
        return pics;
    }

    public void setPics(List<PicModel> pics) {
        this.pics = pics;
    }
}
