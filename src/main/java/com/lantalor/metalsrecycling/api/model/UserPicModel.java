/*
 * Describes one picture record: audit names and dates, a default value, size, path, file names,
 * sort number, remark, id and a main row key. All of these are public Strings, each with a getter
 * and setter.
 */
package com.lantalor.metalsrecycling.api.model;

/**
 * Fields are public, so direct writes and setter calls reach the same storage. Nothing validates
 * or normalizes any value.
 */
public class UserPicModel {
    public String CreateByName;
    public String ModifyByName;
    public String CreateDate;
    public String ModifyDate;
    public String DefaultValue;
    /**
     * Height and width are Strings, so any sizing needs parsing first. Integer.parseInt("240")
     * gives 240, while an empty or null value throws NumberFormatException.
     */
    public String PicHeight;
    public String PicPath;
    public String PicWidth;
    public String PicFileName;
    public String PicSmallFileName;
    /**
     * As text, the sort number orders lexically if compared directly, so "10" sorts before "2".
     */
    public String SortNo;

    public String getCreateByName() {
        return CreateByName;
    }

    /**
     * The parameter name differs from the field only in case, so this bare assignment writes the
     * field. The other setters written without this follow the same rule.
     */
    public void setCreateByName(String createByName) {
        CreateByName = createByName;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public String getPicWidth() {
        return PicWidth;
    }

    public void setPicWidth(String picWidth) {
        PicWidth = picWidth;
    }

    public String getPicFileName() {
        return PicFileName;
    }

    public void setPicFileName(String picFileName) {
        PicFileName = picFileName;
    }

    public String getDefaultValue() {
        return DefaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        DefaultValue = defaultValue;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getModifyByName() {
        return ModifyByName;
    }

    public void setModifyByName(String modifyByName) {
        ModifyByName = modifyByName;
    }

    public String getPicSmallFileName() {
        return PicSmallFileName;
    }

    public void setPicSmallFileName(String picSmallFileName) {
        PicSmallFileName = picSmallFileName;
    }

    public String getSortNo() {
        return SortNo;
    }

    public void setSortNo(String sortNo) {
        SortNo = sortNo;
    }

    public String getRowKeyMain() {
        return RowKeyMain;
    }

    public void setRowKeyMain(String rowKeyMain) {
        RowKeyMain = rowKeyMain;
    }

    public String getPicRemark() {
        return PicRemark;
    }

    public void setPicRemark(String picRemark) {
        PicRemark = picRemark;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getPicHeight() {
        return PicHeight;
    }

    public void setPicHeight(String picHeight) {
        PicHeight = picHeight;
    }

    /**
     * Declared after the accessors that use them; placement in the class has no effect.
     */
    public String ID;
    public String RowKeyMain;

    public String PicRemark;
}
