/*
 * Wraps one SmsModel, which itself wraps a RegisterDateModel, so the inner payload is read as
 * getData().getData().
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;

public class SmsInfoModel implements Serializable {
	
	private SmsModel data = null;

	public SmsModel getData() {
		return data;
	}

	public void setData(SmsModel data) {
		this.data = data;
	}

}
