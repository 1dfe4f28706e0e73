/*
 * Shows a pull-to-refresh list of collected chop factories fetched page by page from ApiClient,
 * and lets the user tick entries in edit mode and delete them. onViewCreated registers the
 * fragment with CollectionActivity as the edit-mode receiver and wires the adapter and refresh
 * listener. A header pull reloads page 1 through loadFactories, and a footer pull appends the next
 * page through loadMore. Both loads and the delete run in AsyncTasks whose main-thread callbacks
 * update the shared factories list, adapter, page counter and selection state (checkedCount,
 * allSelected), which onItemClick and selectAll also change.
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

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.FactoryListAdapter;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.ChopFactoryModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseChopFactoryModel;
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
 * Acts as its own list item listener and as the EditModeListener the activity calls.
 */
public class FactoryFragment extends BaseFragment implements AdapterView.OnItemClickListener, EditModeListener {

	/**
	 * Bound fields are public because the generated ViewBinder assigns them directly.
	 */
	@Bind(R.id.lv_find_doc)
    public PullToRefreshListView lv_find_doc;

	@Bind(R.id.tv_delete) public TextView tv_delete = null;
	@Bind(R.id.layout_selete_all) public LinearLayout layout_selete_all = null;
	@Bind(R.id.all_chekbox) public CheckBox all_chekbox = null;


    @Bind(R.id.layout_reload)
    public RelativeLayout layout_reload;
    @Bind(R.id.layout_show)
    public LinearLayout layout_show;

    /**
     * While true, an item tap toggles its row checkbox instead of opening the factory detail.
     */
    private boolean editMode = false;
    /**
     * Count of ticked rows; the delete action refuses to start while it is 0.
     */
    private int checkedCount = 0;
	private FactoryListAdapter adapter;
    /**
     * Mirrors the select-all checkbox; each finished load sets it false.
     */
    private boolean allSelected = true;

	/**
	 * Rows loaded so far, in list order; onItemClick indexes it, and deleteSelected sends it to
	 * the server.
	 */
	private List<ChopFactoryModel> factories = new ArrayList<ChopFactoryModel>();
	/**
	 * Next page for loadMore to request; loadFactories resets it to 1 and raises it to 2 once page
	 * 1 returns rows.
	 */
	private int page = 1;
	/**
	 * Rows per request, shared by both loads.
	 */
	private int pageSize = 10;

