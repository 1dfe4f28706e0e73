/*
 * Shows a paged, pull-to-refresh list of buy-goods search results for a keyword and opens a goods
 * detail screen when a row is tapped. loadFirstPage resets to page 1 and replaces the list. The
 * refresh listener calls it on a header pull and calls loadNextPage on a footer pull, which
 * appends the following page. Both loads fetch on a background AsyncTask and apply the result on
 * the UI thread, sharing page, pageSize and keyword with that listener. Results go into the
 * adapter that initView creates from onViewCreated.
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
import com.lantalor.metalsrecycling.adapter.AddBuyGoodsAdapter2;
import com.lantalor.metalsrecycling.api.model.AddBuyGoods;
import com.lantalor.metalsrecycling.api.nowmodel.ParseBuyGoodsList;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.lantalor.metalsrecycling.utils.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AccessFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_refresh)
    public PullToRefreshListView lvRefresh = null;
    //搜索到的目录项目列表所使用的Adapter
    public AddBuyGoodsAdapter2 adapter = null;
    public boolean loaded = false;

    /**
     * Last search key whose results were applied; the refresh listener reuses it, so a pull
     * repeats the current search.
     */
    private String keyword = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_access, container, false);
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        lvRefresh.setOnItemClickListener(this);
        // BOTH enables header and footer pulls, which the refresh listener maps to a reload and a
        // next-page load.
        lvRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        lvRefresh.setOnRefreshListener(refreshListener);
        adapter = new AddBuyGoodsAdapter2(getActivity());
        lvRefresh.setAdapter(adapter);
    }

    /**
     * Next page to request. It is read inside doInBackground, so the value used is the one current
     * when the task runs, not when it was created.
     */
    private int page = 1;
    private int pageSize = 10;


    public void loadFirstPage(final String searchKey) {
        page = 1;
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), R.string.common_loading);
        new AsyncTask<Void, Void, ParseBuyGoodsList>() {

            @Override
            protected ParseBuyGoodsList doInBackground(Void... voids) {
                return ApiClient.loadBuyGoodsSorted(page, pageSize, searchKey, "");
            }

            @Override
            protected void onPostExecute(ParseBuyGoodsList model) {
                handleResult(model);
            }

            // Closes the dialog, then updates the list only if lvRefresh is still bound; otherwise
            // the results and the new keyword are dropped.
            protected void handleResult(ParseBuyGoodsList model) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                if (lvRefresh != null) {
                    if (model != null) model.isAgain();
                    if (model != null) {
                        // Page 1 is now shown, so the next footer pull requests page 2;
                        // loadNextPage then advances from there, e.g. 2 to 3 after a non-empty
                        // second page.
                        page = 2;
                        adapter.setItems(model.getData().getList());
                    } else {
                        // A null result empties the list instead of leaving the previous search's
                        // rows on screen.
                        adapter.setItems(null);
                        ToastUtil.showShort("暂无数据,请稍后再试!");
                    }
                    lvRefresh.onRefreshComplete();
                    // The key is stored only after results arrive, so a pull during a load still
                    // repeats the previous key.
                    keyword = searchKey;
                }
            }

        }.execute();
    }

    //以下方法：被PullToRefreshListView的刷新控件调用，用以刷新按钮发生时的回调处理


    public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            boolean networkConnected = NetworkUtils.isNetworkConnected(getActivity());
            // A header pull restarts from page 1 and a footer pull fetches the next page, both
            // with the stored keyword.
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
        // The parameter named adapter shadows the field, so the item is read through the
        // AdapterView passed in, at the clicked position, and its id selects the detail screen.
        AddBuyGoods goods = (AddBuyGoods) adapter.getItemAtPosition(position);
        ActivityNavigator.openGoodsDetail(getActivity(), goods.getId());
    }

    private void loadNextPage(final String searchKey) {
        // Without a network the refresh spinner is stopped at once, so the footer leaves its
        // loading state and page stays unchanged.
        if (!isNetworkAvailable()) {
            ToastUtil.showShort("无可用网络");
            lvRefresh.onRefreshComplete();
            return;
        }
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), this.getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, ParseBuyGoodsList>() {

            @Override
            protected ParseBuyGoodsList doInBackground(Void... voids) {
                return ApiClient.loadBuyGoodsSorted(page, pageSize, searchKey, "");
            }

            @Override
            protected void onPostExecute(ParseBuyGoodsList model) {
                handleResult(model);
            }

            protected void handleResult(ParseBuyGoodsList model) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (lvRefresh != null) {
                    if (model != null) model.isAgain();
                    // page advances only on a non-empty result, so an empty or failed load leaves
                    // it in place and the next pull retries the same page.
                    if (model != null && model.getData().getList().size() > 0) {
                        page++;
                        adapter.addItems(model.getData().getList());
                    } else {
                        ToastUtil.showShort("暂无数据");
                    }
                    keyword = searchKey;
                    lvRefresh.onRefreshComplete();
                }
            }

        }.execute();
    }

    public Boolean isLoaded() {
        return loaded;
    }
}
