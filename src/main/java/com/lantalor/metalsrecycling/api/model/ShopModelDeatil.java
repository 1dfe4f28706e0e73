/*
 * Holds a shop's detail record: names, contact way, address, bank and payment accounts, row key,
 * synopsis, ID, a collection value and an authentication status. All of these are Strings with
 * plain accessors, and the class is marked for Java serialization.
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Any member
 * change then breaks reading earlier serialized copies.
 */
public class ShopModelDeatil implements Serializable {

    private String companyName;
    private String contactName;
    private String contactWay;
    private String address;
    /**
     * Capitalized fields are mixed with lower-case ones, yet each accessor pair still maps to
     * exactly one field.
     */
    private String BankAccount;
    private String AlipayAccount;
    private String rowkey;
    private String  synopsis;
    private String ID;

    public String getCompanyCollection() {
        return CompanyCollection;
    }

    public void setCompanyCollection(String companyCollection) {
        CompanyCollection = companyCollection;
    }

    /**
     * A String, so values must be compared with equals rather than ==, since == checks identity
     * and can fail for equal text.
     */
    private String CompanyCollection;

    public String getPassAuthentication() {
        return PassAuthentication;
    }

    public void setPassAuthentication(String passAuthentication) {
        PassAuthentication = passAuthentication;
    }

    /**
     * A String here but an int in ShopModel and SeacheCompanyModel.DataBean, so copying between
     * them needs parsing. For example, Integer.parseInt("1") gives 1.
     */
    private String PassAuthentication;
    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRowkey() {
        return rowkey;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getAlipayAccount() {
        return AlipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        AlipayAccount = alipayAccount;
    }
}
