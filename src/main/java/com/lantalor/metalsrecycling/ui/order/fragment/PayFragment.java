/*
 * Shows orders with status code "0" in a pull-to-refresh expandable list, ten per page, and sends
 * order actions from the adapter to other screens or to the server. Every resume and every
 * pull-down run loadData, which refetches page 1 and replaces the list. Each pull-up runs
 * loadMore, which fetches page pageIndex and appends it. pageIndex is the shared cursor: loadData
 * sets it to 2 after a non-empty first page, and loadMore increments it after each non-empty page.
 * initView, called from onActivityCreated, creates the adapter and the orders list that both
 * loaders use.
 */
package com.lantalor.metalsrecycling.ui.order.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.MyOrderAdapter;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.api.model.AllOrderModel;
import com.lantalor.metalsrecycling.api.model.AllOrderModel.DataBean;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.ui.order.listener.OrderActionCallback;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @class PayFragment 待付款
 *
 */
public class PayFragment extends BaseFragment implements ExpandableListView.OnGroupClickListener,
		OrderActionCallback {

	private View rootView;
	/**
	 * Filled by PayFragment$$ViewBinder and set back to null on unbind; the load callbacks test it
	 * for null before they touch the list.
	 */
	@Bind(R.id.lv_refresh)
	public PullToRefreshExpandableListView lv_find_doc;

	public MyOrderAdapter adapter = null;
	// 分页大小
	private String pageSize = "10";
	// 当前页码

	private int pageIndex = 1;
	/**
	 * This is the status code sent with every order request; it is only assigned here.
	 */
	private String orderStatus = "0";
	/**
	 * Holds the orders from all pages; it is created in initView, cleared by loadData, appended to
	 * by loadMore, and always handed whole to adapter.setOrders.
	 */
	private List<DataBean> orders;
	/**
	 * A pull-down reloads from page 1 and a pull-up fetches the next page. Without a network, both
	 * only show a toast and end the refresh state, so the indicator does not keep spinning.
	 */
	public OnRefreshListener2 refreshListener = new OnRefreshListener2<ExpandableListView>() {
		/**
		 * 下拉刷新的时候重新初始化数据
		 */
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ExpandableListView> refreshView) {
			if (!isNetworkAvailable()) {
				ToastUtil.showShort(getString(R.string.no_network));
				lv_find_doc.onRefreshComplete();
			} else {
				loadData();
				// execute returns at once, so this ends the indicator before the data arrives;
				// showOrders calls onRefreshComplete again once the result is in.
				lv_find_doc.onRefreshComplete();
			}
		}

		@Override
		public void onPullUpToRefresh(
				PullToRefreshBase<ExpandableListView> refreshView) {
			if (!isNetworkAvailable()) {
				ToastUtil.showShort(getString(R.string.no_network));
				lv_find_doc.onRefreshComplete();
			} else {
				loadMore();
			}
		}

	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = View.inflate(getActivity(),R.layout.base_order_layout,null);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}
	public void initView() {
		adapter = new MyOrderAdapter(getActivity());
		adapter.setListener(this);
		orders = new ArrayList<DataBean>();
		// Mode.BOTH enables both pull directions, which refreshListener maps to loadData and
		// loadMore.
		lv_find_doc.setMode(Mode.BOTH);
		lv_find_doc.getRefreshableView().setAdapter(adapter);
		// 设置每组展开
		expandAllGroups();
		lv_find_doc.setOnRefreshListener(refreshListener);
		lv_find_doc.getRefreshableView().setOnGroupClickListener(this);
	}
	
	/**
	 * Expands each group the adapter reports at call time. Groups added later start collapsed, so
	 * both loaders call this again after setOrders.
	 */
	private void expandAllGroups() {
		int count = adapter.getGroupCount();
		for (int i = 0; i < count; i++) {
			lv_find_doc.getRefreshableView().expandGroup(i);
		}
	}
	/**
	 * 加载数据
	 */
	public void loadData() {
		// This dialog is dismissed first in showOrders, whatever the result, once the request
		// returns.
		final LoadingDialog dialog = LoadingDialog.show(getActivity(), "正在加载数据");
		AsyncTask task = new AsyncTask<Void, Void, AllOrderModel>() {
			protected AllOrderModel doInBackground(Void... params) {
				
				// The reset happens on the background thread before the request, so a reload asks
				// for page 1 even after several pull-ups.
				pageIndex = 1;
				AllOrderModel orders = ShopApi.getAllOrders(orderStatus, String.valueOf(pageIndex), pageSize);
				return orders;
			}
			
			@Override
			protected void onPostExecute(AllOrderModel result) {
				showOrders(result);
			}
			
			protected void showOrders(AllOrderModel result) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (lv_find_doc != null) {
					if (result == null) {
						ToastUtil.showShort("暂无数据");
					} else {
						result.isAgain();
						// The list is cleared even when the reply has no data, so an empty first
						// page shows an empty list rather than old orders.
						orders.clear();
						if (result.getData() != null && result.getData().size()>0) {
							orders.addAll(result.getData());
							// Page 1 is now shown, so the next pull-up asks for page 2.
							pageIndex = 2;
							adapter.setOrders(orders);
							expandAllGroups();
						} else {
							adapter.setOrders(orders);
						}
					}
					lv_find_doc.onRefreshComplete();
				}
			}

		};
		task.execute(new Void[0]);
	}
	
	/**
	 * 加载下一页
	 */
	public void loadMore() {
		AsyncTask task = new AsyncTask<Void, Void, AllOrderModel>() {
			protected AllOrderModel doInBackground(Void... voids) {
				// The request uses pageIndex as it stands: 2 after a fresh reload, 3 after one
				// successful pull-up, and so on.
				AllOrderModel orders = ShopApi.getAllOrders(orderStatus, 
						String.valueOf(pageIndex), pageSize);
				return orders;
			}
			
			@Override
			protected void onPostExecute(AllOrderModel result) {
				showOrders(result);
			}
			
			protected void showOrders(AllOrderModel result) {
				if (lv_find_doc != null) {
					if (result == null) {
						ToastUtil.showShort("暂无数据");
					} else {
						result.isAgain();
						if (result.getData() != null) {
							// An empty page leaves pageIndex unchanged, so the next pull-up asks
							// for the same page again.
							if (result.getData().size() < 1) {
								ToastUtil.showShort("没有更多数据了");
							} else if (result.getData().size() > 0) {
								orders.addAll(result.getData());
								adapter.setOrders(orders);
								ToastUtil.showShort("加载成功");
								pageIndex++;
							}
							expandAllGroups();
						}
					}
					lv_find_doc.onRefreshComplete();
				}
			}
		};
		task.execute(new Void[0]);
	}

	@Override
	public void onRequestStart(int position, String btnTxt) {
	
	}

	@Override
	public void onConfirmReceive(int position, String orderId) {
	
	}

	@Override
	public void showAlert(int position, String orderId, String orderAmount) {
		ActivityNavigator.openPlayMemory(getActivity(), orderAmount, orderId);
	}

	@Override
	public void showMessage(int position, String orderId) {
		ActivityNavigator.openOrderDetail(getActivity(), orderId);
	}
	
	@Override
	public void cancelOrder(final String orderId) {
		AsyncTask task = new AsyncTask<Void, Void, Integer>() {
			protected Integer doInBackground(Void... voids) {
				return ShopApi.cancelOrder(orderId);
			}

			@Override
			protected void onPostExecute(Integer result) {
				// Only a result of 1 counts as success; in that case the list is refetched from
				// page 1.
				if (result.intValue() == 1) {
					ToastUtil.showShort("取消订单成功");
					loadData();
				} else {
					ToastUtil.showShort("取消订单失败");
				}
			}

		};
		task.execute(new Void[0]);
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning false lets ExpandableListView apply its default expand or collapse when a
		// group header is clicked.
		return false;
	}
	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, including the first, and is what fills the list at the start.
		loadData();
	}
}
