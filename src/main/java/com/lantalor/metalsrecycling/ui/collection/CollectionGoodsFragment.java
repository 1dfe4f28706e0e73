/*
 * Shows the user's collected goods in a pull-to-refresh list loaded page by page from ApiClient on
 * AsyncTasks, and lets the user select and delete them while the hosting CollectionActivity has
 * edit mode on. A header pull or the reload layout runs loadFirstPage, which replaces goods and
 * sets page to 2; a footer pull runs loadNextPage, which appends and advances page. In edit mode
 * an item tap toggles that item's select flag and moves checkedCount; otherwise it opens the goods
 * detail. The goods list, page, checkedCount and allSelected are shared by the load callbacks, the
 * click handlers and selectAll.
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
import com.lantalor.metalsrecycling.adapter.CollectionGoodsAdapter;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.GoodsModel;
import com.lantalor.metalsrecycling.api.nowmodel.CollectionGoodsModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseCollectionGoodsModel;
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

/**
 * 收藏的商品资源列表
 */

public class CollectionGoodsFragment extends BaseFragment implements EditModeListener {

    @Bind(R.id.lv_find_doc)
    public PullToRefreshListView lv_find_doc;
    @Bind(R.id.tv_delete)
    public TextView tv_delete = null;
    @Bind(R.id.layout_selete_all)
    public LinearLayout layout_selete_all = null;
    @Bind(R.id.all_chekbox)
    public CheckBox all_chekbox = null;
    @Bind(R.id.layout_reload)
    public RelativeLayout layout_reload;
    @Bind(R.id.layout_show)
    public LinearLayout layout_show;

    private CollectionGoodsAdapter adapter;
    /**
     * When true, item taps toggle selection instead of opening the detail page; it changes only
     * through setEditMode.
     */
    private boolean editMode = false;
    /**
     * Number of goods whose select flag is set, and delete is refused at zero. selectAll sets it
     * to the list size or 0, each item tap moves it by one, and loadFirstPage resets it to 0.
     */
    private int checkedCount = 0;
    /**
     * Mirrors all_chekbox: each tap on the box inverts this value before selectAll applies it, and
     * item taps recompute it as checkedCount == goods.size().
     */
    private boolean allSelected = true;

    /**
     * The list last passed to adapter.setGoods: loadFirstPage swaps in a new list, while
     * loadNextPage appends to this one in place and only notifies the adapter.
     */
    private List<CollectionGoodsModel> goods = new ArrayList<>();

    /**
     * Next page to request, starting at 1; a non-empty first page sets it to 2 and each non-empty
     * next page adds 1, so after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    private int pageSize = 10;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_coll_goods, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CollectionActivity) getActivity()).setBusinessEditable(this);
        adapter = new CollectionGoodsAdapter(getActivity());
        lv_find_doc.setOnRefreshListener(onRefreshListener);
        lv_find_doc.setAdapter(adapter);
        lv_find_doc.setOnItemClickListener(onItemClickListener);
        // BOTH enables the header pull and the footer pull, which onRefreshListener maps to the
        // first and the next page.
        lv_find_doc.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * Public way to reload; going through loadFirstPage drops any appended pages and the current
     * selection.
     */
    public void refresh() {
        loadFirstPage();
    }


