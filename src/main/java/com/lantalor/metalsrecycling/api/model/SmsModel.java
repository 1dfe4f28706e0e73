/*
 * Adds a RegisterDateModel data field to BaseModel; it stays null until setData is called.
 */
package com.lantalor.metalsrecycling.api.model;

public class SmsModel extends BaseModel{

	
	private RegisterDateModel data = null;

	public RegisterDateModel getData() {
		return data;
	}

	public void setData(RegisterDateModel data) {
		this.data = data;
	}

}
