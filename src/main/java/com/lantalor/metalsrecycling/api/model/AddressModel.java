package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;

/**
 * One delivery address (deliverymsg/list). Only isdefault "1" marks the default address;
 * it is compared with equals, so the server always sends it as a non-null string.
 */
public class AddressModel implements Serializable {
    private static final long serialVersionUID = 4471946712359382611L;

    private String id;
    private String receiver;
    private String phone;
    private String addr;
    private String isdefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }
}