	public FactoryFragment() {
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated layout must hold every id the ViewBinder requires.
		return inflater.inflate(R.layout.activity_coll_goods, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((CollectionActivity)getActivity()).setGoodsEditable(this);

		// The adapter exists only from here on, so setEditMode and the loads need onViewCreated to
		// have run first.
		adapter = new FactoryListAdapter(getActivity());

	    lv_find_doc.setOnRefreshListener(refreshListener);
		lv_find_doc.setAdapter(adapter);
		lv_find_doc.setOnItemClickListener(this);
		// 设置上拉下拉模式
		lv_find_doc.setMode(PullToRefreshBase.Mode.BOTH);
	}

    /**
     * Public way to restart the list from page 1.
     */
    public void reload() {
        loadFactories();
    }

	/**
	 * 加载
	 */
	private void loadFactories() {
        // Reset first so page stays 1 if the first page fails or comes back empty.
        page = 1;
		LoadingDialog dialog = LoadingDialog.show(getActivity(),
				"正在加载数据");
		new AsyncTask<Void, Void, ParseChopFactoryModel>() {

			@Override
			protected void onPostExecute(ParseChopFactoryModel result) {
				onResult(result);
			}

            @Override
            protected ParseChopFactoryModel doInBackground(Void... params) {
                // Runs off the main thread; the request always asks for page 1 regardless of the
                // page field.
                return fetchPage(params);
            }

            protected ParseChopFactoryModel fetchPage(Void... params) {
                return ApiClient.loadChopFactoryPage(1, pageSize);
            }

            // Runs on the main thread via onPostExecute, after the dialog captured above is
            // closed.
            protected void onResult(ParseChopFactoryModel model) {
				if (dialog != null)
					dialog.cancel();
				// Stops once unbind has cleared the fields, so no destroyed view is touched.
				if (null == lv_find_doc) return;
                // Cleared up front so a failed or empty reload leaves no old rows to select or
                // delete.
                factories = new ArrayList<ChopFactoryModel>();
                if (model != null) {
                    model.isAgain();
                }
                if (model != null) {
                    if (model.isSuccess()) {
                        if (model.getData() != null && model.getData().getFactory() != null
                                && model.getData().getFactory().size() > 0) {
                            // Page 1 is in hand, so the next loadMore asks for page 2.
                            page = 2;
                            factories = model.getData().getFactory();
                            adapter.setFactories(model.getData().getFactory());
                        }else{
                            // Empty data, a failed response and a null model all leave the adapter
                            // cleared.
                            adapter.setFactories(null);
                        }
                    }else {
                        adapter.setFactories(null);
                        ToastUtil.showShort(model.errorMsg);
                    }
                }else{
                    adapter.setFactories(null);
                }

                // Any reload drops the selection count and unticks the select-all box.
                allSelected = false;
                checkedCount = 0;
                all_chekbox.setChecked(allSelected);
                // Ends the pull indicator whether or not data arrived.
                lv_find_doc.onRefreshComplete();
			}

		}.execute();
	}

    /**
	 * 删除选中的
	 */
	private void deleteSelected() {
		// Sends the factories list to the server and, on success, reloads page 1 so the list shows
		// what remains.
		LoadingDialog dialog = LoadingDialog.show(getActivity(),
				"正在删除请稍后");
		new AsyncTask<Void, Void, BaseModel>() {

			@Override
			protected void onPostExecute(BaseModel result) {
				onDeleted(result);
			}

			@Override
			protected BaseModel doInBackground(Void... params) {
				return deleteInBackground(params);
			}

			protected BaseModel deleteInBackground(Void... params) {
				return ApiClient.deleteChopFactoryCollections(factories);

			}

			protected void onDeleted(BaseModel model) {
				if (dialog != null)
					dialog.cancel();
				// Same unbind check as the loads.
				if (null == lv_find_doc) return;
				if (model != null) {
                    if (model.isSuccess()) {
                        // The reload also resets page, checkedCount and the select-all box.
                        loadFactories();
                        ToastUtil.showShort("删除成功");
                    }else if(!model.isAgain()){
                        ToastUtil.showShort(model.errorMsg);
                    }

				} else {
					// A null result gets a generic retry message.
					ToastUtil.showShort("暂无数据,请稍后再试!");
				}
			}

		}.execute();
		
	}

    /**
	 * 加载更多
	 */
	private void loadMore() {
		// Fetches the page held in page and appends it, leaving earlier rows and their ticks in
		// place.
		LoadingDialog dialog = LoadingDialog.show(getActivity(),
				R.string.common_loading);
		new AsyncTask<Void, Void, ParseChopFactoryModel>() {

			@Override
			protected void onPostExecute(ParseChopFactoryModel result) {
				onResult(result);
			}

            @Override
            protected ParseChopFactoryModel doInBackground(Void... params) {
                return fetchPage(params);
            }

            protected ParseChopFactoryModel fetchPage(Void... params) {
                // Reads page when the background work runs, not when the task is created.
                return ApiClient.loadChopFactoryPage(page, pageSize);
            }

            protected void onResult(ParseChopFactoryModel model) {
				if (dialog != null)
					dialog.cancel();
				if (null == lv_find_doc) return;
                if (model != null) {
                    model.isAgain();
                }

                if (model != null) {
                    if (model.isSuccess()) {
                        if (model.getData() != null && model.getData().getFactory() != null
                                && model.getData().getFactory().size() > 0) {
                            // Advances only when rows arrive, so an empty page is asked for again
                            // on the next pull; e.g. page 2 returns 10 rows and page becomes 3.
                            page ++;
                            // Appended to both factories and the adapter so their positions keep
                            // matching for onItemClick.
                            factories.addAll(model.getData().getFactory());
                            adapter.addFactories(model.getData().getFactory());
                        }else {
                            ToastUtil.showShort("暂无数据!!");
                        }
                    }else {
                        ToastUtil.showShort(model.errorMsg);
                    }
                }else{
                    ToastUtil.showShort("暂无数据!!");
                }

                // New rows arrive unticked, so select-all is cleared while checkedCount keeps its
                // earlier value.
                allSelected = false;
                all_chekbox.setChecked(allSelected);
                lv_find_doc.onRefreshComplete();
			}

		}.execute();
	}
	
	@OnClick({R.id.all_chekbox, R.id.tv_delete,R.id.layout_reload})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.all_chekbox:
            // Flip then apply: every loaded row is ticked or cleared, and checkedCount becomes the
            // list size or 0.
            allSelected = !allSelected;
            selectAll(factories, allSelected);
			// Set explicitly so the box matches allSelected whatever state the tap itself left it
			// in.
			all_chekbox.setChecked(allSelected);
			break;
		case R.id.tv_delete:{
            if(checkedCount == 0){
                ToastUtil.showShort("请先选择删除的厂家");
                return;
            }
            // deleteSelected runs from the dialog's listener rather than directly.
            DialogUtils.showConfirmDialog(getActivity(), "操作提示", "你确定删除?", R.string.ok,
                    R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSelected();
                        }
                    });
            break;
        }
          case R.id.layout_reload:
              // With a connection, the reload panel is swapped for the list and page 1 is loaded;
              // otherwise the panel stays and a no-network toast appears.
              if (isNetworkAvailable()) {
                  layout_reload.setVisibility(View.GONE);
                  layout_show.setVisibility(View.VISIBLE);
                  loadFactories();
              }else {
                  layout_reload.setVisibility(View.VISIBLE);
                  layout_show.setVisibility(View.GONE);
                  ToastUtil.showShort(getString(R.string.no_network));
              }
            break;
		}
	}
	
	@Override
	public void setEditMode(boolean edit) {
		this.editMode = edit;
		com.common.log.Logger.log("test", "isEdite  " + editMode);
		if (editMode) {
			adapter.setCheckBoxVisible(true);
			layout_selete_all.setVisibility(View.VISIBLE);
		} else {
			adapter.setCheckBoxVisible(false);
			layout_selete_all.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped model is used only for opening its detail outside edit mode.
		ChopFactoryModel factory = (ChopFactoryModel) parent.getItemAtPosition(position);
		if (editMode) {
			// Tapping anywhere on the row toggles its checkbox, and the result is copied into the
			// model at position-1 because the list position counts the refresh header.
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_box);
			checkBox.toggle();
			if (checkBox.isChecked()) {
				factories.get(position-1).setSelect(true);
				// E.g. with 10 rows and 9 ticked, ticking the tenth makes checkedCount 10 and sets
				// select-all.
				checkedCount++;
				com.common.log.Logger.log("selectGoodsList checkNum = " + checkedCount
                        + "  size " + factories.size());
                allSelected = checkedCount == factories.size();
                all_chekbox.setChecked(allSelected);
			} else {
				factories.get(position-1).setSelect(false);
				checkedCount--;
				com.common.log.Logger.log("selectGoodsList checkNum = " + checkedCount  + "  size " + factories.size());
				
				// Unticking any row makes the count smaller than the size, so select-all clears.
				allSelected = checkedCount == factories.size();
				all_chekbox.setChecked(allSelected);
			}
			com.common.log.Logger.log("selectGoodsList---" + factories.size());
		} else {
	         ActivityNavigator.openFactoryDetail(getActivity(), factory.getID());
		}

	}

    /**
     * Sets every row's select flag, sets checkedCount to the full size or zero, then asks the
     * adapter to redraw.
     */
    private void selectAll(List<ChopFactoryModel> list, boolean isSelected) {
		if (isSelected) {
			for (ChopFactoryModel temp : list) {
				temp.setSelect(true);
			}
			checkedCount = list.size();
		} else {
			for (ChopFactoryModel temp : list) {
				temp.setSelect(false);
			}
			checkedCount = 0;
		}
        adapter.notifyDataSetChanged();
	}


	/**
	 * Picks the load by which indicator is showing: the header reloads page 1, the footer loads
	 * the next page.
	 */
	public PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			if (lv_find_doc.isHeaderShown()) {
                DebugLog.info("上拉刷新");
                loadFactories();
			} else if (lv_find_doc.isFooterShown()) {
			    DebugLog.info("下拉刷新");
				loadMore();
			}
		}

	};


}
