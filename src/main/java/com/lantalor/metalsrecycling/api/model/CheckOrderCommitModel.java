/*
 * Pairs a list of CheckOrderModel entries with one AddressModel so both travel together. Neither
 * field is checked or copied, and both stay null until set.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

public class CheckOrderCommitModel {
	private List<CheckOrderModel> checkOrderModelList;

	public List<CheckOrderModel> getCheckOrderModelList() {
		return checkOrderModelList;
	}

	public void setCheckOrderModelList(List<CheckOrderModel> checkOrderModelList) {
		this.checkOrderModelList = checkOrderModelList;
	}

	public AddressModel getAddressModel() {
		return addressModel;
	}

	public void setAddressModel(AddressModel addressModel) {
		this.addressModel = addressModel;
	}

	private AddressModel addressModel;
}
