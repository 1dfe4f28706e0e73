/*
 * Describes one collected company as seven nullable strings plus a selection flag, with plain
 * getters and setters; instances arrive through ShopCollectionListModel.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

public class ShopCollectionModel {
    /**
     * No string here has an initializer, so each getter returns null until its setter runs;
     * PassAuthentication is text, not a boolean, so callers compare its value rather than test it.
     */
    private String CompanyName,//公司名
    Address,//地址
    ContactName,//联系人
            PassAuthentication,//是否认证
    ContactWay,//联系方式
    ID,//公司Id
    RowKey;
    /**
     * The only field with a default: false, so a new entry reads as unselected until setSelect
     * changes it.
     */
    private boolean isSelect = false;

    public String getPassAuthentication() {
        return PassAuthentication;
    }

    public void setPassAuthentication(String passAuthentication) {
        PassAuthentication = passAuthentication;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRowKey() {
        return RowKey;
    }

    public void setRowKey(String rowKey) {
        RowKey = rowKey;
    }

    public String getContactWay() {
        return ContactWay;
    }

    public void setContactWay(String contactWay) {
        ContactWay = contactWay;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }
}
