/*
 * Carries the combined goods and seller details for one item as strings, a list of picture paths
 * and two defaulted strings, with plain getters and setters. It implements Serializable, so an
 * instance can be written with Java object serialization as long as the list it holds is itself
 * serializable. ParseGoodsDetailsModel wraps one instance as its data.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it and makes earlier serialized copies fail to read back.
 */
public class GoodsDetailsModel implements Serializable {
    /**
     * The twenty strings in this declaration have no initializer and read as null until set; Price
     * and quantity are text and need parsing before arithmetic.
     */
    private String ID,//商品id
    DeliveryPlace,//交货地
    PassAuthentication,//是否认证
    synopsis,//企业简介
    Address,//地址
    Email,//邮件
    FittingCollection,//商品收藏
    ContactName,//联系人
    CompanyName,//公司
    CompanyCollection,//公司收藏
    Title,//商品名
    quantity,
    ImageUrl,
    Price,//价格
    CompanyTab,
    MobileTel,//手机号
    DeliveryMode,//交货方式
    Remark,//商品备注
    RowkeyCompay,
    RowKey;
    /**
     * PicPaths stores whatever list the setter receives, with no copy, so later changes to that
     * list show up here and in serialized output.
     */
    private List<String> PicPaths;
    /**
     * retrieveState is declared apart from the strings above and shares their null default.
     */
    private String retrieveState;
    /**
     * supperpay defaults to the empty string rather than null, so calling string methods on the
     * result of getSupperpay does not throw on a new instance.
     */
    private String supperpay = "";
    /**
     * selectQty starts as "1" and is kept separately from quantity; setSelectQty accepts any
     * string, so a caller parsing it must handle non-numeric text.
     */
    private String selectQty ="1";

    public String getSupperpay() {
        return supperpay;
    }

    public void setSupperpay(String supperpay) {
        this.supperpay = supperpay;
    }

    public String getRetrieveState() {
        return retrieveState;
    }

    public void setRetrieveState(String retrieveState) {
        this.retrieveState = retrieveState;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDeliveryMode() {
        return DeliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        DeliveryMode = deliveryMode;
    }

    public String getSelectQty() {
        return selectQty;
    }

    public void setSelectQty(String selectQty) {
        this.selectQty = selectQty;
    }

    public String getRowkeyCompay() {
        return RowkeyCompay;
    }

    public void setRowkeyCompay(String rowkeyCompay) {
        RowkeyCompay = rowkeyCompay;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getPassAuthentication() {
        return PassAuthentication;
    }

    public void setPassAuthentication(String passAuthentication) {
        PassAuthentication = passAuthentication;
    }

    public String getDeliveryPlace() {
        return DeliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        DeliveryPlace = deliveryPlace;
    }

    public String getRowKey() {
        return RowKey;
    }

    public void setRowKey(String rowKey) {
        RowKey = rowKey;
    }

    public String getFittingCollection() {
        return FittingCollection;
    }

    public void setFittingCollection(String fittingCollection) {
        FittingCollection = fittingCollection;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCompanyCollection() {
        return CompanyCollection;
    }

    public void setCompanyCollection(String companyCollection) {
        CompanyCollection = companyCollection;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public List<String> getPicPaths() {
        return PicPaths;
    }

    public void setPicPaths(List<String> picPaths) {
        PicPaths = picPaths;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCompanyTab() {
        return CompanyTab;
    }

    public void setCompanyTab(String companyTab) {
        CompanyTab = companyTab;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }
}
