/*
 * Shows all orders by adding an AllOrderFragment into the fl_allOrder_show container during
 * onCreate, then asking that fragment to load its data.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.order.fragment.AllOrderFragment;

/**
 * 全部订单
 *
 */
public class AllOrderActivity extends BaseActivity
{
	/**
	 * 标题控件
	 */
	private TextView headerView;
	private AllOrderFragment orderFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_all_order);
		this.initViews();
		// This must follow initViews, which creates the fragment; before that, orderFragment is
		// still null.
		this.loadOrders();
	}

	private void loadOrders()
	{
		this.orderFragment.loadData();
	}

	private void initViews()
	{
		this.headerView = (TextView) this.findViewById(R.id.tv_header);
		this.headerView.setText("全部订单");
		// 将Fragment显示在Activity上
		FragmentManager manager = this.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// The field is set before commit, which only schedules the add. That is what lets
		// loadOrders call the fragment as soon as initViews returns.
		this.orderFragment = new AllOrderFragment();
		transaction.add(R.id.fl_allOrder_show, this.orderFragment);
		transaction.commit();
	}
}
