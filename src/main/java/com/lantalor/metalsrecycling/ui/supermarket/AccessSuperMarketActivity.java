/*
 * Shows a pull-to-refresh list of parts-shop items loaded page by page in background tasks, with
 * keyword search, a sort popup, a reload panel for when the network is down, and navigation to the
 * add screen or an item's detail. reloadData rebuilds the adapter and fetches the first page.
 * Pulling the header refetches the first page and replaces the list; pulling the footer appends
 * the page held in pageIndex. Filter values live in fields and are passed into every load.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.PartsShopAdapter;
import com.lantalor.metalsrecycling.api.model.PartsShopListItem;
import com.lantalor.metalsrecycling.api.model.PartsShopListModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AccessSuperMarketActivity extends BaseActivity implements
		ListView.OnItemClickListener, OnAddClickListener, OnSortChangeListener, PullToRefreshBase.OnLastItemVisibleListener {

	@Bind(R.id.lv_refresh)
	public PullToRefreshListView lv_refresh = null;
	public PartsShopAdapter adapter = null;

	@Bind(R.id.tv_header)
	public TextView tv_header = null;
	@Bind(R.id.image_seach)
	public ImageView image_seach = null;
	@Bind(R.id.filter_edit)
	public EditText filter_edit = null;
	@Bind(R.id.tv_sort_white)
	public TextView tv_sort = null;
	@Bind(R.id.layout_reload)
	public RelativeLayout layout_reload = null;
	@Bind(R.id.layout_show)
	public LinearLayout layout_show = null;
	@Bind(R.id.tv_screen_white)
	public TextView tv_screen_white = null;

	/**
	 * Next page to ask for when the footer is pulled: reset to 1 by a fresh load, set to 2 after a
	 * non-empty first page, and raised by one after each non-empty extra page.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * keyword is taken from the search box on search and sortField from the sort callbacks; both
	 * loaders pass an empty string in place of sortOrder.
	 */
	private String keyword="";
	private String categoryId="";
	private String sortField="";
	private String sortOrder="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acce_supermaket);
		tv_header.setText(getString(R.string.acces_title));
		tv_screen_white.setText("搜索");
		if (isNetworkAvailable()) {
			layout_reload.setVisibility(View.GONE);
			layout_show.setVisibility(View.VISIBLE);
			reloadData();
		}else {
			layout_reload.setVisibility(View.VISIBLE);
			layout_show.setVisibility(View.GONE);
		}
	}
	/**
	 * Offline, only a toast is shown and the panels keep their current visibility; online,
	 * setupListView runs before the load so the new adapter exists when results arrive.
	 */
	private void reloadData() {
		if (isNetworkAvailable()) {
			layout_reload.setVisibility(View.GONE);
			layout_show.setVisibility(View.VISIBLE);
			pageIndex = 1;
			setupListView();
			loadPartsList(pageIndex, pageSize, keyword, categoryId, sortField, sortOrder);
		} else {
			ToastUtil.showShort("暂可用网络");
		}
	}
	private  void setupListView(){
		lv_refresh.setOnItemClickListener(this);
		lv_refresh.setOnLastItemVisibleListener(this);
		// BOTH lets the user pull from either end; refreshListener tells the two apart by whether
		// the header or the footer is showing.
		lv_refresh.setMode(PullToRefreshBase.Mode.BOTH);
		lv_refresh.setOnRefreshListener(refreshListener);
		// A new adapter is created on each reload, so any earlier items are dropped.
		adapter = new PartsShopAdapter(this);
		lv_refresh.setAdapter(adapter);
	}
	private void loadPartsList(final int pageIndex, final int pageSize, final String keyword,final String categoryId,final String sortField, final String sortOrder) {
		// The background call reads this field rather than the pageIndex argument, so every call
		// fetches page 1.
		this.pageIndex = 1;
		final LoadingDialog loadingDialog = LoadingDialog.show(this, this.getResources().getString(R.string.common_loading));
		new AsyncTask<Void, Void, PartsShopListModel>() {
			@Override
			protected PartsShopListModel doInBackground(Void... params) {
				return ApiClient.loadPartsShopList(AccessSuperMarketActivity.this.pageIndex, pageSize, keyword,categoryId,sortField,"");
			}

			@Override
			protected void onPostExecute(PartsShopListModel partsShopListModel) {
				if (loadingDialog != null)
					loadingDialog.dismiss();
				// lv_refresh is null once the binder's unbind has run; the dialog is still
				// dismissed but the result is then dropped.
				if(lv_refresh != null){
					if (partsShopListModel != null) {
						if (partsShopListModel.isSuccess()) {
							if (partsShopListModel.getData() != null && partsShopListModel.getData().size() > 0) {
								// E.g. a first page of 10 items sets pageIndex to 2, so the next
								// footer pull requests page 2; an empty page leaves it at 1.
								AccessSuperMarketActivity.this.pageIndex = 2;
							}
							adapter.setItems(partsShopListModel.getData());
						} else {
							// A failed response clears the list only when isAgain is true;
							// otherwise the shown items stay.
							if (partsShopListModel.isAgain()) {
								adapter.setItems(null);
							}
						}
					} else {
						adapter.setItems(null);
					}
					lv_refresh.onRefreshComplete();
				}

			}
		}.execute();
	}


	@OnClick({R.id.filter_edit,R.id.tv_screen_white,R.id.tv_sort_white,R.id.layout_reload,R.id.tv_add})
	public void OnClick(View view) {
		switch (view.getId()) {
		case R.id.tv_screen_white:
			// Search copies the box text into keyword and reloads from the first page, replacing
			// the list.
			keyword = filter_edit.getText().toString();
			pageIndex = 1;
			loadPartsList(pageIndex, pageSize, keyword,categoryId,sortField, sortOrder);
			break;
		case R.id.tv_sort_white:
			// The popup reports the choice back through onSortByCreateDate or onSortByPrice on
			// this activity.
			PopupHelper.showSortPopup(this, this,tv_sort);
			break;
		case R.id.layout_reload:
			reloadData();
			break;
		case R.id.tv_add:
			ActivityNavigator.openAddAccessories(this);
			break;
		default:
			break;
		}
	}

	// 加载更多配件
	private void loadMoreParts(final int pageIndex, final int pageSize, final String keyword,
							   final String categoryId, final String sortField, final String sortOrder) {
		final LoadingDialog loadingDialog = LoadingDialog.show(this, this.getResources().getString(R.string.common_loading));
		new AsyncTask<Void, Void, PartsShopListModel>() {
			@Override
			protected PartsShopListModel doInBackground(Void... params) {
				// Unlike loadPartsList, this uses the pageIndex argument, which the caller takes
				// from the field.
				return ApiClient.loadPartsShopList(pageIndex, pageSize, keyword, categoryId, sortField, "");
			}

			@Override
			protected void onPostExecute(PartsShopListModel partsShopListModel) {
				if (loadingDialog != null)
					loadingDialog.dismiss();
				if(lv_refresh != null){
					if (partsShopListModel != null) {
						if (partsShopListModel.isSuccess()) {
							if (partsShopListModel.getData() != null && partsShopListModel.getData().size() > 0) {
								adapter.addItems(partsShopListModel.getData());
								// E.g. with pageIndex 2 and 10 items returned, the items are
								// appended and pageIndex becomes 3; an empty page leaves it, so
								// the next pull asks for the same page.
								AccessSuperMarketActivity.this.pageIndex += 1;
							}
						} else{
							if (partsShopListModel.isAgain()) {
								adapter.setItems(null);
							}
						}
					}else{
						// A missing response only shows a toast here; the list keeps its items.
						ToastUtil.showShort("暂无数据");
					}
					lv_refresh.onRefreshComplete();
				}

			}
		}.execute();

	}


	public void onClick(View v) {

	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row object is cast to PartsShopListItem and its ID opens the detail screen.
		PartsShopListItem item = (PartsShopListItem)parent.getItemAtPosition(position);
		ActivityNavigator.openAccessGoodsDetailById(this,item.getID());
	}
	@Override
	public void onLastItemVisible() {
	}
	public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// Offline, the refresh is ended at once so the indicator does not stay spinning.
			if (!isNetworkAvailable()) {
				ToastUtil.showShort("暂无可用网络");
				lv_refresh.onRefreshComplete();
				return;
			}
			if (lv_refresh.isHeaderShown()) {
				DebugLog.info("上拉刷新");
				pageIndex = 1;
				loadPartsList(pageIndex, pageSize,keyword, categoryId, sortField, sortOrder);
			} else if (lv_refresh.isFooterShown()) {
				DebugLog.info("下拉刷新");
				loadMoreParts(pageIndex, pageSize,  keyword, categoryId, sortField, sortOrder);
			}
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAddClick() {
		ActivityNavigator.openAddAccessories(this);
	}



	/**
	 * Sorting sets sortField and reloads; since loadPartsList always fetches page 1, the list is
	 * replaced from the top.
	 */
	@Override
	public void onSortByCreateDate() {
		sortField = "CreateDate";
		loadPartsList(pageIndex, pageSize, keyword,categoryId,sortField, sortOrder);
	}

	@Override
	public void onSortByPrice() {
		sortField = "Price";
		loadPartsList(pageIndex, pageSize, keyword,categoryId,sortField, sortOrder);
	}
}
