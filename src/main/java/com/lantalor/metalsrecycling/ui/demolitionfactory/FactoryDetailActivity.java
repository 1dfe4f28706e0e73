/*
 * Shows one factory record fetched by id and lets a logged-in user add it to or remove it from
 * their collection. onCreate reads the id from the intent and starts loadDetail, whose background
 * fetch stores the model and row key and fills the views through showDetail. The collection button
 * calls updateCollection with the current collected flag, which flips on any non-null reply. Both
 * async callbacks dismiss their loading dialog first and return early if the bound view fields
 * have been cleared. A result code of 100 from another screen triggers a reload.
 */
package com.lantalor.metalsrecycling.ui.demolitionfactory;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.ChopFactoryDetilModel;
import com.lantalor.metalsrecycling.api.model.ChopFactoryModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

public class FactoryDetailActivity extends BaseActivity {
	@Bind(R.id.imageView)
	public ImageView imageView = null;
	@Bind(R.id.tv_name)
	public TextView tv_name = null;
	@Bind(R.id.tv_mobile)
	public TextView tv_mobile = null;
	@Bind(R.id.tv_countys)
	public TextView tv_countys = null;
	@Bind(R.id.tv_city)
	public TextView tv_city = null;
	@Bind(R.id.tv_remark)
	public TextView tv_remark = null;
	@Bind(R.id.iamge_collection)
	public ImageView iamge_collection = null;
	@Bind(R.id.check_seniority_no)
	public CheckBox check_seniority_no;
	@Bind(R.id.check_seniority_yes)
	public CheckBox check_seniority_yes;
	@Bind(R.id.check_enterprise_certification_yes)
	public CheckBox check_enterprise_certification_yes;
	@Bind(R.id.check_enterprise_certification_no)
	public CheckBox check_enterprise_certification_no;
	@Bind(R.id.layout_reload)
	public RelativeLayout layout_reload;
	@Bind(R.id.layout_show)
	public LinearLayout layout_show;

