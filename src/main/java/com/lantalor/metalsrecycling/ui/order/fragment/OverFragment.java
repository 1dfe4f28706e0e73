package com.lantalor.metalsrecycling.ui.order.fragment;

/**
 * 完成: the finished (received) orders, state "3". A tap on an order opens its detail; finished
 * orders have no other action.
 */
public class OverFragment extends AllOrderFragment {

	public OverFragment() {
		super("3");
	}

	@Override
	public void onConfirmReceive(int position, String contractNO) {
	}

	@Override
	public void showAlert(int position, String contractNO, String orderAmount) {
	}

	@Override
	public void cancelOrder(String orderId) {
	}
}
