package com.lantalor.metalsrecycling.api.model;

/**
 * One uploaded picture: str is the Base64 JPEG, order its slot ("0".."2"), isDefault "1" for
 * the main picture.
 */
public class PicModel {
    private String str;
    private String order;
    private String isDefault;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
