/*
 * Shows a paged list of car scrap entries, with pull-to-refresh at both ends of the list. Once the
 * activity is created, the list gets an adapter, a refresh listener and an item-click listener. A
 * header pull or a tap on the reload layout reloads page one, and a footer pull fetches the next
 * page. Each load calls ShopApi.getCarList on an AsyncTask behind a loading dialog. The shared
 * pageIndex field decides which page the next request asks for, and tapping an item opens its
 * detail screen by id.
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
import com.lantalor.metalsrecycling.adapter.CarScrapReleaseAdapter;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.api.nowmodel.CarScrapReleaseModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseCarScrapModel;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AutomobileScrapFragment extends BaseFragment {
    public String title;

    private View rootView;

    @Bind(R.id.lv_find_doc)
    public PullToRefreshListView lv_find_doc;

    /**
     * Created in initListView. A first-page load replaces its items and a next-page load appends
     * to them.
     */
    public CarScrapReleaseAdapter scrapAdapter = null;

    public boolean loading = false;

    public long lastRequestTime = 0;

    public long lastLoadTime = 0;

    /**
     * 1-based page number read by getCarList when a request runs. loadFirstPage resets it to 1,
     * and it moves past a page only when that page came back non-empty.
     */
    private int pageIndex = 1;

    /**
     * Items asked for per request. It stays 10 because nothing here changes it.
     */
    private int pageSize = 10;

    @Bind(R.id.layout_no_net)
    public LinearLayout layout_no_net;

    @Bind(R.id.layout_reload)
    public RelativeLayout layout_reload;
    
    @Bind(R.id.tv_no_data)
    public TextView tv_no_data;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.base_release_layout,null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initListView dereferences lv_find_doc, so the views must already be bound when this
        // runs.
        initListView();
    }

    /**
     * With a network, this shows the list and reloads page one. Without one, it only swaps the
     * list for the reload layout and sends no request.
     */
    public void reloadData() {
        if(isNetworkAvailable()){
            layout_reload.setVisibility(View.GONE);
            lv_find_doc.setVisibility(View.VISIBLE);
            loadFirstPage();
        }else{
            //无网络
            layout_reload.setVisibility(View.VISIBLE);
            lv_find_doc.setVisibility(View.GONE);
        }
    }

    private void initListView() {
        scrapAdapter = new CarScrapReleaseAdapter(getActivity());
        lv_find_doc.setOnRefreshListener(refreshListener);
        lv_find_doc.setAdapter(scrapAdapter);
        lv_find_doc.setOnItemClickListener(itemClickListener);
        // BOTH enables header and footer pulls, and refreshListener tells the two apart with
        // isHeaderShown and isFooterShown.
        lv_find_doc.setMode(PullToRefreshBase.Mode.BOTH);
    }
    
    /** 查询汽车废料第一页数据 */
    public void loadFirstPage() {
        // Reset before the task starts, so that requestCarList on the background thread asks for
        // page 1.
        pageIndex = 1;
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), "正在加载数据");
        new AsyncTask<Void, Void, ParseCarScrapModel>() {
            @Override
            protected ParseCarScrapModel doInBackground(Void... params) {
                return requestCarList(params);
            }

            protected void onPostExecute(ParseCarScrapModel carScrapModel) {
                handleResult(carScrapModel);
            }

            /** 发起请求，获取汽车废料列表 */
            protected ParseCarScrapModel requestCarList(Void... params) {
                return ShopApi.getCarList(pageIndex, pageSize);
            }

            /** 列表数据填充至view */
            protected void handleResult(ParseCarScrapModel carScrapModel) {
                // The dialog is dismissed first, so it closes whether the load succeeds, fails or
                // returns null.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // This runs on the UI thread. If lv_find_doc has been cleared by unbind, only the
                // dialog is dismissed.
                if (lv_find_doc != null) {
                    if (null != lv_find_doc) {
                        // Ends the pull indicator on every outcome, including the no-data path
                        // below.
                        lv_find_doc.onRefreshComplete();
                    }
                    if (null != carScrapModel) {
                        carScrapModel.isAgain();
                    }

                    // Only a successful result with a non-empty list fills the adapter. Setting
                    // pageIndex to 2 makes the next footer pull request page 2.
                    if (null != carScrapModel && carScrapModel.isSuccess()) {
                        if (null != carScrapModel.getData()) {
                            if (null != carScrapModel.getData()) {
                                if (carScrapModel.getData().size() > 0) {
                                    lv_find_doc.setVisibility(View.VISIBLE);
                                    layout_reload.setVisibility(View.GONE);
                                    scrapAdapter.setItems(carScrapModel.getData());
                                    pageIndex = 2;
                                    return;
                                }
                            }
                        }
                    }
                    // Reached for a null result, a failed result, or null or empty data. The list
                    // is hidden and the reload layout shows the no-data text instead of the
                    // no-network layout.
                    ToastUtil.showShort("没有数据");
                    lv_find_doc.setVisibility(View.GONE);
                    layout_reload.setVisibility(View.VISIBLE);
                    layout_no_net.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    /**
     * The single click handler for the reload layout. The binder also routes the reload layout's
     * clicks here.
     */
    @OnClick({R.id.layout_reload})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_reload:
                reloadData();
                break;
        }
    }
    
    /** 查询汽车废料下一页数据 */
    public void loadNextPage() {
        // Unlike loadFirstPage, this does not touch pageIndex first, so it requests the current
        // value.
        final LoadingDialog dialog = LoadingDialog.show(getActivity(),
                R.string.common_loading);
        new AsyncTask<Void, Void, ParseCarScrapModel>() {
            @Override
            protected ParseCarScrapModel doInBackground(Void... params) {
                return requestCarList(params);
            }
            
            protected void onPostExecute(ParseCarScrapModel result) {
                handleResult(result);
            }
            
            /** 发起请求，获取汽车废料列表 */
            protected ParseCarScrapModel requestCarList(Void... params) {
                return ShopApi.getCarList(pageIndex, pageSize);
            }

            /** 列表数据填充至view */
            protected void handleResult(ParseCarScrapModel result) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // As in loadFirstPage, a cleared lv_find_doc means only the dialog is dismissed.
                if (null != lv_find_doc) {
                    lv_find_doc.onRefreshComplete();
                    if (null != result) {
                        result.isAgain();
                    }
                    if (null != result) {
                        if (result.isSuccess() && null != result.getData()
                                && null != result.getData() && result.getData().size() > 0) {
                            // pageIndex advances only on a non-empty page. For example, with
                            // pageIndex 3, a filled page 3 makes it 4 and appends the rows. An
                            // empty page 3 shows a toast and leaves it at 3, so the next pull asks
                            // for page 3 again.
                            pageIndex++;
                             scrapAdapter.appendItems(result.getData());
                        }else{
                            ToastUtil.showShort("没有数据");
                        }
                    }else{
                        // A null result gets a different toast text than a failed or empty result.
                        ToastUtil.showShort("暂无数据");
                    }
                }
            }
        }.execute();
    }

    /**
     * Handles both header and footer pulls on lv_find_doc.
     */
    public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Without a network, this shows a toast and ends the pull indicator 500 ms later, with
            // no request sent.
            if (!isNetworkAvailable()) {
                ToastUtil.showShort(getString(R.string.no_network));
                lv_find_doc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lv_find_doc.onRefreshComplete();
                    }
                }, 500);
            } else {
                // A header pull goes through reloadData, which resets to page one. A footer pull
                // fetches the next page.
                if (lv_find_doc.isHeaderShown()) {
                    DebugLog.info("上拉刷新");
                    reloadData();
                } else if (lv_find_doc.isFooterShown()) {
                    DebugLog.info("下拉刷新");
                    loadNextPage();
                }
            }
        }
    };

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos,
                                long id) {
           // Assumes every adapter item is a CarScrapReleaseModel. Its id is what the detail
           // screen receives.
           CarScrapReleaseModel data = (CarScrapReleaseModel) adapterView.getItemAtPosition(pos);
            ActivityNavigator.openAutomobileScrapDetail(getActivity(), data.getId());
        }
    };

}
