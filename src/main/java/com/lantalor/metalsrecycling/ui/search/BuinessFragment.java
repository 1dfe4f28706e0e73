/*
 * Shows a paged, pull-to-refresh list of company search results and opens a merchant detail screen
 * when a row is tapped. loadFirstPage resets to page 1 and replaces the list. The refresh listener
 * calls it on a header pull and calls loadNextPage on a footer pull, which appends the next page.
 * Each load fetches on a background AsyncTask and applies the result on the UI thread, sharing
 * page, pageSize and keyword with the listener. initView runs from onViewCreated and again from
 * reloadFirstData, and results go into the adapter it creates.
 */
package com.lantalor.metalsrecycling.ui.search;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.CollectionCompanyAdapter;
import com.lantalor.metalsrecycling.api.model.SeacheCompanyModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.lantalor.metalsrecycling.utils.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BuinessFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_refresh)
    public PullToRefreshListView lvRefresh = null;

    public CollectionCompanyAdapter adapter = null;
    /**
     * Set by reloadFirstData and read by isLoaded.
     */
    public  boolean loaded  = false;

    /**
     * Starts null, so a pull before any load has finished reloads with a null key; set only once a
     * load's result is handled.
     */
    private String keyword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buines, container, false);
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Rebuilds the adapter and reloads page 1 with no keyword. loaded is set to true on each call.
     */
    public void reloadFirstData(){
        Logger.log("test","firstData BuinessFragment ");
        initView();
        loadFirstPage(null);
        // Set right after the task is started, before any result arrives.
        loaded = true;
    }

    private void initView() {
        lvRefresh.setOnItemClickListener(this);
        lvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        lvRefresh.setOnRefreshListener(refreshListener);
        // A new adapter each time, so calling initView again drops the rows shown before.
        adapter = new CollectionCompanyAdapter(getActivity());
        lvRefresh.setAdapter(adapter);
    }

    /**
     * Next page to request, read when the background step runs; a successful first page sets it to
     * 2 and each non-empty next page adds 1, e.g. 2 to 3.
     */
    private int page = 1;
    private int pageSize = 10;


    //以下方法：被PullToRefreshListView的刷新控件调用，用以刷新按钮发生时的回调处理


    @SuppressWarnings("unchecked")
    public void loadFirstPage(final String searchKey) {

        page = 1;
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), R.string.common_loading);
        new AsyncTask<Void, Void, SeacheCompanyModel>() {

            @Override
            protected SeacheCompanyModel doInBackground(Void... voids) {
                return fetchCompanies(voids);
            }

            @Override
            protected void onPostExecute(SeacheCompanyModel companies) {
                handleResult(companies);
            }

            protected SeacheCompanyModel fetchCompanies(Void... voids) {
                // A null searchKey, as reloadFirstData passes, goes to the company search
                // unchanged.
                return ApiClient.loadCompanySearch(page, pageSize, searchKey);
            }

            protected void handleResult(SeacheCompanyModel companies) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                // The results and the new keyword apply only while lvRefresh is bound.
                if (lvRefresh != null) {
                    if (companies != null) companies.isAgain();
                    if (companies != null) {
                        page = 2;
                        adapter.setItems(companies.getData());
                    } else {
                        // A null result clears the list without a message, unlike an empty next
                        // page, which shows a toast.
                        adapter.setItems(null);
                    }
                    lvRefresh.onRefreshComplete();
                    keyword = searchKey;
                }
            }

        }.execute();
    }

    public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            boolean networkConnected = NetworkUtils.isNetworkConnected(getActivity());
            // A header pull reloads page 1 and a footer pull loads the next page, both with the
            // last applied keyword.
            if (lvRefresh.isHeaderShown()) {
                DebugLog.info("上拉刷新");
                loadFirstPage(keyword);

            } else if (lvRefresh.isFooterShown()) {
                DebugLog.info("下拉刷新");
                loadNextPage(keyword);
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        SeacheCompanyModel.DataBean goods = (SeacheCompanyModel.DataBean) adapter.getItemAtPosition(position);
        // Opens the merchant detail by the row's rowKey, with 1 as the type argument.
        ActivityNavigator.openMerchantDetailWithType(getActivity(), goods.getRowKey(), 1);
    }

    private void loadNextPage(final String searchKey) {
        // With no network the spinner is stopped so the footer leaves its loading state, and page
        // stays unchanged.
        if (!isNetworkAvailable()) {
            ToastUtil.showShort("无可用网络");
            lvRefresh.onRefreshComplete();
            return;
        }
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), this.getResources().getString(R.string.common_loading));

        new AsyncTask<Void, Void, SeacheCompanyModel>() {

            @Override
            protected SeacheCompanyModel doInBackground(Void... voids) {
                return fetchCompanies(voids);
            }

            @Override
            protected void onPostExecute(SeacheCompanyModel companies) {
                handleResult(companies);
            }

            protected SeacheCompanyModel fetchCompanies(Void... voids) {
                return ApiClient.loadCompanySearch(page, pageSize, searchKey);
            }

            protected void handleResult(SeacheCompanyModel companies) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (companies != null) companies.isAgain();
                // page advances only on a non-null, non-empty list, so a failed or empty load
                // leaves it in place and the next pull retries that page.
                if (companies != null && companies.getData() != null && companies.getData().size() > 0) {
                    page++;
                    adapter.addItems(companies.getData());
                } else {
                    ToastUtil.showShort("暂无数据");
                }
                // Unlike loadFirstPage, the keyword is stored here even if the list view has been
                // cleared; only the refresh completion needs lvRefresh.
                keyword = searchKey;
                if (lvRefresh != null) {
                    lvRefresh.onRefreshComplete();
                }
            }

        }.execute();
    }

    public Boolean isLoaded(){
        return loaded;
    }
}
