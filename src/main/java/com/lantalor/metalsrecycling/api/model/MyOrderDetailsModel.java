/*
 * Flat holder of one order's details: order fields and receiver and company data as strings, plus
 * a list of GoodsModel lines. It does no conversion itself. OrderDetails_True carries the state as
 * an int, but orderType here is text, so the state has to be turned into a string when the answer
 * is copied in.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * Order detail as OrderDetailActivity shows it, built from the order/detail answer.
 * orderType is the order state as text ("0" unpaid, "2" awaiting receipt).
 */
public class MyOrderDetailsModel {
    /**
     * Because the state is text, code must compare it with equals on strings such as "0", not with
     * ==; null means no state was set.
     */
    private String orderType;
    private String serviceNumber;
    /**
     * payMoney is text, not a number, so any arithmetic needs parsing first, and null or empty
     * text cannot be parsed.
     */
    private String payMoney;
    private String contractNO;
    private String userName;
    private String userTel;
    private String address;
    private String companyName;
    private String companyCountry;
    private String companyCity;
    /**
     * The accessors keep this spelling too (getDistributionWas, setDistributionWas), so readers
     * must use exactly these names.
     */
    private String distributionWas;
    private List<GoodsModel> goodsModelList;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getContractNO() {
        return contractNO;
    }

    public void setContractNO(String contractNO) {
        this.contractNO = contractNO;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyCountry() {
        return companyCountry;
    }

    public void setCompanyCountry(String companyCountry) {
        this.companyCountry = companyCountry;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getDistributionWas() {
        return distributionWas;
    }

    public void setDistributionWas(String distributionWas) {
        this.distributionWas = distributionWas;
    }

    public List<GoodsModel> getGoodsModelList() {
        return goodsModelList;
    }

    /**
     * The list is stored by reference, not copied; null means no goods lines were set.
     */
    public void setGoodsModelList(List<GoodsModel> goodsModelList) {
        this.goodsModelList = goodsModelList;
    }
}
