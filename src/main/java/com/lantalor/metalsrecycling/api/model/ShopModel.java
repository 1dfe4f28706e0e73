/*
 * Extends BaseEntity with a shop's copName, contacts, adddress, remark, zhifuabo, weixin, a base64
 * picture list, an image list, an authentication status, two boolean flags and a row key. Each
 * accessor only stores or returns its field.
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;
import java.util.List;

public class ShopModel extends BaseEntity implements Serializable {

    /**
     * Same value as MerchanModel's, which has no effect because stream compatibility is per class.
     * Changing either value still breaks reading that class's earlier serialized data.
     */
    private static final long serialVersionUID = -9104743969907348602L;


    private String copName;

    public String getCopName() {
        return copName;
    }


    public void setCopName(String copName) {
        this.copName = copName;
    }


    private String constantName;
    private String mobile;


    /**
     * Returns the list reference itself, so callers can change its contents in place.
     */
    public List<String> getCompanypicBase64() {
        return companypicBase64;
    }

    public void setCompanypicBase64(List<String> companypicBase64) {
        this.companypicBase64 = companypicBase64;
    }

    /**
     * Holds picture data as base64 strings next to imageList; nothing in this class encodes or
     * decodes them.
     */
    private List<String> companypicBase64;
    public String getConstantName() {
        return constantName;
    }

    public void setConstantName(String constantName) {
        this.constantName = constantName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    private String adddress;

    public String getAdddress() {
        return adddress;
    }


    public void setAdddress(String adddress) {
        this.adddress = adddress;
    }

    private String comRemark;

    public String getComRemark() {
        return comRemark;
    }

    public void setComRemark(String comRemark) {
        this.comRemark = comRemark;
    }

    private String zhifuabo;

    public String getZhifuabo() {
        return zhifuabo;
    }

    public void setZhifuabo(String zhifuabo) {
        this.zhifuabo = zhifuabo;
    }


    private List<ImageVoModel> imageList;

    public List<ImageVoModel> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageVoModel> imageList) {
        this.imageList = imageList;
    }

    private String weixin;

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getPassAuthentication() {
        return passAuthentication;
    }

    public void setPassAuthentication(int passAuthentication) {
        this.passAuthentication = passAuthentication;
    }

    /**
     * An int, unlike the String PassAuthentication in ShopModelDeatil, and it reads 0 when never
     * set.
     */
    private int passAuthentication;

    public boolean isCollection() {
        return isCollection;
    }

    /**
     * The setter drops the is prefix, so bean tools see this property as collection, read through
     * isCollection().
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    private boolean isCollection;

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    /**
     * Starts false, like isCollection, until it is set.
     */
    private boolean isManager;

    public String getRowkey() {
        return rowkey;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    private String rowkey;


    private int id;


}
