/*
 * Pairs a StoreInfo with store country and city and with order number, price and type, all as
 * Strings. Each is exposed both as a public field and through a getter and setter.
 */
package com.lantalor.metalsrecycling.api.model;

public class OrderStore {



	/**
	 * The totals are Strings, so any arithmetic needs parsing by the caller. A non-numeric value
	 * fails only there, not when it is set.
	 */
	public String orderTotalNumber;
	public String orderTotalPrice;
	public String orderType;

	public StoreInfo getStoreInfo() {
		return storeInfo;
	}

	public void setStoreInfo(StoreInfo storeInfo) {
		this.storeInfo = storeInfo;
	}

	/**
	 * Declared below its accessors; field order has no effect on behavior.
	 */
	public StoreInfo storeInfo;

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderTotalNumber() {
		return orderTotalNumber;
	}

	public void setOrderTotalNumber(String orderTotalNumber) {
		this.orderTotalNumber = orderTotalNumber;
	}

	public String getOrderTotalPrice() {
		return orderTotalPrice;
	}

	public void setOrderTotalPrice(String orderTotalPrice) {
		this.orderTotalPrice = orderTotalPrice;
	}

	public String storeCountry;
	public String storeCity;

	public String getStoreCity() {
		return storeCity;
	}

	public void setStoreCity(String storeCity) {
		this.storeCity = storeCity;
	}

	public String getStoreCountry() {
		return storeCountry;
	}

	public void setStoreCountry(String storeCountry) {
		this.storeCountry = storeCountry;
	}


	

}
