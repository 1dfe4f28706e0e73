/*
 * A fixed row value: all five fields are set once in the constructor and there are no setters, so
 * a changed listing needs a new object.
 */
package com.lantalor.metalsrecycling.api.model;

/**
 * One row of the home page's wanted-goods ticker, built from a purchase listing.
 */
public class AskBuy {
    private String title;
    private String number;
    private String date;
    private String imgurl;
    private String id;

    /**
     * All five arguments are Strings, so swapping two still compiles; keep the order title,
     * number, date, imgurl, id.
     */
    public AskBuy(String title, String number, String date, String imgurl, String id) {
        this.title = title;
        this.number = number;
        this.date = date;
        this.imgurl = imgurl;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getId() {
        return id;
    }

}
