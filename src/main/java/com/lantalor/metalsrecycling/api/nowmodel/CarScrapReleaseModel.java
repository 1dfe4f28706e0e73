/*
 * Mutable bean of string fields for one scrap-car row, from its id and state to its picture path,
 * with no conversion or checks.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

/**
 * One row of the user's scrap-car applications (AbandonedCar/My_Release_List); retrieveState
 * is "0" to "3".
 */
public class CarScrapReleaseModel {
    private String id;
    /**
     * A switch on this text state must match the strings "0" to "3", and a switch throws
     * NullPointerException when the value is null.
     */
    private String retrieveState;
    private String brand;
    /**
     * price and createDate stay as received text; no formatting is done here.
     */
    private String price;
    private String createDate;
    private String picPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRetrieveState() {
        return retrieveState;
    }

    public void setRetrieveState(String retrieveState) {
        this.retrieveState = retrieveState;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
