/*
 * Holds one page of AddBuyGoods entries with a page total and page size, and is the payload of
 * ParseBuyGoodsList.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.AddBuyGoods;

import java.util.List;

public class ParseBuyGoodsInfoList {
    private List<AddBuyGoods> list;

    /**
     * pagerTotal and pagerSize are strings and null until set, so paging arithmetic must parse
     * them first.
     */
    private String pagerTotal;

    public String getPagerTotal() {
        return pagerTotal;
    }

    public void setPagerTotal(String pagerTotal) {
        this.pagerTotal = pagerTotal;
    }

    private String pagerSize;

    public String getPagerSize() {
        return pagerSize;
    }

    public void setPagerSize(String pagerSize) {
        this.pagerSize = pagerSize;
    }

    public List<AddBuyGoods> getList() {
        return list;
    }

    public void setList(List<AddBuyGoods> list) {
        this.list = list;
    }
}
