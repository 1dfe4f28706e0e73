/*
 * Shows a pull-to-refresh list of parts-shop goods filtered by a keyword and loaded page by page
 * through ApiClient. Pulling down runs loadFirstPage, which restarts at page 1 and replaces the
 * adapter's items; pulling up runs loadNextPage, which appends the next page. Each loader runs its
 * request in an AsyncTask background step, then on the UI thread closes its loading dialog,
 * records the keyword and ends the refresh animation. The two loaders share pageIndex and keyword,
 * so the page a pull-up asks for depends on what earlier loads have returned. Tapping a row opens
 * that item's detail screen by ID.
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

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.PartsShopAdapter;
import com.lantalor.metalsrecycling.api.model.PartsShopListItem;
import com.lantalor.metalsrecycling.api.model.PartsShopListModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.lantalor.metalsrecycling.utils.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 配件商城商品搜索页面
 *
 */
public class GoodsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_refresh)
    public PullToRefreshListView lv_refresh = null;

    public PartsShopAdapter adapter = null;
    public boolean refreshing = false;

    /**
     * Next page to request; it is reset to 1 by loadFirstPage and advanced only when a response
     * actually contains items.
     */
    private int pageIndex = 1;
    /**
     * Every request asks the server for this many items per page.
     */
    private int pageSize = 5;
    /**
     * Keyword of the last completed load; both pull directions reuse it, so a refresh keeps the
     * current filter.
     */
    private String keyword = ""; //筛选商品的关键字
    private String lastKeyword = "";
    private String emptyKeyword = ""; // 空字符串
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        lv_refresh.setOnItemClickListener(this);
        // BOTH enables pull-down and pull-up, which the refresh listener tells apart with
        // isHeaderShown and isFooterShown.
        lv_refresh.setMode(PullToRefreshBase.Mode.BOTH);
        lv_refresh.setOnRefreshListener(refreshListener);
        adapter = new PartsShopAdapter(getActivity());
        lv_refresh.setAdapter(adapter);
    }

    /**
     * 刷新页面
     *
     */
    public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // The connectivity result has no effect here; only loadNextPage checks the network
            // itself.
            boolean networkConected = NetworkUtils.isNetworkConnected(getActivity());
            if (networkConected) {// 是否联网

            }
            // A visible header means the user pulled down, so the list restarts from the first
            // page with the current keyword.
            if (lv_refresh.isHeaderShown()) {// 下拉刷新
                DebugLog.info("上拉刷新");
                loadFirstPage(keyword);
            } else if (lv_refresh.isFooterShown()) {// 上拉刷新
                DebugLog.info("下拉刷新");
                loadNextPage(keyword);
            }
        }
    };

    /**
     * 重新加载第一页
     *
     * @param keyword
     */
    public void loadFirstPage(final String keyword) {
        // The reset happens before the request, so the request reads page 1 even if earlier pages
        // were loaded.
        pageIndex = 1;
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), R.string.common_loading);
        new AsyncTask<Void, Void, PartsShopListModel>() {
            @Override
            protected PartsShopListModel doInBackground(Void... params) {
                return request(params);
            }

            @Override
            protected void onPostExecute(PartsShopListModel result) {
                handleResult(result);
            }

            // Passes empty strings for the three extra filters, so only the keyword narrows the
            // results.
            protected PartsShopListModel request(Void... params) {
                return ApiClient.loadPartsShopList(pageIndex, pageSize, keyword, "", "", "");

            }

            protected void handleResult(PartsShopListModel result) {
                if (dialog != null) {
                    dialog.cancel();
                }
                // lv_refresh is null once the view binder's unbind has run, so a result arriving
                // after that updates nothing.
                if (lv_refresh != null) {
                    // 关键字记录
                    GoodsFragment.this.keyword = keyword;
                    if (result != null && result.isAgain()) {
                    }
                    if (result != null && result.isSuccess()) {
                        // Example: a first page with 5 items sets pageIndex to 2, so the next
                        // pull-up asks for page 2; an empty first page leaves it at 1.
                        if (result.getData() != null && result.getData().size() > 0) {
                            pageIndex = 2;
                        }
                        // setItems replaces the adapter contents, dropping any rows appended by
                        // earlier pull-ups.
                        adapter.setItems(result.getData());
                    } else {
                        // A failed or null response empties the list.
                        adapter.setItems(null);
                    }
                    // Must run on every completed load or the header spinner keeps showing.
                    lv_refresh.onRefreshComplete();
                }
            }
        }.execute();
    }

    /**
     * 加载下一页数据
     *
     * @param keyword
     */
    private void loadNextPage(final String keyword) {
        // Without a network, no dialog or request is started, but the refresh is still completed
        // so the footer spinner stops.
        if(!isNetworkAvailable()){
            ToastUtil.showShort("无可用网络");
            lv_refresh.onRefreshComplete();
        }else {
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, PartsShopListModel>() {
            @Override
            protected PartsShopListModel doInBackground(Void... params) {
                return request(params);
            }

            @Override
            protected void onPostExecute(PartsShopListModel result) {
                handleResult(result);
            }

            // Reads pageIndex as it stands when the task runs, for example 2 after a first page
            // that returned items.
            protected PartsShopListModel request(Void... params) {
                return ApiClient.loadPartsShopList(pageIndex, pageSize, keyword, "", "", "");
            }

            protected void handleResult(PartsShopListModel result) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (lv_refresh != null) {
                    // 关键字记录
                    GoodsFragment.this.keyword = keyword;
                    if (result != null && result.isAgain()) {
                    }
                    if (result != null && result.isSuccess()) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            // Advances only on a non-empty page, so an empty or failed page leaves
                            // pageIndex unchanged and the next pull-up asks for the same page
                            // again.
                            pageIndex++;
                            // addItems appends, keeping the rows already shown.
                            adapter.addItems(result.getData());
                        } else {
                            ToastUtil.showShort("暂无数据");
                        }
                    } else {
                        ToastUtil.showShort("暂无数据");
                    }
                    // Completes the footer refresh whether the page had data, was empty or failed.
                    lv_refresh.onRefreshComplete();
                }
            }
        }.execute();
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 配件商城列表的点击事件
        PartsShopListItem item = (PartsShopListItem) adapterView.getItemAtPosition(i);
        // 跳转到商品详情
        ActivityNavigator.openAccessGoodsDetailById(getActivity(), item.getID());
    }


    /**
     * Returns the refreshing flag, which nothing shown here sets, so it stays false.
     */
    public Boolean isRefreshing() {
        return refreshing;
    }
}
