/*
 * BaseModel response holding a list of ChopFactoryModel entries in data.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

public class ChopFactoryListModel extends  BaseModel{

	private List<ChopFactoryModel>data;

	public List<ChopFactoryModel> getData() {
		return data;
	}

	public void setData(List<ChopFactoryModel> data) {
		this.data = data;
	}
}
