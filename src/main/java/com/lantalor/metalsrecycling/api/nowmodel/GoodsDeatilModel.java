/*
 * Groups the parts of one goods detail response: the GoodsDetail main record, its PicDeatilModel
 * pictures and a CompanyInfoRetaliateModel for the company. It is the payload type of
 * ParseGoodsDeratilModel, and each of the three parts is null until its setter runs.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.PicDeatilModel;

import java.util.List;

public class GoodsDeatilModel {
    private GoodsDetail main;
    private List<PicDeatilModel> pics;

    private CompanyInfoRetaliateModel company;

    public CompanyInfoRetaliateModel getCompany() {
        return company;
    }

    public void setCompany(CompanyInfoRetaliateModel company) {
        this.company = company;
    }

    public GoodsDetail getMain() {
        return main;
    }

    public void setMain(GoodsDetail main) {
        this.main = main;
    }

    public List<PicDeatilModel> getPics() {
        return pics;
    }

    public void setPics(List<PicDeatilModel> pics) {
        this.pics = pics;
    }
}
