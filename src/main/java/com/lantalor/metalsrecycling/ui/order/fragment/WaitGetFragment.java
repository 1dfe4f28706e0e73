/*
 * Shows orders with status code "2" in a pull-to-refresh expandable list, ten per page, and lets
 * the user confirm that an order was received. A pull-down runs loadData, which refetches page 1
 * and replaces the list. A pull-up runs loadMore, which fetches page pageIndex and appends it.
 * loadData sets pageIndex to 2 after a non-empty page, and loadMore increments it after each
 * non-empty page. A confirm action from the adapter goes through onConfirmReceive to
 * confirmReceive, which posts to the server and runs loadData again on success. initView, called
 * from onActivityCreated, creates the adapter and the orders list that both loaders depend on.
 */
package com.lantalor.metalsrecycling.ui.order.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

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
 * @class WaitGetFragment 待收货
 *
 */
public class WaitGetFragment extends BaseFragment implements OnGroupClickListener,
		OrderActionCallback {

	/**
	 * Filled by WaitGetFragment$$ViewBinder and set back to null on unbind; each load callback
	 * checks it for null before updating the list.
	 */
	@Bind(R.id.lv_refresh)
	public PullToRefreshExpandableListView lv_find_doc;

	public MyOrderAdapter adapter = null;
	private View rootView;
	// 分页大小
	private String pageSize = "10";
	// 当前页码

	private int pageIndex = 1;
	/**
	 * This is the status code sent with every list request; it is only assigned here.
	 */
	private String orderStatus = "2";
	/**
	 * Holds the orders from all pages; it is cleared by loadData, appended to by loadMore, and
	 * always handed whole to adapter.setOrders.
	 */
	private List<DataBean> orders;
	/**
	 * A pull-down reloads page 1 and a pull-up fetches the next page. Without a network, both only
	 * show a toast and end the refresh state.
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
				// execute returns at once, so this ends the indicator before the reply; showOrders
				// calls onRefreshComplete again when the data arrives.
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
		// Mode.BOTH turns on both pull directions, which refreshListener maps to loadData and
		// loadMore.
		lv_find_doc.setMode(Mode.BOTH);
		lv_find_doc.getRefreshableView().setAdapter(adapter);
		// 设置每组展开
		expandAllGroups();
		lv_find_doc.setOnRefreshListener(refreshListener);
		lv_find_doc.getRefreshableView().setOnGroupClickListener(this);
	}
	
	/**
	 * Expands only the groups that exist at call time. Newly added groups start collapsed, so each
	 * loader calls this after setOrders.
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
		// The dialog is dismissed at the start of showOrders, whether or not the request returned
		// data.
		final LoadingDialog dialog = LoadingDialog.show(getActivity(), "正在加载数据");
		AsyncTask task = new AsyncTask<Void, Void, AllOrderModel>() {
			protected AllOrderModel doInBackground(Void... params) {
				
				// pageIndex starts at 1 and this class has no onResume reload. Until the first
				// pull-down, a pull-up requests page "1".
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
						// Clearing happens even for an empty reply, so no orders from an earlier
						// load remain on screen.
						orders.clear();
						if (result.getData() != null && result.getData().size()>0) {
							orders.addAll(result.getData());
							// Page 1 is now shown, so the next loadMore requests page 2.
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
				// pageIndex is 2 after a fresh reload and grows by one with each non-empty page,
				// so this asks for the page after the last one shown.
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
								// A null reply shows a toast and keeps the cursor where it was.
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
		// The row position is dropped; only the order id goes to the server call.
		confirmReceive(orderId);
	}

	@Override
	public void showAlert(int position, String orderId, String orderAmount) {
	}

	@Override
	public void showMessage(int position, String orderId) {
		ActivityNavigator.openOrderDetail(getActivity(), orderId);
	}
	
	@Override
	public void cancelOrder(String orderId) {
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning false keeps the list's default expand or collapse toggle on a group header
		// click.
		return false;
	}
	/**
	 * Sends the receipt confirmation in the background; after a success, the whole list reloads
	 * from page 1.
	 */
	public void confirmReceive(final String orderId) {
		AsyncTask task = new AsyncTask<Void, Void, Integer>() {
			protected Integer doInBackground(Void... voids) {
				return ShopApi.receiveOrder(orderId);
			}

			@Override
			protected void onPostExecute(Integer result) {
				// Only a result of 1 counts as success; any other value shows the failure toast
				// and leaves the list as it is.
				if (result.intValue() == 1) {
					ToastUtil.showShort("确认收货成功");
					loadData();
				} else {
					ToastUtil.showShort("收货失败");
				}
			}

		};
		task.execute(new Void[0]);
	}
}
