/*
 * Holds the main fields of one goods item as twelve nullable strings with plain getters and
 * setters; it is carried as the main part of GoodsDeatilModel.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

public class GoodsDetail {
    /**
     * price and qty are text, so a caller doing arithmetic must parse them and handle null, since
     * no field here has a default.
     */
    private String price;
    /**
     * CreateByName and Remark start with a capital letter unlike their neighbours, but their
     * accessors still use the usual getCreateByName and getRemark names.
     */
    private String CreateByName;
    private String qty;
    /**
     * retrieveState is a string here, as it is in CarScrapDeatil and GoodsDetailsModel.
     */
    private String retrieveState;
    private String tel;
    private String id;
    private String deliveryplace;
    private String title;
    private String Remark;
    private String deliverymode;
    /**
     * validdate is kept as an unparsed string; any date handling happens outside this class.
     */
    private String validdate;
    private String brand;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public String getDeliverymode() {
        return deliverymode;
    }

    public void setDeliverymode(String deliverymode) {
        this.deliverymode = deliverymode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreateByName() {
        return CreateByName;
    }

    public void setCreateByName(String createByName) {
        CreateByName = createByName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRetrieveState() {
        return retrieveState;
    }

    public void setRetrieveState(String retrieveState) {
        this.retrieveState = retrieveState;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliveryplace() {
        return deliveryplace;
    }

    public void setDeliveryplace(String deliveryplace) {
        this.deliveryplace = deliveryplace;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