	/**
	 * Comes from the "ID" intent extra and is passed as is to the detail request, so it is null if
	 * the caller omitted the extra.
	 */
	private String factoryId;
	private ChopFactoryModel factoryModel = null;
	/**
	 * Copied from the loaded model and used as the collection item key; it stays null until the
	 * first successful load, so a collection tap before then passes null.
	 */
	private String rowKey;
	// 默认添加过
	private boolean collected = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_factory_detail);
		setHeaderTitle(getString(R.string.home_shreddplant));
		// Must be read before loadDetail, because the background fetch uses factoryId.
		factoryId =getIntent().getStringExtra("ID");
		loadDetail();
	}

	/**
	 * Shows a loading dialog, fetches on a background thread and applies the result on the main
	 * thread. onActivityResult calls it again, which starts a fresh dialog and task each time.
	 */
	private void loadDetail() {
		final LoadingDialog loading = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
		new AsyncTask<Void, Void, ChopFactoryDetilModel>() {

			@Override
			protected ChopFactoryDetilModel doInBackground(Void... params) {
				// Runs off the main thread, so it must not touch any view.
				return fetchDetail(params);
			}

			protected void onPostExecute(ChopFactoryDetilModel result) {
				applyDetail(result);
			}

			protected ChopFactoryDetilModel fetchDetail(Void... params) {
				return ApiClient.loadChopFactoryDetail(true,factoryId);
			}

			protected void applyDetail(ChopFactoryDetilModel result) {
				if (null != loading) {
					loading.dismiss();
				}
				// The result can arrive after unbind cleared the fields. Checking one field stands
				// in for all of them, so the dialog is still dismissed but nothing is drawn.
				if (null == check_enterprise_certification_yes) {
					// views already unbound
					return;
				}
				if (null!=result) {
					// Called only for whatever it does on the model; its return value is ignored.
					result.isAgain();
				}
				// A null response and a response with no data both end in the same short toast,
				// and the previous model and rowKey stay as they were.
				if (null != result && null != result.getData()) {
					factoryModel = result.getData();
					rowKey=factoryModel.getRowkey();
					showDetail();
				} else {
					ToastUtil.showShort("\u6682\u65e0\u6570\u636e");
				}
			}
		}.execute();
	}

	/**
	 * Relies on factoryModel having been set by loadDetail. The check boxes are made unclickable,
	 * so they only display state. Authentication, qualification and the collection tab are read as
	 * strings where "0" means off and anything else means on; for example, qualification "1"
	 * checks check_seniority_yes and unchecks check_seniority_no. The equals calls are made on the
	 * model values, so those values are expected to be non-null.
	 */
	private void showDetail() {
		check_enterprise_certification_yes.setClickable(false);
		check_enterprise_certification_no.setClickable(false);
		check_seniority_yes.setClickable(false);
		check_seniority_no.setClickable(false);
		if (null != factoryModel) {
				tv_name.setText(factoryModel.getCompayName());
				tv_mobile.setText(factoryModel.getTel());
				tv_city.setText(factoryModel.getPlace());
				tv_remark.setText(factoryModel.getCompayAbstract());
				if (factoryModel.getAuthentication().equals("0")) {
					check_enterprise_certification_yes.setChecked(false);
					check_enterprise_certification_no.setChecked(true);
				}else{
					check_enterprise_certification_yes.setChecked(true);
					check_enterprise_certification_no.setChecked(false);
				}
				if (factoryModel.getQualification().equals("0")) {
					check_seniority_yes.setChecked(false);
					check_seniority_no.setChecked(true);
				}else{
					check_seniority_yes.setChecked(true);
					check_seniority_no.setChecked(false);
				}
			// Syncs collected with the server state so the next tap picks save or delete
			// correctly; icon_collect1 marks not collected and icon_collect2 marks collected.
			if(factoryModel.getCollecionTab().equals("0")){
				collected=false;
				iamge_collection.setImageResource(R.drawable.icon_collect1);
			}else{
				collected=true;
				iamge_collection.setImageResource(R.drawable.icon_collect2);
			}
				// A null or empty path leaves whatever image the view already shows.
				if (!TextUtils.isEmpty(factoryModel.getPicPath())) {
					ImageLoaderUtils.displayImage(imageView, factoryModel.getPicPath());
				}
			}
		}
		@OnClick({ R.id.layout_collection, R.id.check_enterprise_certification_no, R.id.check_enterprise_certification_yes,
			R.id.check_seniority_no,R.id.check_seniority_yes })public
	void OnClick(View v) {
		switch (v.getId()) {
			case R.id.layout_collection:
			// Only an auto-login session can change the collection; otherwise openLoginAndReturn
			// is called instead.
			if (UserPreferences.isAutoLogin()){
				updateCollection(rowKey, collected);
			}else
				openLoginAndReturn();
				break;
			case R.id.check_enterprise_certification_no:
				// The yes/no pairs act like radio buttons: after a box toggles itself, its partner
				// is set to the opposite, so checking "no" clears "yes". These cases only run
				// while the boxes are still clickable, which means before showDetail runs.
				boolean cneno = check_enterprise_certification_no.isChecked();
				check_enterprise_certification_yes.setChecked(cneno ? false : true);
				break;
			case R.id.check_enterprise_certification_yes:
				boolean cneyes = check_enterprise_certification_yes.isChecked();
				check_enterprise_certification_no.setChecked(cneyes ? false : true);
				break;
			case R.id.check_seniority_no:
				boolean cso = check_seniority_no.isChecked();
				check_seniority_yes.setChecked(cso ? false : true);
				break;
			case R.id.check_seniority_yes:
				boolean csy = check_seniority_yes.isChecked();
				check_seniority_no.setChecked(csy ? false : true);
				break;
		}
	}

	/**
	 * isCollected chooses the call: true deletes the item and false saves it, both with the same
	 * type argument. Without a network it only shows a toast and starts no task.
	 */
	public void updateCollection(final String rowKey,final boolean isCollected) {
		if (!isNetworkAvailable()) {
			ToastUtil.showShort("\u6682\u65e0\u53ef\u7528\u7f51\u7edc");

		} else {
			final LoadingDialog loading = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
			new AsyncTask<Void, Void, BaseModel>() {
				@Override
				protected BaseModel doInBackground(Void... params) {
					return requestCollection(params);
				}

				protected void onPostExecute(BaseModel result) {
					applyResult(result);
				}

				protected BaseModel requestCollection(Void... params) {
					Logger.debug("test", "isCollectioned " + isCollected);
					return isCollected ? ApiClient.deleteCollectionItem(rowKey, "2")
						: ApiClient.saveCollectionItem(rowKey, "2");
				}

				protected void applyResult(BaseModel result) {
					if (null != loading) {
						loading.dismiss();
					}
					// As in loadDetail, the reply is ignored for the views if they have been
					// unbound.
					if (null == iamge_collection) {
						// views already unbound
						return;
					}
					// Any non-null result counts as success. For example, with isCollected true
					// the icon changes to icon_collect1, collected becomes false, and the server's
					// errorMsg is shown as the message.
					if (null != result) {
						if(isCollected==true){
							iamge_collection.setImageResource(R.drawable.icon_collect1);
						}else{
							iamge_collection.setImageResource(R.drawable.icon_collect2);
						}
						collected=!isCollected;
						ToastUtil.showShort(result.errorMsg);
					} else {
						ToastUtil.showShort(R.string.factory_coll_error);

					}
				}
			}.execute();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 100 triggers a reload, and the request code is not checked, so any
		// screen that returns 100 refreshes both the detail and the collected state.
		if (resultCode== 100)
			loadDetail();
	}
}
