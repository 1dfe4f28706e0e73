/*
 * Lets the user change their mobile number. initViews finds the two text fields and the commit
 * button, and registers the activity as the button's click listener. On commit, both fields must
 * hold exactly 11 characters and match each other before changeMobile shows a loading dialog and
 * sends the number through UserApi.changeMobile on a background thread. The reply is handled on
 * the main thread.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.TextChecks;

public class EidtUserMobileTelActivity extends BaseActivity implements
		View.OnClickListener {
	public EditText phoneEdit;
	public Button commitButton;
	/**
	 * Holds the repeat entry of the new number; onClick requires it to equal phoneEdit, and it is
	 * never sent to the server.
	 */
	private EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_tel);
		setHeaderTitle(R.string.edit_mobile_tel);
		initViews();
	}

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		commitButton = (Button) findViewById(R.id.btn_commit);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		commitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 确认修改的时候，执行修改的方法
		case R.id.btn_commit:
			String phoneNub = phoneEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			// Only the length is checked here, so any 11 characters pass. A 10-digit entry fails
			// at this first check and stops there without checking the second field.
			if (TextChecks.isEmpty(phoneNub) || (phoneNub.length() != 11)) {
				ToastUtil.showShort("请输入11位手机号码");
			} else if (TextChecks.isEmpty(password) || (password.length() != 11)) {
				ToastUtil.showShort("确认手机号码请输入11位手机号码");
			} else if (!phoneNub.equals(password)) {
				ToastUtil.showShort("两次输入手机号码不一致");
			} else {
				changeMobile(phoneNub);
			}
			break;
		}
	}

	/**
	 * 修改手机号码
	 */
	public void changeMobile(final String newMobile) {
		final LoadingDialog dialog = LoadingDialog.show(this, R.string.common_loading);
		new AsyncTask<Void, Void, BaseModel>() {

			@Override
			protected com.lantalor.metalsrecycling.api.model.BaseModel doInBackground(Void... params) {
				return requestChange();
			}

			@Override
			protected void onPostExecute(com.lantalor.metalsrecycling.api.model.BaseModel result) {
				super.onPostExecute(result);
				onChangeResult(result);
			}

			protected BaseModel requestChange() {
				BaseModel baseModel = UserApi.changeMobile(newMobile);
				return baseModel;
			}

			// Runs on the main thread; the dialog is cancelled before the result is examined. A
			// null result shows a fixed failure toast instead of a server message.
			protected void onChangeResult(BaseModel result) {
				if (dialog != null) {
					dialog.cancel();
				}
				if (result != null) {
					result.isAgain();
				}
				if (result != null) {
					// Status 1 is the only outcome that closes the screen. Any other status
					// shows the server message and leaves the screen open.
					int status = Integer.valueOf(result.getStatus());
					Log.i("test", " status" + status);
					if (status == 1) {
						ToastUtil.showShort(result.getErrorMsg());
						finish();
					} else {
						ToastUtil.showShort(result.getErrorMsg());
					}
				} else {
					ToastUtil.showShort("修改手机号码失败");
				}
			}
		}.execute();

	}

}
