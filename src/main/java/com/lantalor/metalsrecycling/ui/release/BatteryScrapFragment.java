/*
 * Shows a paged, pull-to-refresh list of battery releases fetched with ShopApi.getHandleList, and
 * opens a detail screen when the adapter reports a tapped item. Once the activity is created, the
 * list is given an adapter and can be pulled from the top or the bottom. A pull from the top or a
 * tap on the reload layout goes through reload, which checks the network and calls loadFirstPage;
 * a pull from the bottom calls loadNextPage. Both loaders share the page field: loadFirstPage
 * resets it to 1 and sets it to 2 after a non-empty result, and loadNextPage advances it after
 * each non-empty page.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.BatteryReleaseAdapter;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.api.model.BatteryHandModel;
import com.lantalor.metalsrecycling.api.nowmodel.BatteryReleaseModel;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 废旧电池
 *
 */
public class BatteryScrapFragment extends BaseFragment implements BatteryReleaseListener {

    public BatteryReleaseAdapter adapter = null;

    @SuppressWarnings("unused")
    private View rootView;

    /**
     * Next page number to request; loadFirstPage resets it to 1, and it only moves forward after a
     * page comes back with items.
     */
    public int page = 1;

    public boolean loading = false;

    public long lastRequestTime = 0;

    public long lastRefreshTime = 0;

    /**
     * Number of items asked for per request, sent together with page to ShopApi.getHandleList.
     */
    public int pageSize = 10;

    public String batteryCategory;
    @Bind(R.id.lv_find_doc)
    public PullToRefreshListView lv_find_doc;

    @Bind(R.id.layout_reload)
    public RelativeLayout layout_reload;

    @Bind(R.id.layout_no_net)
    public LinearLayout layout_no_net;

