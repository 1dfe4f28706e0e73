/*
 * Carries one collected goods entry as thirteen string fields plus a selection flag, exposed
 * through plain getters and setters. Instances reach callers through
 * ParseCollectionGoodsListModel.getGoods, which ParseCollectionGoodsModel wraps as its data.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

public class CollectionGoodsModel {
    /**
     * None of these strings has an initializer, so each getter returns null until its setter runs;
     * PicHeight, PicWidth, Price and quantity are text and need parsing before any arithmetic.
     */
    private String  ID,//商品id
    DeliveryPlace,//交货地
    PicHeight,
    Price,//价格
    PicPath,//图片地址
    Remark,
    PicRemark,
    PicSmallFileName,
    PicFileName,
    quantity,
    RowKey,
    Title,//商品名
    PicWidth;//宽
    /**
     * Unlike the string fields this flag has a default, false, so a newly built entry reads as not
     * selected.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only writer of isSelect; the accessor names follow the boolean isX and setX pattern rather
     * than the field name.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRowKey() {
        return RowKey;
    }

    public void setRowKey(String rowKey) {
        RowKey = rowKey;
    }

    public String getDeliveryPlace() {
        return DeliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        DeliveryPlace = deliveryPlace;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPicWidth() {
        return PicWidth;
    }

    public void setPicWidth(String picWidth) {
        PicWidth = picWidth;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPicHeight() {
        return PicHeight;
    }

    public void setPicHeight(String picHeight) {
        PicHeight = picHeight;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPicRemark() {
        return PicRemark;
    }

    public void setPicRemark(String picRemark) {
        PicRemark = picRemark;
    }

    public String getPicSmallFileName() {
        return PicSmallFileName;
    }

    public void setPicSmallFileName(String picSmallFileName) {
        PicSmallFileName = picSmallFileName;
    }

    public String getPicFileName() {
        return PicFileName;
    }

    public void setPicFileName(String picFileName) {
        PicFileName = picFileName;
    }
}
