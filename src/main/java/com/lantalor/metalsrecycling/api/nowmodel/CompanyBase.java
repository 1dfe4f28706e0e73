/*
 * Pairs one CompanyMain record with a list of PicModel pictures; both stay null until their
 * setters run, and getPics hands back the stored list itself.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.PicModel;

import java.util.ArrayList;

public class CompanyBase {
    private CompanyMain main;
    private ArrayList<PicModel> pics;

    public CompanyMain getMain() {
        return main;
    }

    public void setMain(CompanyMain main) {
        this.main = main;
    }

    public ArrayList<PicModel> getPics() {
        return pics;
    }

    public void setPics(ArrayList<PicModel> pics) {
        this.pics = pics;
    }
}
