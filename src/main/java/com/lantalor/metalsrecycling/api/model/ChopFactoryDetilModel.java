/*
 * BaseModel response holding a single ChopFactoryModel in data.
 */
package com.lantalor.metalsrecycling.api.model;

public class ChopFactoryDetilModel extends BaseModel {
	private ChopFactoryModel data;

	public ChopFactoryModel getData() {
		return data;
	}

	public void setData(ChopFactoryModel data) {
		this.data = data;
	}
}
