/*
 * Bean of string fields for one battery recovery application, with no parsing; callers have to
 * convert fields such as quantity or retrieveState themselves.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

/**
 * One battery recovery application (battery/list, battery/detailInfo). retrieveState and trailer
 * are numbers as text; change and trailer are "1" or "0".
 */
public class BatteryReleaseModel {
    private String ID;
    private String quantity;
    private String paymentMode;
    /**
     * retrieveDate is plain text; no date format is parsed or enforced here.
     */
    private String retrieveDate;
    /**
     * Because these flags are text, tests must use "1".equals(...), which also treats null as not
     * set.
     */
    private String change;
    private String trailer;
    private String retrieveState;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getRetrieveDate() {
        return retrieveDate;
    }

    public void setRetrieveDate(String retrieveDate) {
        this.retrieveDate = retrieveDate;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getRetrieveState() {
        return retrieveState;
    }

    public void setRetrieveState(String retrieveState) {
        this.retrieveState = retrieveState;
    }
}
