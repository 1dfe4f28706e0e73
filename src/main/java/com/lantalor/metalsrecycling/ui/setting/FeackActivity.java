/*
 * Collects free-text feedback. OnClick reads the remark field and, if it holds any text,
 * submitFeedback shows a loading dialog and sends the text through ApiClient.saveFeedback on a
 * background thread. The reply is handled on the main thread: success shows a toast and closes the
 * screen, and any failure shows the server's error or a fixed message while keeping the screen
 * open.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;

/***
 * 意见反馈
 */
public class FeackActivity extends BaseActivity {
   @Bind(R.id.et_remark) public EditText et_remark;
   @Bind(R.id.btn_commit) public Button btn_commit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feack);
		initToolbar();
	}

	private void initToolbar() {
		setHeaderTitle(getString(R.string.system_feack));
	}
	
	@OnClick({R.id.btn_commit})
	public void OnClick(View view){
		switch (view.getId()) {
		case R.id.btn_commit:
			String remark=et_remark.getText().toString();
			// Any text of length 1 or more is sent, including text made only of spaces; only an
			// empty field is rejected.
			if(remark!=null&&remark.length()>0){
				submitFeedback(remark);
			}else{
				ToastUtil.showShort("请输入意见反馈");
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 保存意见反馈
	 */
	private void submitFeedback(final String feedback) {
		final LoadingDialog dialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
		new AsyncTask<Void, Void, BaseModel>() {
			
			@Override
			protected BaseModel doInBackground(Void... params) {
				return requestFeedback();
			}

			@Override
			protected void onPostExecute(
					BaseModel result) {
				super.onPostExecute(result);
				onFeedbackResult(result);
			}
			protected BaseModel requestFeedback() {
				BaseModel baseModel = ApiClient.saveFeedback(feedback);
				return baseModel;
			}

			// The dialog is closed before the result is read, so it also goes away on failure. The
			// typed text stays in the field for another try.
			protected void onFeedbackResult(BaseModel result) {
				if(dialog!=null){
					dialog.dismiss();
				}
				if (result != null) {
					result.isAgain();
				}
				if (result != null) {
					if (result.isSuccess() == true) {
						ToastUtil.showShort("提交成功");
						finish();
					} else {
						ToastUtil.showShort(result.errorMsg);
					}
				} else {
					ToastUtil.showShort("提交失败");
				}
			}
		}.execute();
	
	}
}
