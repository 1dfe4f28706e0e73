/*
 * Carries one scrap-car application as plain fields read back through the getters, so each getter
 * name sets a JSON key and renaming one changes what the server receives. Everything is text
 * except weight and price, which are boxed so that an unset value stays null instead of reading as
 * 0.0.
 */
package com.lantalor.metalsrecycling.api.model;

/**
 * Main record of a scrap-car application (AbandonedCar/Apply_Scrap), written to JSON by its
 * getters. The yes/no fields hold "1" or "0"; ownership "1" is a unit, "0" a private owner.
 */
public class CarScrapModel {
    /**
     * Text, not a number, unlike the int id of AllOrderModel's orders.
     */
    private String id;
    private String token;
    /**
     * Only the two texts "1" and "0" carry a meaning; the class itself stores any string without
     * checking.
     */
    private String ownership;
    private String drivingCard;
    private String registrationCard;
    private String businessLic;
    private String isAccidentCar;
    /**
     * Text, so leading zeros and a leading + survive.
     */
    private String tel;
    private String brand;
    private String carType;
    private String model;
    /**
     * Free text; no date format is checked or converted here.
     */
    private String checkDate;
    /**
     * Spelled so; the key sent is the one derived from getAdress.
     */
    private String adress;
    private String carNumber;
    /**
     * Null means not given; unboxing it, as in double w = getWeight(), throws NullPointerException
     * when unset.
     */
    private Double weight;
    /**
     * Same as weight: check for null before unboxing or doing arithmetic.
     */
    private Double price;
    private String remark;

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

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getDrivingCard() {
        return drivingCard;
    }

    public void setDrivingCard(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public String getRegistrationCard() {
        return registrationCard;
    }

    public void setRegistrationCard(String registrationCard) {
        this.registrationCard = registrationCard;
    }

    public String getBusinessLic() {
        return businessLic;
    }

    public void setBusinessLic(String businessLic) {
        this.businessLic = businessLic;
    }

    public String getIsAccidentCar() {
        return isAccidentCar;
    }

    public void setIsAccidentCar(String isAccidentCar) {
        this.isAccidentCar = isAccidentCar;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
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

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
