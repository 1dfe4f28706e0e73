/*
 * Response wrapper that adds a list of BatteryReleaseModel entries to the status and error message
 * inherited from BaseModel.
 */
package com.lantalor.metalsrecycling.api.model;

import com.lantalor.metalsrecycling.api.nowmodel.BatteryReleaseModel;

import java.util.List;

public class BatteryHandModel extends BaseModel {
	private List<BatteryReleaseModel> data;

	public List<BatteryReleaseModel> getData() {
		return data;
	}

	public void setData(List<BatteryReleaseModel> data) {
		this.data = data;
	}
}
