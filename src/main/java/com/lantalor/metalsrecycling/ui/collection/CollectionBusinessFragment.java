/*
 * Shows the user's collected merchants in a pull-to-refresh list, loaded page by page from
 * ApiClient on AsyncTasks. It also has an edit mode where rows are checked and then deleted. A
 * header pull reloads page 1 through loadFirstPage, and a footer pull appends the next page
 * through loadMore; both clear the selection and end the refresh animation. collectionList,
 * checkedCount and allChecked are selection state shared by row taps, the select-all box and
 * setAllSelected. deleteSelected sends collectionList to the server and reloads page 1 on success.
 */
package com.lantalor.metalsrecycling.ui.collection;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.ShopCollectionAdapter;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.ShopModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseShopCollectionModel;
import com.lantalor.metalsrecycling.api.nowmodel.ShopCollectionModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.lantalor.metalsrecycling.utils.DialogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionBusinessFragment extends BaseFragment implements EditModeListener {
    @Bind(R.id.lv_find_doc)
    public PullToRefreshListView lv_find_doc = null;//商家列表上拉刷新组件
    @Bind(R.id.all_chekbox)
    public CheckBox all_chekbox = null;
    @Bind(R.id.tv_delete)
    public TextView tv_delete = null;
    @Bind(R.id.layout_selete_all)
    public LinearLayout layout_selete_all = null;
    @Bind(R.id.layout_reload)
    public RelativeLayout layout_reload;
    @Bind(R.id.layout_show)
    public LinearLayout layout_show;
    private ShopCollectionAdapter adapter;
    /**
     * Decides whether a row tap toggles that row's checkbox or opens the merchant's detail screen.
     */
    private boolean editMode = false;
    /**
     * Number of rows currently flagged as selected; compared with collectionList.size() to decide
     * whether the select-all box shows as checked.
     */
    private int checkedCount = 0;
    /**
     * Starts true, but every load sets it to false before the user can tap the select-all box.
     */
    private boolean allChecked = true;
    /**
     * Rows from the latest first-page load; row taps index it by list position minus one.
     */
    private List<ShopCollectionModel> collectionList = new ArrayList<>();

    /**
     * Page that the next loadMore requests: set to 2 after a non-empty first page and raised by
     * one after each non-empty extra page.
     */
    private int pageIndex = 1; //当前页码
    private int pageSize = 10; //每页条数

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here (false) because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_coll_shop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CollectionActivity) getActivity()).setFactoryEditable(this);
        adapter = new ShopCollectionAdapter(getActivity());
        lv_find_doc.setOnRefreshListener(onRefreshListener);
        lv_find_doc.setAdapter(adapter);
        lv_find_doc.setOnItemClickListener(onItemClickListener);
        // BOTH enables header and footer pulls, which onRefreshListener tells apart to choose
        // between reloading and appending.
        lv_find_doc.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * Lets the host trigger the same reload as a header pull.
     */
    public void refresh() {
        loadFirstPage();
    }

    private void loadMore() {
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), "正在加载数据");

        new AsyncTask<Void, Void, ParseShopCollectionModel>() {
            @Override
            protected ParseShopCollectionModel doInBackground(Void... params) {
                return request(params);
            }

            @Override
            protected void onPostExecute(ParseShopCollectionModel parseShopCollectionModel) {
                handleResult(parseShopCollectionModel);
            }

            protected ParseShopCollectionModel request(Void... params) {
                return ApiClient.loadShopCollections(pageIndex, pageSize);
            }

            protected void handleResult(ParseShopCollectionModel model) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                // The fragment's view may have been destroyed while the request ran, and unbind
                // nulls the bound fields.
                if (lv_find_doc == null) {
                    return;
                }
                boolean again = false;
                if (model != null) {
                    again = model.isAgain();
                }
                if (model != null) {
                    if (model.isSuccess()) {
                        if (model.getData().getCompanys() != null
                                && model.getData().getCompanys().size() > 0) {
                            // Advances only when rows came back, so an empty page is asked for
                            // again on the next pull. For example, pageIndex 2 with 10 rows
                            // returned becomes 3; if page 3 is empty it stays 3.
                            pageIndex++;
                            // collectionList is the adapter's list: appending there adds the page once.
                            adapter.appendItems(model.getData().getCompanys());
                        } else {
                            ToastUtil.showShort("暂无数据!!");
                        }
                    } else {
                        ToastUtil.showShort(model.errorMsg);
                    }
                } else {
                    ToastUtil.showShort("暂无数据!!");
                }
                // Selection is cleared after every append; setAllSelected also notifies the
                // adapter so the row checkboxes redraw unchecked.
                allChecked = false;
                checkedCount = 0;
                setAllSelected(collectionList, false);
                all_chekbox.setChecked(allChecked);
                lv_find_doc.onRefreshComplete();
            }
        }.execute();
    }

    private void deleteSelected() {
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), "正在删除请稍后");

        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                return request(params);
            }

            @Override
            protected void onPostExecute(BaseModel baseModel) {
                handleResult(baseModel);
            }

            protected BaseModel request(Void... params) {
                // Passes the whole collectionList, whose items carry the select flags set by row
                // taps and the select-all box.
                return ApiClient.deleteShopCollections(collectionList);
            }

            protected void handleResult(BaseModel model) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                if (model != null) {
                    if (model.isSuccess()) {

                        ToastUtil.showShort("删除成功");
                        // Rather than removing rows locally, reloads page 1, which also resets
                        // pageIndex and the selection counts.
                        loadFirstPage();

                    } else {
                        // A failed result flagged isAgain shows no error toast.
                        if (!model.isAgain()) {
                            ToastUtil.showShort(model.errorMsg);
                        }
                    }
                } else {
                    // A null result, meaning no response was parsed, is reported as a failed
                    // deletion.
                    ToastUtil.showShort("删除失败!");
                }
            }
        }.execute();
    }

    private void loadFirstPage() {
        // A null field means the view is not bound yet or was already unbound, so no request or
        // loading dialog is started.
        if (all_chekbox == null) {
            return;
        }

        // The request asks for page 1 itself: a tab tap loads twice, and the second load must not read the 2
        // that the first one's result has set by then.
        pageIndex = 1;
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), R.string.common_loading);

        new AsyncTask<Void, Void, ParseShopCollectionModel>() {
            @Override
            protected ParseShopCollectionModel doInBackground(Void... params) {
                return request(params);
            }

            @Override
            protected void onPostExecute(ParseShopCollectionModel parseShopCollectionModel) {
                handleResult(parseShopCollectionModel);
            }

            protected ParseShopCollectionModel request(Void... params) {
                return ApiClient.loadShopCollections(1, pageSize);
            }

            protected void handleResult(ParseShopCollectionModel model) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                if (all_chekbox == null) {
                    return;
                }
                // Emptied before the result is examined, so on failure or an empty page it matches
                // the emptied adapter and row taps cannot select stale rows.
                collectionList = new ArrayList<>();
                boolean again = false;
                if (model != null) {
                    again = model.isAgain();
                }
                if (model != null) {
                    if (model.isSuccess()) {
                        if (model.getData().getCompanys() != null
                                && model.getData().getCompanys().size() > 0) {
                            // The first page has just been loaded, so the next footer pull asks
                            // for page 2.
                            pageIndex = 2;
                            collectionList = model.getData().getCompanys();
                            adapter.setItems(model.getData().getCompanys());
                        } else {
                            // Passing null to the adapter clears the list view when the server
                            // returns no rows.
                            adapter.setItems(null);
                        }
                    } else {
                        adapter.setItems(null);
                        ToastUtil.showShort(model.errorMsg);
                    }
                } else {
                    adapter.setItems(null);
                }
                // A freshly loaded list starts with nothing counted as checked.
                allChecked = false;
                checkedCount = 0;
                all_chekbox.setChecked(allChecked);
                lv_find_doc.onRefreshComplete();
            }
        }.execute();
    }

    @OnClick({R.id.all_chekbox, R.id.tv_delete, R.id.layout_reload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_reload:
                // isNetworkAvailable comes from BaseFragment; the reload panel is swapped for the
                // content only when a network is present.
                if (isNetworkAvailable()) {
                    layout_reload.setVisibility(View.GONE);
                    layout_show.setVisibility(View.VISIBLE);
                    loadFirstPage();
                } else {
                    layout_reload.setVisibility(View.VISIBLE);
                    layout_show.setVisibility(View.GONE);
                    ToastUtil.showShort(getString(R.string.no_network));
                }
                break;
            case R.id.tv_delete:
                // No confirmation dialog and no request are made while nothing is checked.
                if (checkedCount == 0) {
                    ToastUtil.showShort("请先选择删除的商家");
                    return;
                }
                // deleteSelected runs only from the confirm button's callback; cancelling leaves
                // the selection unchanged.
                DialogUtils.showConfirmDialog(getActivity(), "操作提示", "你确定删除?", R.string.ok, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        deleteSelected();
                    }
                });
                break;
            case R.id.all_chekbox:
                // Tapping the CheckBox toggles its own checked state before this runs, so
                // setChecked forces it to agree with allChecked.
                allChecked = !allChecked ? true : false;
                setAllSelected(collectionList, allChecked);
                all_chekbox.setChecked(allChecked);
                break;
        }
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            adapter.setSelectable(true);
            layout_selete_all.setVisibility(View.VISIBLE);
        } else {
            adapter.setSelectable(false);
            layout_selete_all.setVisibility(View.GONE);
        }
    }

    public PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // A header pull means refresh from the top; a footer pull means fetch the next page.
            if (lv_find_doc.isHeaderShown()) {
                DebugLog.info("上拉刷新");
                loadFirstPage();
            } else if (lv_find_doc.isFooterShown()) {
                DebugLog.info("下拉刷新");
                loadMore();
            }
        }
    };
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ShopCollectionModel model = (ShopCollectionModel) parent.getItemAtPosition(position);
            if (editMode) {
                // 列表带有刷新头部，数据下标为 position - 1
                CheckBox box = (CheckBox) view.findViewById(R.id.item_box);
                // The row's own checkbox is toggled first, and its new state is then copied into
                // the model flag and checkedCount.
                box.toggle();
                if (box.isChecked()) {
                    collectionList.get(position - 1).setSelect(true);
                    checkedCount++;
                    Logger.debug("selectGoodsList checkNum = " + checkedCount + "  size " + collectionList.size());
                    // For example, with 3 rows, checking the third makes checkedCount 3 and
                    // allChecked true; unchecking one makes it 2 and allChecked false.
                    allChecked = checkedCount == collectionList.size();
                    all_chekbox.setChecked(allChecked);
                } else {
                    collectionList.get(position - 1).setSelect(false);
                    checkedCount--;
                    Logger.debug("selectGoodsList checkNum = " + checkedCount + "  size " + collectionList.size());
                    allChecked = checkedCount == collectionList.size();
                    all_chekbox.setChecked(allChecked);
                }
                Logger.debug("selectGoodsList---" + collectionList.size());
            } else {
                // Outside edit mode the tapped item's row key identifies the merchant whose detail
                // screen is opened.
                ActivityNavigator.openMerchantDetail(getActivity(), model.getRowKey());
            }
        }
    };

    /**
     * Builds a new list of the shops whose isCollection is false, in their original order, without
     * changing the input; a null list throws NullPointerException.
     */
    public List<ShopModel> filterUncollected(List<ShopModel> list) {
        List<ShopModel> selectList = new ArrayList<ShopModel>();
        for (int i = 0; i < list.size(); i++) {
            Logger.debug("test", "selectList boolean " + list.get(i).isCollection());
            if (!list.get(i).isCollection()) {
                selectList.add(list.get(i));
            }
        }
        return selectList;
    }

    /*
    * 设置全选和反全选
    * */
    private void setAllSelected(List<ShopCollectionModel> list, boolean boo) {

        // Sets every item's flag to the same value and sets checkedCount to the list size or to 0
        // to match, then notifies the adapter so the visible checkboxes follow.
        if (boo) {
            for (ShopCollectionModel topCommandModel : list) {
                topCommandModel.setSelect(true);
            }
            checkedCount = list.size();
        } else {
            for (ShopCollectionModel topCommandModel : list) {
                topCommandModel.setSelect(false);
            }
            checkedCount = 0;
        }
        adapter.notifyDataSetChanged();
    }
}
