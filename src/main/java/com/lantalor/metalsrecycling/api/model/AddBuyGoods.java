/*
 * Carries one buy-side goods record as a serializable bean of String fields, each with a plain
 * getter and setter and no checks or conversion. Quantities, prices and dates are all kept as
 * text, so any parsing or formatting falls to the code that fills or reads the object. Fields are
 * declared between the accessors rather than at the top, and retrieveState sits after its own
 * accessors, which Java permits.
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;

public class AddBuyGoods implements Serializable {

	private String CompanyName;
	private String PicPath;
	private String title;
	/**
	 * Qty is a String, so a value such as "12" is stored exactly as given and never checked to be
	 * numeric.
	 */
	private String Qty;
	private String DeliveryMode;

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	private String Brand;
	private String price;
	/**
	 * ValidDate and CloseDate are plain strings with no date format enforced here.
	 */
	private String ValidDate;
	private String CloseDate;
	private String DeliveryPlace;
	private String Remark;

	public String getPicPath() {
		return PicPath;
	}

	public void setPicPath(String picPath) {
		PicPath = picPath;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getQty() {
		return Qty;
	}

	public void setQty(String qty) {
		Qty = qty;
	}

	public String getDeliveryMode() {
		return DeliveryMode;
	}

	public void setDeliveryMode(String deliveryMode) {
		DeliveryMode = deliveryMode;
	}

	public String getBrand() {
		return Brand;
	}

	public void setBrand(String brand) {
		Brand = brand;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getValidDate() {
		return ValidDate;
	}

	public void setValidDate(String validDate) {
		ValidDate = validDate;
	}

	public String getCloseDate() {
		return CloseDate;
	}

	public void setCloseDate(String closeDate) {
		CloseDate = closeDate;
	}

	public String getDeliveryPlace() {
		return DeliveryPlace;
	}

	public void setDeliveryPlace(String deliveryPlace) {
		DeliveryPlace = deliveryPlace;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	private String Style;

	public String getStyle() {
		return Style;
	}

	public void setStyle(String style) {
		Style = style;
	}

	public String getRetrieveState() {
		return retrieveState;
	}

	public void setRetrieveState(String retrieveState) {
		this.retrieveState = retrieveState;
	}

	private String retrieveState;

}
