/*
 * Extends GoodsModel with a BigDecimal total and an express string. Neither is derived from other
 * fields, so callers must set both.
 */
package com.lantalor.metalsrecycling.api.model;

import java.math.BigDecimal;

public class OrderModel extends GoodsModel {
	private static final long serialVersionUID = -3093634420216290409L;
    private BigDecimal goodsTotalPrice;
    public BigDecimal getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(BigDecimal goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }


    /**
     * Starts null, so readers must handle a missing express value.
     */
    private String express = null;

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

}
