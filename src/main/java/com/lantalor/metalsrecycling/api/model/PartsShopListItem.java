/*
 * Describes one list entry with company, user, delivery place, picture path, type, price,
 * quantity, id, create date, title and retrieveState. All of these are held as Strings with plain
 * getters and setters.
 */
package com.lantalor.metalsrecycling.api.model;

public class PartsShopListItem  {

    private String CompanyName;

    public String getRetrieveState() {
        return retrieveState;
    }

    public void setRetrieveState(String retrieveState) {
        this.retrieveState = retrieveState;
    }

    private String retrieveState;
    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        // The parameter differs from the field only in case, so this bare assignment writes the
        // CompanyName field. Renaming the parameter to CompanyName would make it assign the
        // parameter to itself, and the same holds for the other setters written without this.
        CompanyName = companyName;
    }

    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    private String DeliveryPlace;

    public String getDeliveryPlace() {
        return DeliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        DeliveryPlace = deliveryPlace;
    }
 private String PicPath;

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }
private String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }


 /**
  * Price and quantity are Strings, so a value like "12.50" stays text. Any totals need parsing by
  * the caller.
  */
 private String Price;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }
    /**
     * ID is a String here, unlike the int ID in SeacheCompanyModel.DataBean.
     */
    private String ID;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * The create date is kept as unparsed text; no format is enforced.
     */
    private String CreateDate;

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }


}
