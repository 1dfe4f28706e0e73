/*
 * Carries a merchant's copName, contact name, mobile, adddress, remark, zhifuabo value, weixin and
 * image list on top of BaseEntity. There is one plain getter and setter per private field, with no
 * checks or defaults, so any field never set reads back as null.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

public class MerchanModel extends BaseEntity {


    /**
     * Same value as in ShopModel, which has no effect because each class keeps its own serialized
     * form. Changing it here breaks reading MerchanModel instances serialized earlier.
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

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getImageList.
     */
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
}
