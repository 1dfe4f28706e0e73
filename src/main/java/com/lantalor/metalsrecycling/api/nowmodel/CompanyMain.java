/*
 * Flat bean of string fields for a company edit, covering identity, contact, description and pay
 * accounts. Nothing here validates the fields, so whatever each getter returns, null included, is
 * what gets written.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

/**
 * Main record of UserManage/Company_modify, written to JSON by its getters. id is sent empty;
 * the server finds the company by token.
 */
public class CompanyMain {
    private String id;
    private String token;
    private String companyName;
    private String contactName;
    /**
     * contactWay is free text; no phone or other format is checked here.
     */
    private String contactWay;
    private String address;
    private String synopsis;
    /**
     * The two pay accounts are independent strings; either can be left null while the other is
     * set.
     */
    private String alipayAccount;
    private String weixinPayAccount;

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getWeixinPayAccount() {
        return weixinPayAccount;
    }

    public void setWeixinPayAccount(String weixinPayAccount) {
        this.weixinPayAccount = weixinPayAccount;
    }
}
