/*
 * Shows a paged, pull-to-refresh list of factories fetched through ApiClient, with keyword search,
 * a qualification filter and a local filter. onCreate calls loadData when online, which builds the
 * list and adapter and starts loadFactories; that method resets paging to page 1 and replaces the
 * list, while loadNextPage appends the page held in page and advances it. The fields page,
 * keyword, qualificationFilter, localFilter and sortField are shared state read by every request,
 * so each trigger (search button, filter popup, header pull) updates them before reloading. Each
 * request runs in an AsyncTask and shows a loading dialog until its result arrives.
 */
package com.lantalor.metalsrecycling.ui.demolitionfactory;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.FactoryItemAdapter;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.api.model.ChopFactoryListModel;
import com.lantalor.metalsrecycling.api.model.ChopFactoryModel;
import com.lantalor.metalsrecycling.api.model.ScreenFactory;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.ui.supermarket.OnScreenSelectListener;
import com.lantalor.metalsrecycling.ui.supermarket.PopupHelper;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 拆解厂Activity
 */
public class DlFactoryActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnScreenSelectListener,
        PullToRefreshBase.OnLastItemVisibleListener {

    @Bind(R.id.lv_refresh)
    public PullToRefreshListView lv_refresh = null;
    public FactoryItemAdapter adapter = null;
    @Bind(R.id.tv_header)
    public TextView tv_header = null;
    @Bind(R.id.et_search)
    public EditText et_search = null;
    @Bind(R.id.layout_sort)
    public LinearLayout layout_sort = null;
    @Bind(R.id.layout_reload)
    public RelativeLayout layout_reload;
    @Bind(R.id.layout_show)
    public LinearLayout layout_show;
    @Bind(R.id.tv_sort)
    public TextView tv_sort;
    /**
     * page is the next page number to request: 1 before any data, 2 after a successful first load,
     * then one higher after each appended page.
     */
    private int page = 1;
    private int pageSize = 10;
    private String sortField = "";
    /**
     * Both filters are sent as strings on every request, holding "1" when on and an empty string
     * when off, as set in onScreenSelected.
     */
    private String localFilter = "";
    private String qualificationFilter = "";
    /**
     * keyword mirrors the search box as it changes; changing the text alone starts no request.
     */
    private String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlfactory);
        tv_header.setVisibility(View.VISIBLE);
        tv_header.setText(getString(R.string.home_shreddplant));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) || s.length() == 0)
                    keyword = "";
                else
                    keyword = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When offline at start only the reload layout shows; tapping it calls loadData again.
        if (isNetworkAvailable()) {
            layout_reload.setVisibility(View.GONE);
            layout_show.setVisibility(View.VISIBLE);
            loadData();
        } else {
            layout_reload.setVisibility(View.VISIBLE);
            layout_show.setVisibility(View.GONE);
        }
    }

    //初始化listview
    private void setupListView() {
        // Runs on every loadData, so each reload from layout_reload builds a fresh adapter and
        // registers the listeners again.
        lv_refresh.setOnItemClickListener(this);
        lv_refresh.setOnLastItemVisibleListener(this);
        // Mode.BOTH enables both header and footer pulls; refreshListener tells them apart with
        // isHeaderShown and isFooterShown.
        lv_refresh.setMode(PullToRefreshBase.Mode.BOTH);
        lv_refresh.setOnRefreshListener(refreshListener);
        adapter = new FactoryItemAdapter(this);
        lv_refresh.setAdapter(adapter);
    }

    private void loadData() {
        if (!isNetworkAvailable()) {
            ToastUtil.showShort(R.string.no_network);
            return;
        } else {
            layout_reload.setVisibility(View.GONE);
            layout_show.setVisibility(View.VISIBLE);
            setupListView();
            // Passes null, so this load sends no keyword even if the search box has text, because
            // the loadFactories parameter hides the keyword field.
            loadFactories(null);
        }
    }

    //异步加载拆解厂数据并创建线程
    private void loadFactories(final String keyword) {
        // Resetting here makes every full reload start from the first page, whatever page the
        // footer pulls had reached.
        page = 1;
        final LoadingDialog loadingDialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, ChopFactoryListModel>() {
            @Override
            protected ChopFactoryListModel doInBackground(Void... params) {
                return fetchFactories(params);
            }

            @Override
            protected void onPostExecute(ChopFactoryListModel chopFactoryListModel) {
                showFactories(chopFactoryListModel);
            }

            protected ChopFactoryListModel fetchFactories(Void... params) {
                // keyword here is the method's parameter; page and the filters are read from the
                // fields when the background task runs.
                return ApiClient.loadChopFactoryList(isNetworkAvailable(), page, pageSize,
                        keyword, qualificationFilter, localFilter, sortField);
            }

            protected void showFactories(ChopFactoryListModel model) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // UI updates are skipped when lv_refresh is null, as it is after the binder's
                // unbind, while the loading dialog is still dismissed.
                if (lv_refresh != null) {
                    if (model != null)
                        model.isAgain();
                    // Example: a first load returning items sets page to 2, so the next footer
                    // pull requests page 2; a null or empty result clears the list and keeps page
                    // at 1.
                    if (model != null && model.getData().size() > 0) {
                        page = 2;
                        adapter.setItems(model.getData());
                    } else {
                        ToastUtil.showShort("");
                        page = 1;
                        adapter.setItems(null);
                    }
                    // onRefreshComplete ends the pull indicator, which otherwise stays active
                    // after a header pull.
                    lv_refresh.onRefreshComplete();
                }
            }
        }.execute();
    }

    //加载更多数据
    private void loadNextPage(final String keyword) {
        if (!isNetworkAvailable()) {
            ToastUtil.showShort(R.string.no_network);
            return;
        } else {
            final LoadingDialog loadingDialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
            new AsyncTask<Void, Void, ChopFactoryListModel>() {
                @Override
                protected ChopFactoryListModel doInBackground(Void... params) {
                    return fetchFactories(params);
                }

                @Override
                protected void onPostExecute(ChopFactoryListModel chopFactoryListModel) {
                    showFactories(chopFactoryListModel);
                }

                // page is not reset here, so this fetches the page number left by the last
                // successful load.
                protected ChopFactoryListModel fetchFactories(Void... params) {
                    return ApiClient.loadChopFactoryList(true, page, pageSize,
                            keyword, qualificationFilter, localFilter, sortField);
                }

                protected void showFactories(ChopFactoryListModel model) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    if (lv_refresh != null) {
                        if (model != null)
                            model.isAgain();
                        if (model != null && model.getData().size() > 0) {
                            // page only advances on a non-empty result: after page 2 returns items
                            // it becomes 3, while an empty page leaves it at 2 so the next pull
                            // asks for the same page.
                            page++;
                            adapter.addItems(model.getData());
                        } else
                            ToastUtil.showShort("");
                        lv_refresh.onRefreshComplete();
                    }
                }
            }.execute();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChopFactoryModel item = (ChopFactoryModel) parent.getItemAtPosition(position);
        ActivityNavigator.openFactoryDetail(this, item.getID());
    }

    @Override
    public void onLastItemVisible() {

    }

    @OnClick({R.id.layout_reload, R.id.tv_screen, R.id.tv_sort, R.id.img_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_reload:
                loadData();
                break;
            case R.id.tv_sort:
                // Both popups are anchored at tv_sort and get this activity as their
                // OnScreenSelectListener; tv_screen uses showFilterPopup instead.
                PopupHelper.showFilterPopupWithoutItem2(this, this, tv_sort);
                break;
            case R.id.img_search:
                if (!isNetworkAvailable()) {
                    ToastUtil.showShort(R.string.no_network);
                    return;
                }
                // A search clears both filters but keeps sortField, then reloads from page 1 with
                // the current text.
                qualificationFilter = "";
                localFilter = "";
                loadFactories(keyword);
                break;
            case R.id.tv_screen:
                PopupHelper.showFilterPopup(this, this, tv_sort);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScreenSelected(ScreenFactory screen) {
        Logger.log("test","ScreenFactory "+screen.isDismantlingQualification());
        Logger.log("test","ScreenFactory "+screen.isLocal());
        // Each flag becomes "1" when selected and empty otherwise; the reload keeps the current
        // keyword and restarts at page 1.
        if (screen.isDismantlingQualification()) {
            qualificationFilter = "1";
        } else {
            qualificationFilter = "";
        }

        if (screen.isLocal())
            localFilter = "1";
        else
            localFilter = "";
        loadFactories(keyword);
    }

    public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Offline pulls must end the refresh here, since no load runs that would call
            // onRefreshComplete.
            if(!isNetworkAvailable())
            {
                ToastUtil.showShort(R.string.no_network);
                lv_refresh.onRefreshComplete();
            }
            else if (lv_refresh.isHeaderShown()) {
                DebugLog.info("");
                page = 1;
                loadFactories(keyword);
            } else if (lv_refresh.isFooterShown()) {
                DebugLog.info("");
                // page already holds the next page to load
                loadNextPage(keyword);
            }
        }
    };
}
