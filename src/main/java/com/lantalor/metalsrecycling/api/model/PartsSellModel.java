/*
 * Mutable bean of string fields for one sale application, with no checks or conversions. Because
 * it is written to JSON through its getters, renaming a getter renames the field that is sent.
 */
package com.lantalor.metalsrecycling.api.model;

/**
 * Main record of a parts / whole-vehicle sale application (FittingInfo/Apply_Sell), written to
 * JSON by its getters. type "1" is a whole vehicle, "0" spare parts.
 */
public class PartsSellModel {
    private String id;
    /**
     * The session token travels inside the record itself, next to the sale fields.
     */
    private String token;
    private String title;
    /**
     * quantity and price are text, so the record carries whatever was entered, empty strings
     * included; nothing here checks that they are numbers.
     */
    private String quantity;
    private String deliveryPlace;
    private String price;
    /**
     * Any other string than "1" or "0" is stored unchanged; no check limits type to those two
     * values.
     */
    private String type;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
