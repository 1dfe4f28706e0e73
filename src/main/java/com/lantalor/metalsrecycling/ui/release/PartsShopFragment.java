/*
 * Shows a paged, pull-to-refresh list of shop items fetched with ShopApi.getSellList, ten per
 * page, as one tab of ReleaseActivity. Once the activity exists, initList wires the adapter and
 * listeners. refreshList checks the network and calls loadFirstPage; it runs from the reload
 * layout, from a header pull or from the host activity. A footer pull calls loadNextPage instead.
 * Both loaders fetch on a background thread, update the list on the main thread, and share
 * pageIndex as the number of the next page to request.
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
import com.lantalor.metalsrecycling.adapter.PartsShopAdapter;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.api.model.PartsShopListItem;
import com.lantalor.metalsrecycling.api.model.PartsShopListModel;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PartsShopFragment extends BaseFragment {

    public String title;
    @Bind(R.id.lv_find_doc)
    public PullToRefreshListView lv_find_doc;
    @Bind(R.id.layout_reload)
    public RelativeLayout layout_reload;
    @Bind(R.id.layout_no_net)
    public LinearLayout layout_no_net;
    @Bind(R.id.tv_no_data)
    public TextView tv_no_data;
    public PartsShopAdapter listAdapter = null;
    public boolean loading = false;
    public long lastItemId = 0;
    public long firstItemId = 0;
    private View rootView;
    /**
     * pageIndex is the one-based number of the page that the next loadNextPage call requests. A
     * first-page load resets it to 1, and it becomes 2 once page 1 returns items.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.base_release_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initList needs lv_find_doc to be bound and the activity to exist, because it builds the
        // adapter from getActivity().
        initList();
    }

    @OnClick(R.id.layout_reload)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_reload:
                refreshList();
                break;

        }

    }

    public void refreshList() {
        // Without a network no request is made. The reload layout stays visible so the user can
        // tap it to retry, and that tap comes back here.
        if (isNetworkAvailable()) {
            layout_reload.setVisibility(View.GONE);
            lv_find_doc.setVisibility(View.VISIBLE);
            loadFirstPage();
        } else {
            layout_reload.setVisibility(View.VISIBLE);
            lv_find_doc.setVisibility(View.GONE);
        }
    }

    private void initList() {
        listAdapter = new PartsShopAdapter(getActivity());
        lv_find_doc.setOnRefreshListener(onRefreshListener);
        lv_find_doc.setAdapter(listAdapter);
        lv_find_doc.setOnItemClickListener(onItemClickListener);
        // Mode BOTH enables pulling at the top to reload page 1 and at the bottom to load the next
        // page; onRefreshListener tells the two apart.
        lv_find_doc.setMode(PullToRefreshBase.Mode.BOTH);
    }

    public void loadFirstPage() {
        // pageIndex is reset before the request so a reload always starts from page 1, even after
        // several next-page loads.
        pageIndex = 1;
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), "正在加载数据");
        new AsyncTask<Void, Void, PartsShopListModel>() {

            @Override
            protected PartsShopListModel doInBackground(Void... params) {
                return requestPage(params);
            }

            @Override
            protected void onPostExecute(PartsShopListModel result) {
                showResult(result);
            }

            protected PartsShopListModel requestPage(Void... params) {
                return ShopApi.getSellList(pageIndex, pageSize);
            }

            protected void showResult(PartsShopListModel model) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The binder's unbind nulls these fields, so a result that arrives after that
                // touches no views.
                if (lv_find_doc != null) {
                    if (model != null) {
                        model.isAgain();
                    }
                    // A successful first page replaces all items and sets pageIndex to 2, so the
                    // next footer pull asks for page 2. Null, missing or empty data all take the
                    // no-data branch.
                    if (model != null && model.getData() != null && model.getData().size() > 0) {
                        pageIndex = 2;
                        listAdapter.setItems(model.getData());
                        lv_find_doc.setVisibility(View.VISIBLE);
                        layout_reload.setVisibility(View.GONE);
                    } else {
                        lv_find_doc.setVisibility(View.GONE);
                        layout_reload.setVisibility(View.VISIBLE);
                        // This branch shows the no-data text inside the reload layout and hides
                        // the no-network panel; tapping reload retries page 1.
                        layout_no_net.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        ToastUtil.showShort("暂无数据");
                    }

                    if (lv_find_doc != null) {
                        lv_find_doc.onRefreshComplete();
                    }
                }
            }
        }.execute();
    }

    public void loadNextPage() {
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), R.string.common_loading);
        new AsyncTask<Void, Void, PartsShopListModel>() {

            @Override
            protected PartsShopListModel doInBackground(Void... params) {
                return requestPage(params);
            }

            @Override
            protected void onPostExecute(PartsShopListModel result) {
                showResult(result);
            }

            protected PartsShopListModel requestPage(Void... params) {
                return ShopApi.getSellList(pageIndex, pageSize);
            }

            protected void showResult(PartsShopListModel model) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (lv_find_doc != null) {
                    // The footer indicator is stopped first, so it clears whatever the result is.
                    lv_find_doc.onRefreshComplete();
                    if (model != null) {
                        // Each non-empty page is appended and pageIndex advances; for example,
                        // after page 2 loads, pageIndex is 3. An empty page leaves pageIndex
                        // unchanged, so the next pull asks for the same page again.
                        if (model != null && model.getData() != null && model.getData().size() > 0) {
                            pageIndex++;
                            listAdapter.appendItems(model.getData());
                        } else {
                            ToastUtil.showShort("没有数据");
                        }
                    } else {
                        // A null result only redraws the current items.
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.execute();
    }

    public PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // 网络判断
            if (!isNetworkAvailable()) { // 网络不可用
                // When offline, the pull is ended after 500 ms without any request, so the
                // indicator does not stay spinning.
                ToastUtil.showShort(getString(R.string.no_network));
                lv_find_doc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lv_find_doc.onRefreshComplete();
                    }
                }, 500);
                return;
            }

            // A pull from the top reloads page 1 through the network check in refreshList. A pull
            // from the bottom fetches the page held in pageIndex.
            if (lv_find_doc.isHeaderShown()) {
                DebugLog.info("上拉刷新");
                refreshList();

            } else if (lv_find_doc.isFooterShown()) {
                DebugLog.info("下拉刷新");

                loadNextPage();
            }

        }
    };

    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked row's item is cast to PartsShopListItem, and only its ID is passed on to
            // the detail screen.
            PartsShopListItem item = (PartsShopListItem) parent.getItemAtPosition(position);
            ActivityNavigator.openPartsShopDetail(getActivity(), item.getID());
        }
    };

}
