/*
 * Shows a paged, searchable, sortable list of buy-goods entries with pull-to-refresh at both ends.
 * Each load runs ApiClient.loadBuyGoodsSorted on an AsyncTask, reading the shared fields page,
 * pageSize, keyword and sortField at request time. loadFirstPage restarts at page 1 and replaces
 * the adapter items, while loadNextPage appends and advances page. The search button, the sort
 * popup callbacks, a pull at either end, and a returning child with request code 100 each trigger
 * one of these two loads.
 */
package com.lantalor.metalsrecycling.ui.accessories;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.AddBuyGoodsAdapter2;
import com.lantalor.metalsrecycling.api.model.AddBuyGoods;
import com.lantalor.metalsrecycling.api.nowmodel.ParseBuyGoodsList;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.ui.supermarket.OnSortChangeListener;
import com.lantalor.metalsrecycling.ui.supermarket.PopupHelper;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.lantalor.metalsrecycling.utils.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AccessListAcivity extends BaseActivity implements AdapterView.OnItemClickListener,
        OnSortChangeListener {

    @Bind(R.id.lv_refresh)
    public PullToRefreshListView lvRefresh = null;
    @Bind(R.id.tv_add)
    public TextView tv_add = null;
    @Bind(R.id.filter_edit)
    public EditText filter_edit = null;
    public AddBuyGoodsAdapter2 listAdapter = null;
    @Bind(R.id.tv_sort_white)
    public TextView tv_sort_white = null;
    @Bind(R.id.tv_screen_white)
    public TextView tv_screen_white = null;

    /**
     * Holds the next page to request. For example, a non-empty first load fetches page 1 and sets
     * it to 2; a pull-up then fetches page 2 and moves it to 3.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Empty until a sort is picked; the sort callbacks set it to "ValidDate" or "Price".
     */
    private String sortField = "";
    /**
     * Set only by the search button; an empty value is still sent with each request.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_list);
        initList();
        loadFirstPage();

    }

    private void initList() {
        setHeaderTitle(getResources().getString(R.string.accessories_list));

        lvRefresh.setOnItemClickListener(this);
        // Mode.BOTH enables pulling at the top and at the bottom; refreshListener tells the two
        // apart.
        lvRefresh.setMode(PullToRefreshListView.Mode.BOTH);
        lvRefresh.setOnRefreshListener(refreshListener);
        listAdapter = new AddBuyGoodsAdapter2(this);
        lvRefresh.setAdapter(listAdapter);
        tv_screen_white.setText("搜索");
    }

    @OnClick({R.id.tv_sort_white, R.id.tv_add, R.id.tv_screen_white, R.id.filter_edit, R.id.layout_seach})
    public void OnClick(View view) {
        // Clicks on filter_edit and layout_seach reach this switch but match no case, so nothing
        // happens.
        switch (view.getId()) {
            case R.id.tv_sort_white:
                PopupHelper.showSortPopup(this, this, tv_sort_white);
                break;
            case R.id.tv_add:
                ActivityNavigator.openAddAccessories(this);
                break;
            case R.id.tv_screen_white:
                String e = filter_edit.getText().toString();
                // A blank field resets keyword to empty, and then the list reloads from page 1.
                if (e!=null&&e.length()>0){
                    keyword=e;
                }else{
                    keyword = "";
                }
                loadFirstPage();
                break;
        }
    }
    private void loadFirstPage(){
        page = 1;
        final LoadingDialog loadingDialog = LoadingDialog.show(this,
                getResources().getString(R.string.common_loading));
        // doInBackground runs the request off the UI thread, and onPostExecute applies the result
        // on the UI thread. page is read when the request runs, not when the task is created.
        new AsyncTask<Void, Void, ParseBuyGoodsList>() {

            @Override
            protected ParseBuyGoodsList doInBackground(Void... params) {
                return fetchGoods(params);
            }

            @Override
            protected void onPostExecute(ParseBuyGoodsList parseBuyGoodsList) {
                handleResult(parseBuyGoodsList);
            }

            protected ParseBuyGoodsList fetchGoods(Void... params) {
                return ApiClient.loadBuyGoodsSorted(page, pageSize, keyword, sortField);
            }

            protected void handleResult(ParseBuyGoodsList data) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (lvRefresh != null) {

                    if (null != data && data.isAgain()) {
                    }
                    // A non-empty list replaces the items and sets page to 2. A null response or
                    // an empty list shows a toast and clears the adapter with setItems(null).
                    if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                        page = 2;
                        listAdapter.setItems(data.getData().getList());
                    } else {
                        ToastUtil.showShort("暂无数据");
                        listAdapter.setItems(null);
                    }

                    // Ends the pull indicator on both branches, and also after a load not started
                    // by a pull.
                    lvRefresh.onRefreshComplete();
                }
            }
        }.execute();
    }

    public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {

            if(NetworkUtils.isNetworkConnected(AccessListAcivity.this)){

            }
            // A pull at the top shows the header and reloads page 1; a pull at the bottom shows
            // the footer and fetches the next page.
            if (lvRefresh.isHeaderShown()) {
                DebugLog.info("上拉刷新");
                loadFirstPage();
            } else if (lvRefresh.isFooterShown()) {
                DebugLog.info("下拉刷新");
                loadNextPage();
            }
        }
    };

    private void loadNextPage() {

        // Only the next-page load checks connectivity. The refresh indicator is stopped before
        // returning on this path.
        if (!isNetworkAvailable()) {
            ToastUtil.showShort("无可用网络");
            lvRefresh.onRefreshComplete();
            return;
        }
        final LoadingDialog loadingDialog = LoadingDialog.show(
                this,
                getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, ParseBuyGoodsList>() {

            @Override
            protected ParseBuyGoodsList doInBackground(Void... params) {
                return fetchGoods(params);
            }

            @Override
            protected void onPostExecute(ParseBuyGoodsList parseBuyGoodsList) {
                handleResult(parseBuyGoodsList);
            }

            protected ParseBuyGoodsList fetchGoods(Void... params) {
                return ApiClient.loadBuyGoodsSorted(page, pageSize, keyword, sortField);
            }

            protected void handleResult(ParseBuyGoodsList data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (lvRefresh != null) {
                    if (null != data && data.isAgain()) {
                    }

                    // page advances only on a non-empty result, so an empty page is requested
                    // again on the next pull while the current items stay.
                    if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                        page++;
                        listAdapter.addItems(data.getData().getList());
                    } else {
                        ToastUtil.showShort("暂无数据");
                    }

                    lvRefresh.onRefreshComplete();
                }
            }
        }.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from parent.getItemAtPosition, so the list view resolves the position
        // itself. The item must be an AddBuyGoods.
        ActivityNavigator.openGoodsDetail(this,((AddBuyGoods)parent.getItemAtPosition(position)).getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 passes result 100 on to this activity's caller and reloads from page 1.
        if (requestCode == 100) {
            setResult(100);
            loadFirstPage();
        }
    }

    @Override
    public void onSortByCreateDate() {
        // A sort change restarts at page 1 so that the pages stay in the new order.
        sortField = "ValidDate";
        loadFirstPage();
    }

    @Override
    public void onSortByPrice() {
        sortField = "Price";
        loadFirstPage();
    }
}