    @Bind(R.id.tv_no_data)
    public TextView tv_no_data;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.base_release_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists, so lv_find_doc can be set up here; setupListView itself
        // starts no request.
        setupListView();
    }

    /**
     * Switches between the list and the reload layout according to connectivity. Only the
     * connected branch starts a request, so while offline the reload layout stays visible for the
     * user to tap again.
     */
    public void reload() {
        if (isNetworkConnected()) {
            layout_reload.setVisibility(View.GONE);
            lv_find_doc.setVisibility(View.VISIBLE);
            loadFirstPage();
        } else {
            layout_reload.setVisibility(View.VISIBLE);
            lv_find_doc.setVisibility(View.GONE);
        }
    }


    private void setupListView() {
        adapter = new BatteryReleaseAdapter(getActivity());
        lv_find_doc.setOnRefreshListener(refreshListener);
        // The fragment registers itself with the adapter, so item taps arrive in
        // onBatteryReleaseLoaded.
        adapter.setListener(this);
        lv_find_doc.setAdapter(adapter);
        // Mode BOTH enables pulls from the top and from the bottom; the refresh listener tells
        // them apart by which loading view is showing.
        lv_find_doc.setMode(PullToRefreshBase.Mode.BOTH);
    }

    public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // When offline no loader runs, and a loader is what normally closes the refresh
            // indicator, so it is closed here after 500 ms instead.
            if (!isNetworkConnected()) {
                ToastUtil.showShort(getString(R.string.no_network));

                lv_find_doc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lv_find_doc.onRefreshComplete();
                    }
                }, 500);
            } else if (lv_find_doc.isHeaderShown()) {
                // The header is showing, so the user pulled from the top and the whole list is
                // reloaded from page 1.
                DebugLog.info("上拉刷新");
                reload();

            } else if (lv_find_doc.isFooterShown()) {
                // The footer is showing, so the user pulled from the bottom and the next page is
                // appended.
                DebugLog.info("下拉刷新");
                loadNextPage();
            }

        }
    };


    public void loadFirstPage() {
        // Resetting page before the task starts makes the background call ask for the first page,
        // e.g. getHandleList(1, 10) with the default pageSize.
        page = 1;
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), "正在加载数据");
        new AsyncTask<Void, Void, BatteryHandModel>() {

            @Override
            protected BatteryHandModel doInBackground(Void... vs) {
                return loadInBackground(vs);
            }

            ;

            protected void onPostExecute(BatteryHandModel result) {
                showResult(result);
            }

            ;

            protected BatteryHandModel loadInBackground(Void... vs) {
                // Runs off the main thread and reads the shared page field at the moment it
                // executes.
                return ShopApi.getHandleList(page, pageSize);

            }

            ;

            protected void showResult(BatteryHandModel result) {

                // The dialog is closed before the view check below, so it still goes away when the
                // views are gone.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A null list view means the views are no longer bound, so a late result is
                // dropped without touching any view.
                if (lv_find_doc == null)
                    return;

                if (result != null) {

                    result.isAgain();
                }

                if (result != null) {
                    List<BatteryReleaseModel> query = result.getData();
                    // An empty or missing data list is handled like a failed request: the list is
                    // hidden and the reload layout shows the no-data text rather than the
                    // no-network layout.
                    if (query == null || query.size() <= 0) {
                        com.common.log.Logger.log("test", "getHandle ==null");
                        lv_find_doc.setVisibility(View.GONE);
                        layout_reload.setVisibility(View.VISIBLE);
                        layout_no_net.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        ToastUtil.showShort("暂无数据");
                    } else {
                        // Page 1 is now on screen, so the next loadNextPage call asks for page 2.
                        page = 2;
                        adapter.setItems(query);
                        lv_find_doc.setVisibility(View.VISIBLE);
                        layout_reload.setVisibility(View.GONE);
                    }


                } else {
                    lv_find_doc.setVisibility(View.GONE);
                    layout_reload.setVisibility(View.VISIBLE);
                    layout_no_net.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                    ToastUtil.showShort("暂无数据");
                    adapter.notifyDataSetChanged();
                }

                // Reached on every path after the view check, so the refresh indicator closes
                // whether or not data arrived.
                if (lv_find_doc != null)
                    lv_find_doc.onRefreshComplete();
            }

            ;
        }.execute();
    }


    @OnClick({R.id.layout_reload})
    public void OnClick(View v) {
        switch (v.getId()) {
            // The reload layout is the only view bound to this handler.
            case R.id.layout_reload:
                reload();
                break;

        }
    }

    public void loadNextPage() {
        // page is not reset here, so the request uses its current value: after a successful first
        // load it asks for page 2, then 3, and so on.
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), R.string.common_loading);
        new AsyncTask<Void, Void, BatteryHandModel>() {

            @Override
            protected BatteryHandModel doInBackground(Void... vs) {
                return loadInBackground(vs);
            }

            ;

            protected void onPostExecute(BatteryHandModel result) {
                showResult(result);
            }

            ;

            protected BatteryHandModel loadInBackground(Void... vs) {
                return ShopApi.getHandleList(page, pageSize);

            }

            ;

            protected void showResult(BatteryHandModel result) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (lv_find_doc == null)
                    return;

                // Unlike loadFirstPage, the indicator is closed before the result is looked at.
                lv_find_doc.onRefreshComplete();

                if (result != null) {
                    List<BatteryReleaseModel> query = result.getData();
                    if (query != null && query.size() > 0) {
                        // Only increased when items arrive, so after an empty page the next pull
                        // from the bottom asks for the same page again.
                        page++;
                        // New items go through addItems onto the existing contents, whereas
                        // loadFirstPage uses setItems.
                        adapter.addItems(query);
                    } else {
                        ToastUtil.showShort("没有数据");
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }

            }

            ;
        }.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBatteryReleaseLoaded(BatteryReleaseModel item) {
        // The item's ID is passed to the detail screen as its order id.
        String orderId = item.getID();
        ActivityNavigator.openBatteryScrapDetail(getActivity(), orderId);
    }
}
