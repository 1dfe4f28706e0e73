/*
 * Describes one city as a plain bean: numeric id, name, parent province id, sort key, a pinyi
 * string and a choose flag, with no logic beyond get and set.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

public class City {
    /**
     * The Integer fields start null, so unboxing getCityID, getProID or getCitySort into an int
     * before a setter runs throws NullPointerException.
     */
    private Integer CityID;
    private String CityName;
    private Integer ProID;
    private Integer CitySort;
    private String pinyi;
    /**
     * Starts false on each new instance and, being private, changes only through setChoose.
     */
    private boolean isChoose = false;

    public Integer getCityID() {
        return CityID;
    }

    public void setCityID(Integer cityID) {
        CityID = cityID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public Integer getProID() {
        return ProID;
    }

    public void setProID(Integer proID) {
        ProID = proID;
    }

    public Integer getCitySort() {
        return CitySort;
    }

    public void setCitySort(Integer citySort) {
        CitySort = citySort;
    }

    public String getPinyi() {
        return pinyi;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }



}