    private void loadFirstPage() {
        // The load asks for page 1 itself: a tab tap loads twice, and the second load must not read the 2 that
        // the first one's result has set by then.
        page = 1;
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), "正在加载数据");
        new AsyncTask<Void, Void, ParseCollectionGoodsModel>() {
            @Override
            protected ParseCollectionGoodsModel doInBackground(Void... params) {
                return load(params);
            }

            @Override
            protected void onPostExecute(ParseCollectionGoodsModel result) {
                handleResult(result);
            }

            protected ParseCollectionGoodsModel load(Void... params) {
                return ApiClient.loadGoodsCollections(1, pageSize);
            }

            protected void handleResult(ParseCollectionGoodsModel result) {
                // The loading dialog is cancelled first, so it closes even when the view is gone
                // or the response is empty.
                if (dialog != null) {
                    dialog.cancel();
                }
                // The view binder's unbind nulls lv_find_doc, so a result that arrives after the
                // view is destroyed is dropped.
                if (lv_find_doc != null) {
                    if (result != null) {
                        result.isAgain();
                    }
                    if (result != null && result.getData() != null && result.getData().getGoods() != null && result.getData().getGoods().size() > 0) {
                        goods = result.getData().getGoods();
                        page = 2;
                        adapter.setGoods(goods);
                    } else {
                        // A failed or empty response clears the shown list and leaves page at 1.
                        goods = new ArrayList<>();
                        adapter.setGoods(goods);
                    }
                    // Selection state is reset along with the list: the select-all box is
                    // unchecked and checkedCount goes back to 0.
                    allSelected = false;
                    checkedCount = 0;
                    all_chekbox.setChecked(allSelected);
                    lv_find_doc.onRefreshComplete();
                }
            }
        }.execute();

    }


    private void loadNextPage() {
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), R.string.common_loading);
        new AsyncTask<Void, Void, ParseCollectionGoodsModel>() {
            @Override
            protected ParseCollectionGoodsModel doInBackground(Void... params) {
                return load(params);
            }

            @Override
            protected void onPostExecute(ParseCollectionGoodsModel result) {
                handleResult(result);
            }

            protected ParseCollectionGoodsModel load(Void... params) {
                // Reads the shared page when the task runs; for example, after one successful
                // first load this asks for page 2 with 10 items.
                return ApiClient.loadGoodsCollections(page, pageSize);
            }

            protected void handleResult(ParseCollectionGoodsModel result) {
                if (dialog != null) {
                    dialog.cancel();
                }
                if (lv_find_doc != null) {
                    if (result != null) {
                        result.isAgain();
                    }
                    if (result != null && result.getData() != null && result.getData().getGoods() != null && result.getData().getGoods().size() > 0) {
                        goods.addAll(result.getData().getGoods());
                        page += 1;
                        adapter.notifyDataSetChanged();
                    } else {
                        // Nothing is added and page stays the same, so the next footer pull asks
                        // for that page again.
                        ToastUtil.showShort("暂无数据!!");
                    }
                    allSelected = false;
                    all_chekbox.setChecked(allSelected);
                    lv_find_doc.onRefreshComplete();
                }
            }
        }.execute();

    }

    public PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // A header pull reloads from page 1, and a footer pull fetches the page currently held
            // in page.
            if (lv_find_doc.isHeaderShown()) {
                DebugLog.info("上拉刷新");
                loadFirstPage();
            } else if (lv_find_doc.isFooterShown()) {
                DebugLog.info("下拉刷新");
                loadNextPage();
            }

        }
    };
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            CollectionGoodsModel model = (CollectionGoodsModel) parent.getItemAtPosition(position);
            if (editMode) {
                // The row's own checkbox is toggled, and its new state decides whether the model
                // is marked selected and whether checkedCount goes up or down.
                CheckBox item_box = (CheckBox) view.findViewById(R.id.item_box);
                item_box.toggle();
                if (item_box.isChecked()) {
                    // goods is read at position - 1, so the first data row, reported at position
                    // 1, maps to goods.get(0).
                    goods.get(position - 1).setSelect(true);
                    checkedCount++;
                    Logger.debug("selectGoodsList checkNum = " + checkedCount + "  size " + goods.size());
                    // With 10 goods, checking the tenth item makes checkedCount 10, so allSelected
                    // becomes true and the select-all box shows checked; unchecking one item gives
                    // 9 and clears it.
                    allSelected = checkedCount == goods.size();
                    all_chekbox.setChecked(allSelected);
                } else {
                    goods.get(position - 1).setSelect(false);
                    checkedCount--;
                    Logger.debug("selectGoodsList checkNum = " + checkedCount + "  size " + goods.size());
                    allSelected = checkedCount == goods.size();
                    all_chekbox.setChecked(allSelected);
                }
                Logger.debug("selectGoodsList---" + goods.size());
            } else {
                // 进入商品资源详情页面
                ActivityNavigator.openAccessGoodsDetailById(getActivity(), model.getID());
            }
        }
    };


    /**
     * 全选或者取消全选
     *
     * @param list      当前所有数据
     * @param isChecked 是全选还是取消全选
     */
    private void selectAll(List<CollectionGoodsModel> list, boolean isChecked) {
        // Marks every model in list and sets checkedCount to match, list.size() when selecting and
        // 0 when clearing; notifyDataSetChanged then redraws the row checkboxes. An empty list
        // gives a count of 0 either way.
        if (isChecked) {
            for (CollectionGoodsModel model : list) {
                model.setSelect(true);
            }
            checkedCount = list.size();
        } else {
            for (CollectionGoodsModel model : list) {
                model.setSelect(false);
            }
            checkedCount = 0;
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.layout_reload, R.id.all_chekbox, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_chekbox:
                Logger.debug("test", "jll " + allSelected);
                // The checkbox has already toggled itself on the click, so it is set again from
                // the inverted allSelected; for example, false becomes true, the box is checked,
                // and selectAll marks all goods and sets checkedCount to goods.size().
                allSelected = (allSelected) ? false : true;
                all_chekbox.setChecked(allSelected);
                selectAll(goods, allSelected);
                break;
            case R.id.tv_delete:
                // Deleting needs at least one selected item, and the request is started only from
                // the listener passed to the confirm dialog.
                if (checkedCount == 0) {
                    ToastUtil.showShort("请先选择删除的商品");
                } else {
                    DialogUtils.showConfirmDialog(
                            getActivity(), "操作提示", "你确定删除?",
                            R.string.ok, R.string.cancel,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    deleteSelected();
                                }
                            });
                }
                break;
            case R.id.layout_reload:
                // When the network check passes, the retry layout is swapped for the content
                // before reloading; otherwise the retry layout stays visible and a no-network
                // toast is shown.
                if (isNetworkAvailable()) {
                    layout_reload.setVisibility(View.GONE);
                    layout_show.setVisibility(View.VISIBLE);
                    //加载数据
                    loadFirstPage();
                } else {
                    layout_reload.setVisibility(View.VISIBLE);
                    layout_show.setVisibility(View.GONE);
                    ToastUtil.showShort(getString(R.string.no_network));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void setEditMode(boolean isEditMode) {
        // Only the row checkboxes and the select-all bar change here; existing select flags and
        // checkedCount are kept.
        editMode = isEditMode;
        if (isEditMode) {
            adapter.setCheckBoxVisible(true);
            layout_selete_all.setVisibility(View.VISIBLE);
        } else {
            adapter.setCheckBoxVisible(false);
            layout_selete_all.setVisibility(View.GONE);
        }
    }


    private void deleteSelected() {
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), "正在删除请稍后");
        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                return load(params);
            }

            @Override
            protected void onPostExecute(BaseModel result) {
                handleResult(result);
            }

            protected BaseModel load(Void... params) {
                return ApiClient.deleteGoodsCollections(goods);
            }

            protected void handleResult(BaseModel result) {
                if (dialog != null) {
                    dialog.cancel();
                }
                if (lv_find_doc != null) {
                    if (result != null) {
                        // On success the list is reloaded from page 1, which also clears
                        // checkedCount and the select-all box; a failure shows the server's
                        // errorMsg, and a null result shows a generic retry toast.
                        if (result.isSuccess()) {
                            ToastUtil.showShort("删除成功");
                            loadFirstPage();
                        } else {
                            ToastUtil.showShort(result.errorMsg);
                        }
                    } else {
                        ToastUtil.showShort("暂无数据,请稍后再试!");
                    }
                }
            }
        }.execute();
    }

    /**
     * 过滤列表中没有被选中的项
     *
     * @param goodsList 列表
     * @return 未被选中的项
     */
    public List<GoodsModel> filterUnselected(List<GoodsModel> goodsList) {
        // Builds a new list of the goods whose select flag is clear and leaves goodsList
        // unchanged; for example, [A selected, B, C] gives [B, C], and an empty list gives an
        // empty list.
        List<GoodsModel> selectGoodsList = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            if (!goodsList.get(i).isSelect()) {
                selectGoodsList.add(goodsList.get(i));
            }
        }
        return selectGoodsList;
    }


}
