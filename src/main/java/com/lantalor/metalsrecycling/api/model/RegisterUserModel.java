/*
 * Holds a user's account data as public String fields: ids, login and display names, flags,
 * contacts, row keys and the login password. Each has a getter and setter, and the class is marked
 * for Java serialization.
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * members then breaks reading instances serialized earlier.
 */
public class RegisterUserModel implements Serializable{

    public String ID;
    public String uid;
    public String username;
    public String RowKeyCompay;



    public String loginname;
    /**
     * Flags such as issuperuser and active are Strings, so their accepted values are set by
     * whoever fills them; nothing here interprets them.
     */
    public String issuperuser;
    public String rowkey;

    public  String active;



    public String  mobiletel;
    public String  qq;
    public String  relocatableadd;



    public String getLoginPwd() {
        return LoginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        LoginPwd = loginPwd;
    }

    /**
     * Public, so it can be read and written directly as well as through getLoginPwd and
     * setLoginPwd. Both paths reach the same field.
     */
    public String LoginPwd;

    //微信号
    public String  wxno;
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRowkey() {
        return rowkey;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    public String getIssuperuser() {
        return issuperuser;
    }

    public void setIssuperuser(String issuperuser) {
        this.issuperuser = issuperuser;
    }

    public String getID() {
        return ID;
    }

    /**
     * The lower-case parameter is stored into the upper-case ID field.
     */
    public void setID(String id) {
        this.ID = id;
    }


    public String getWxno() {
        return wxno;
    }

    public void setWxno(String wxno) {
        this.wxno = wxno;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }


    public String getMobiletel() {
        return mobiletel;
    }

    public void setMobiletel(String mobiletel) {
        this.mobiletel = mobiletel;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRelocatableadd() {
        return relocatableadd;
    }

    public void setRelocatableadd(String relocatableadd) {
        this.relocatableadd = relocatableadd;
    }

    public String getRowKeyCompay() {
        return RowKeyCompay;
    }

    public void setRowKeyCompay(String rowKeyCompay) {
        // The bare assignment works because the parameter's first letter is lower case. A
        // parameter named RowKeyCompay would shadow the field.
        RowKeyCompay = rowKeyCompay;
    }



}
