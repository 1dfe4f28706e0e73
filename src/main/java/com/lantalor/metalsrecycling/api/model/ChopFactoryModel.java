/*
 * Plain bean holding company text, place, phone, picture metadata, assorted keys and a selection
 * flag. Every field is a string except isSelect. It extends nothing and implements no interface,
 * and its fields and accessors are interleaved.
 */
package com.lantalor.metalsrecycling.api.model;

public class ChopFactoryModel {

	private static final long serialVersionUID = 129894775271674329L;
	private String Qualification;
	private String PicPath;
	private String ID;
	private String CompayName;
	private String Place;
	/**
	 * RowKey is reached through two accessor pairs, getRowKey/setRowKey and getRowkey/setRowkey.
	 * Both pairs read and write this one field, so a value set through either is seen by both.
	 */
	private String RowKey;
	private String Remark;
	private String CompanyRemrk;
	private String Tel;

	public String getRowKey() {
		return RowKey;
	}

	public void setRowKey(String rowKey) {
		RowKey = rowKey;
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

	public String getPicHeight() {
		return PicHeight;
	}

	public void setPicHeight(String picHeight) {
		PicHeight = picHeight;
	}

	public String getPicSmallFileName() {
		return PicSmallFileName;
	}

	public void setPicSmallFileName(String picSmallFileName) {
		PicSmallFileName = picSmallFileName;
	}

	public String getPicRemark() {
		return PicRemark;
	}

	public void setPicRemark(String picRemark) {
		PicRemark = picRemark;
	}

	/**
	 * Picture width and height are kept as strings here, so a caller needing numbers must parse
	 * them.
	 */
	private String PicWidth;
	private String PicFileName;
	private String PicHeight;
	private String PicSmallFileName;
	private String PicRemark;
	private String CompayAbstract;

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	/**
	 * Starts false and changes only through setSelect.
	 */
	private boolean isSelect = false;

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getCompanyRemrk() {
		return CompanyRemrk;
	}

	public void setCompanyRemrk(String companyRemrk) {
		CompanyRemrk = companyRemrk;
	}

	/**
	 * This is the second accessor pair for RowKey, differing only in letter case from getRowKey
	 * and setRowKey.
	 */
	public String getRowkey() {
		return RowKey;
	}

	public void setRowkey(String rowkey) {
		RowKey = rowkey;
	}

	public String getCompayName() {
		return CompayName;
	}

	public void setCompayName(String compayName) {
		CompayName = compayName;
	}

	public String getPlace() {
		return Place;
	}

	public void setPlace(String place) {
		Place = place;
	}

	public String getQualification() {
		return Qualification;
	}

	public void setQualification(String qualification) {
		Qualification = qualification;
	}

	public String getPicPath() {
		return PicPath;
	}

	public void setPicPath(String picPath) {
		PicPath = picPath;
	}

	public String getID() {
		return ID;
	}

	public void setID(String id) {
		ID = id;
	}

	public String getCollecionTab() {
		return collecionTab;
	}

	public void setCollecionTab(String collecionTab) {
		this.collecionTab = collecionTab;
	}

	/**
	 * collecionTab is a free string; no accepted values are defined here.
	 */
	private String collecionTab;

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

	public String getAuthentication() {
		return Authentication;
	}

	public void setAuthentication(String authentication) {
		Authentication = authentication;
	}

	private String Authentication;

	public String getCompayAbstract() {
		return CompayAbstract;
	}

	public void setCompayAbstract(String compayAbstract) {
		CompayAbstract = compayAbstract;
	}

}
