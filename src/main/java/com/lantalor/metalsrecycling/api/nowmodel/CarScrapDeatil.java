/*
 * Holds one scrapped-car record as plain string properties plus a list of picture strings, read
 * and written only through getter and setter pairs with no logic between them. Every string field
 * starts as the empty string and the picture list starts empty, so a freshly built instance
 * returns "" or an empty list from each getter rather than null.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import java.util.ArrayList;
import java.util.List;

public class CarScrapDeatil {
    /**
     * Values such as Weight, Price, checkDate and isAccidentCar are kept as text, so callers must
     * parse them themselves; with the "" default, an unset weight passed to Integer.parseInt
     * throws NumberFormatException rather than giving zero.
     */
    private String businessLic = "", drivingCard = "", adress = "",
            checkDate = "", Weight = "", Remark = "", Brand = "", Price = "",
            carNumber = "", carType = "", ownership = "", retrieveState = "", Tel = "", model = ""
            ,isAccidentCar = "",registrationCard = "";
    /**
     * id is declared apart from the other strings but has the same "" default.
     */
    private String id = "";
    /**
     * Starts as an empty ArrayList, so getAbandonedPics yields null only after setAbandonedPics
     * has been given null.
     */
    private List<String> abandonedPics = new ArrayList<String>();

    public String getRegistrationCard() {
        return registrationCard;
    }

    public void setRegistrationCard(String registrationCard) {
        this.registrationCard = registrationCard;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Returns the held list itself, so adding to the result changes this object's pictures.
     */
    public List<String> getAbandonedPics() {
        return abandonedPics;
    }

    /**
     * Replaces the reference rather than copying elements; a null argument replaces the empty
     * default with null.
     */
    public void setAbandonedPics(List<String> abandonedPics) {
        this.abandonedPics = abandonedPics;
    }

    public String getBusinessLic() {
        return businessLic;
    }

    public void setBusinessLic(String businessLic) {
        this.businessLic = businessLic;
    }

    public String getDrivingCard() {
        return drivingCard;
    }

    public void setDrivingCard(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getRetrieveState() {
        return retrieveState;
    }

    public void setRetrieveState(String retrieveState) {
        this.retrieveState = retrieveState;
    }

    public String getIsAccidentCar() {
        return isAccidentCar;
    }

    public void setIsAccidentCar(String isAccidentCar) {
        this.isAccidentCar = isAccidentCar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
