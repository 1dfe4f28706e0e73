package com.lantalor.metalsrecycling.ui.order.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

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
 * 全部订单: the orders of every state (State "" asks for all). Each order offers the action of its
 * state, as the state tabs do: pay or cancel an unpaid order, confirm receipt of a shipped one,
 * and a tap opens the order detail. OverFragment is this list for one state.
 */
public class AllOrderFragment extends BaseFragment implements OrderActionCallback {

	public PullToRefreshExpandableListView lv_find_doc;

	public MyOrderAdapter adapter = null;
	// 分页大小
	private String pageSize = "10";
	// 当前页码
	private int pageIndex = 1;
	private final String orderStatus;
	/**
	 * Every page loaded so far: loadData clears it, loadMore appends to it.
	 */
	private List<DataBean> orders = new ArrayList<DataBean>();
	/**
	 * Set when loadData is called before the view exists; the load then runs once it does.
	 */
	private boolean loadPending = false;

	private OnRefreshListener2<ExpandableListView> refreshListener = new OnRefreshListener2<ExpandableListView>() {
		/**
		 * 下拉刷新的时候重新初始化数据
		 */
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
			if (!isNetworkAvailable()) {
				ToastUtil.showShort(getString(R.string.no_network));
			} else {
				loadData();
			}
			lv_find_doc.onRefreshComplete();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
			if (!isNetworkAvailable()) {
				ToastUtil.showShort(getString(R.string.no_network));
			} else {
				loadMore();
				return;
			}
			lv_find_doc.onRefreshComplete();
		}
	};

	public AllOrderFragment() {
		this("");
	}

	/**
	 * @param orderStatus the State sent to ShopApi.getAllOrders ("" for all)
	 */
	protected AllOrderFragment(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_order_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_find_doc = (PullToRefreshExpandableListView) view.findViewById(R.id.lv_refresh);
		adapter = new MyOrderAdapter(getActivity());
		adapter.setListener(this);
		adapter.setOrders(orders);
		// Pull-down reloads page 1, pull-up fetches the next page.
		lv_find_doc.setMode(Mode.BOTH);
		lv_find_doc.getRefreshableView().setAdapter(adapter);
		lv_find_doc.setOnRefreshListener(refreshListener);
		expandAllGroups();
		if (loadPending) {
			loadPending = false;
			loadData();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		lv_find_doc = null;
	}

	/**
	 * Groups start collapsed, so every order is expanded after each update.
	 */
	private void expandAllGroups() {
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			lv_find_doc.getRefreshableView().expandGroup(i);
		}
	}

	/**
	 * 加载数据: page 1 again.
	 */
	public void loadData() {
		if (lv_find_doc == null) {
			loadPending = true;
			return;
		}
		final LoadingDialog dialog = LoadingDialog.show(getActivity(), "正在加载数据");
		new AsyncTask<Void, Void, AllOrderModel>() {
			@Override
			protected AllOrderModel doInBackground(Void... params) {
				return ShopApi.getAllOrders(orderStatus, "1", pageSize);
			}

			@Override
			protected void onPostExecute(AllOrderModel result) {
				if (dialog != null) {
					dialog.dismiss();
				}
				if (lv_find_doc == null) {
					return;
				}
				if (result == null) {
					ToastUtil.showShort("暂无数据");
				} else {
					result.isAgain();
					orders.clear();
					if (result.getData() != null) {
						orders.addAll(result.getData());
					}
					pageIndex = 2;
					adapter.setOrders(orders);
					expandAllGroups();
				}
				lv_find_doc.onRefreshComplete();
			}
		}.execute();
	}

	/**
	 * 加载下一页
	 */
	public void loadMore() {
		new AsyncTask<Void, Void, AllOrderModel>() {
			@Override
			protected AllOrderModel doInBackground(Void... params) {
				return ShopApi.getAllOrders(orderStatus, String.valueOf(pageIndex), pageSize);
			}

			@Override
			protected void onPostExecute(AllOrderModel result) {
				if (lv_find_doc == null) {
					return;
				}
				if (result == null) {
					ToastUtil.showShort("暂无数据");
				} else {
					result.isAgain();
					if (result.getData() == null || result.getData().size() < 1) {
						ToastUtil.showShort("没有更多数据了");
					} else {
						orders.addAll(result.getData());
						adapter.setOrders(orders);
						ToastUtil.showShort("加载成功");
						pageIndex++;
						expandAllGroups();
					}
				}
				lv_find_doc.onRefreshComplete();
			}
		}.execute();
	}

	@Override
	public void onRequestStart(int position, String orderId) {
	}

	@Override
	public void onConfirmReceive(int position, final String contractNO) {
		new OrderAction("确认收货成功", "收货失败") {
			@Override
			protected Integer doInBackground(Void... params) {
				return ShopApi.receiveOrder(contractNO);
			}
		}.execute();
	}

	@Override
	public void showAlert(int position, String contractNO, String orderAmount) {
		ActivityNavigator.openPlayMemory(getActivity(), orderAmount, contractNO);
	}

	@Override
	public void showMessage(int position, String orderId) {
		ActivityNavigator.openOrderDetail(getActivity(), orderId);
	}

	@Override
	public void cancelOrder(final String orderId) {
		new OrderAction("取消订单成功", "取消订单失败") {
			@Override
			protected Integer doInBackground(Void... params) {
				return ShopApi.cancelOrder(orderId);
			}
		}.execute();
	}

	/**
	 * An action on one order, run in the background: an answer of 1 shows the done text and
	 * reloads the list, any other shows the failed text.
	 */
	private abstract class OrderAction extends AsyncTask<Void, Void, Integer> {
		private final String done;
		private final String failed;

		OrderAction(String done, String failed) {
			this.done = done;
			this.failed = failed;
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (result.intValue() == 1) {
				ToastUtil.showShort(done);
				loadData();
			} else {
				ToastUtil.showShort(failed);
			}
		}
	}
}
