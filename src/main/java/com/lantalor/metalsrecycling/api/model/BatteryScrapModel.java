/*
 * Holds one battery-scrap record with string fields, two boolean flags and the BaseModel status.
 * Every field is public, so it can be read or written directly as well as through its accessors.
 */
package com.lantalor.metalsrecycling.api.model;

public class BatteryScrapModel extends BaseModel{
	public String id;
	public String number;
	public String balanceWays;
	public String recoveryTime;
	public boolean isOldforNew;// 是否以旧换新
	public boolean isApplyCar;// 是否申请出车

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getBalanceWays() {
		return balanceWays;
	}

	public void setBalanceWays(String balanceWays) {
		this.balanceWays = balanceWays;
	}

	public String getRecoveryTime() {
		return recoveryTime;
	}

	public void setRecoveryTime(String recoveryTime) {
		this.recoveryTime = recoveryTime;
	}

	/**
	 * These accessors follow the JavaBeans boolean pattern, so the property they expose is named
	 * oldforNew, and the next pair's is applyCar, rather than the field names.
	 */
	public boolean isOldforNew() {
		return isOldforNew;
	}

	public void setOldforNew(boolean isOldforNew) {
		this.isOldforNew = isOldforNew;
	}

	public boolean isApplyCar() {
		return isApplyCar;
	}

	public void setApplyCar(boolean isApplyCar) {
		this.isApplyCar = isApplyCar;
	}

	public String getRecoveryStatu() {
		return recoveryStatu;
	}

	public void setRecoveryStatu(String recoveryStatu) {
		this.recoveryStatu = recoveryStatu;
	}

	public String recoveryStatu;

}
