/*
 * Lists goods entries, loaded with the user's token, in a pull-to-refresh list with page-based
 * loading. Pulling from the header reloads page one and replaces the adapter's items; pulling from
 * the footer fetches the page held in pageIndex and appends it. Each fetch runs the API call in an
 * AsyncTask and applies the result on the main thread. That result switches the screen between the
 * list and an empty-state reload view. Tapping a row opens the spare-parts detail screen for that
 * row's id.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.adapter.AddBuyGoodsAdapter;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.api.model.AddBuyGoods;
import com.lantalor.metalsrecycling.api.nowmodel.ParseBuyGoodsList;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SparePartsFragment extends BaseFragment {

    private View rootView;
    @Bind(R.id.lv_find_doc)
    public PullToRefreshListView lv_find_doc;
    @Bind(R.id.layout_reload)
    public RelativeLayout layout_reload;
    @Bind(R.id.layout_no_net)
    public LinearLayout layout_no_net;
    @Bind(R.id.tv_no_data)
    public TextView tv_no_data;

    public String title;
    public AddBuyGoodsAdapter adapter = null;
    public boolean isLoading = false;
    public long startTime = 0;
    public long endTime = 0;

    /**
     * pageIndex is the next page that loadMore will request; it starts at 1 and only moves forward
     * after a non-empty page arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.base_release_layout, null);
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
    }

    public void refreshList() {
        fetchFirstPage();
    }

    /**
     * Mode BOTH enables both the header and the footer pull, and refreshListener tells them apart.
     */
    private void setupList() {
        adapter = new AddBuyGoodsAdapter(getActivity());
        lv_find_doc.setOnRefreshListener(refreshListener);
        lv_find_doc.setAdapter(adapter);
        lv_find_doc.setOnItemClickListener(itemClickListener);
        lv_find_doc.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void fetchFirstPage() {
        // Reset before execute, because the background load reads pageIndex when it runs; this way
        // it asks for page one even after earlier paging.
        pageIndex = 1;
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), "正在加载数据");
        new AsyncTask<Void, Void, ParseBuyGoodsList>() {

            @Override
            protected ParseBuyGoodsList doInBackground(Void... params) {
                return load(params);
            }

            @Override
            protected void onPostExecute(ParseBuyGoodsList result) {
                show(result);
            }

            protected ParseBuyGoodsList load(Void... params) {
                return ApiClient.loadBuyGoodsByToken(pageIndex, pageSize, UserPreferences.getToken());
            }

            protected void show(ParseBuyGoodsList data) {
                if (dialog != null)
                    dialog.dismiss();
                // lv_find_doc is null once the views are unbound, so a late result is dropped,
                // though only after the dialog has been dismissed.
                if (lv_find_doc == null)
                    return;
                if (data != null) {
                    data.isAgain();
                }
                // Only a non-empty list counts as loaded; a null result, null data, a null list or
                // zero rows all fall into the empty state.
                if (data != null && data.getData() != null && data.getData().getList() !=
                        null && data.getData().getList().size() > 0) {
                    // Page one is now shown, so the next loadMore asks for page 2. For example,
                    // after two more successful loadMore calls, pageIndex is 4.
                    pageIndex = 2;
                    adapter.setItems(data.getData().getList());
                    lv_find_doc.setVisibility(View.VISIBLE);
                    layout_reload.setVisibility(View.GONE);
                    layout_no_net.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.GONE);
                } else {
                    ToastUtil.showShort("暂无数据");
                    // Clears the adapter and shows the reload layout with the no-data text, so a
                    // tap can retry the first page.
                    adapter.setItems(null);
                    lv_find_doc.setVisibility(View.GONE);
                    layout_reload.setVisibility(View.VISIBLE);
                    layout_no_net.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }
                // Ends the pull indicator in both branches; without this call the list would stay
                // in its refreshing state.
                lv_find_doc.onRefreshComplete();
            }

        }.execute();
    }

    @OnClick(R.id.layout_reload)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_reload:
                refreshList();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the page at pageIndex and appends it. pageIndex advances only when that page has
     * rows, so an empty or null result is requested again on the next pull.
     */
    public void loadMore() {
        final LoadingDialog dialog = LoadingDialog.show(getActivity(),
                R.string.common_loading);
        new AsyncTask<Void, Void, ParseBuyGoodsList>() {

            @Override
            protected ParseBuyGoodsList doInBackground(Void... params) {
                return load(params);
            }

            @Override
            protected void onPostExecute(ParseBuyGoodsList result) {
                show(result);
            }

            protected ParseBuyGoodsList load(Void... params) {
                return ApiClient.loadBuyGoodsByToken(pageIndex, pageSize, UserPreferences
                        .getToken());
            }

            protected void show(ParseBuyGoodsList data) {
                if (dialog != null)
                    dialog.dismiss();
                if (lv_find_doc == null)
                    return;
                if (data != null) {
                    data.isAgain();
                }
                if (data != null) {
                    // An empty page leaves the items and pageIndex unchanged and only shows a
                    // toast.
                    if (data != null && data.getData() != null && data.getData().getList
                            () != null &&
                            data.getData().getList().size() > 0) {
                        pageIndex++;
                        adapter.appendItems(data.getData().getList());

                    } else {
                        ToastUtil.showShort("没有数据");
                    }
                } else {
                    // A null result keeps the current items and only redraws the list.
                    adapter.notifyDataSetChanged();
                }
                // Ends the footer indicator whatever the outcome.
                if (lv_find_doc != null)
                    lv_find_doc.onRefreshComplete();
            }

        }.execute();
    }

    /**
     * 下啦刷新
     */
    public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new
            PullToRefreshBase.OnRefreshListener<ListView>() {

                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Without a network no request starts, and the indicator is closed 500 ms
                    // later through a posted Runnable rather than inside onRefresh.
                    if (!isNetworkAvailable()) {
                        ToastUtil.showShort(getString(R.string.no_network));
                        lv_find_doc.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lv_find_doc.onRefreshComplete();
                            }
                        }, 500);

                    } else {
                        // A visible header reloads page one; a visible footer loads the next page.
                        if (lv_find_doc.isHeaderShown()) {
                            DebugLog.info("上拉刷新");
                            refreshList();
                        } else if (lv_find_doc.isFooterShown()) {
                            DebugLog.info("下拉刷新");
                            loadMore();
                        }
                    }
                }
            };

    /**
     * 点击事件
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long arg3) {
            // The row's item is cast to AddBuyGoods, so the adapter must hold only that type; its
            // id is passed on to the detail screen.
            AddBuyGoods lngmodel = (AddBuyGoods) adapterView.getItemAtPosition(position);
            ActivityNavigator.openSparePartsDetail(SparePartsFragment.this.getActivity(), lngmodel.getId());
        }
    };

}
