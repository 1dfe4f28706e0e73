/*
 * Lets the user set a new password in two masked fields, reusing the register layout, and sends it
 * with a phone number and SMS code taken from the launching Intent. Clicks arrive through OnClick.
 * The checkbox toggles masking on both fields, and the commit button runs submitPassword, which
 * validates locally and then calls resetPassword. resetPassword shows a loading dialog and calls
 * UserApi on a background thread. Back on the main thread it dismisses the dialog, toasts the
 * outcome and opens login on success.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

public class ForgetPasswordActivity extends BaseActivity {
	/**
	 * Despite the et_phone id and the field name, this field holds the first new-password entry;
	 * initViews gives it a new hint and masks it.
	 */
	@Bind(R.id.et_phone)
	public EditText editPassw;
	@Bind(R.id.et_password)
	public EditText nextEditPassw;
	@Bind(R.id.btn_commit)
	public Button btnCommit;

	@Bind(R.id.bt_code_send)
	public TextView btCodeSend;
	@Bind(R.id.layout_footer)
	public View layout_footer;
	@Bind(R.id.check_show)
	public CheckBox check_show;
	private String smsCode;
	private String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		Intent intent = getIntent();
		// Both extras are null if the caller leaves them out; they are passed to the reset request
		// as they are.
		smsCode = intent.getStringExtra("strValidate");
		phoneNumber = intent.getStringExtra("mobileTel");
		initViews();
	}

	private void initViews() {
		setHeaderTitle(R.string.forget_passward);
		editPassw.setHint(R.string.edit_new_passw);
		nextEditPassw.setHint(R.string.edit_next_new_passw);
		editPassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
		nextEditPassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
		// Caps each field at 16 characters, matching the upper end of the 6 to 16 range that
		// submitPassword accepts.
		editPassw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
		nextEditPassw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
		btnCommit.setText(R.string.complete);
		btCodeSend.setVisibility(View.GONE);
		layout_footer.setVisibility(View.VISIBLE);
	}

	@OnClick({R.id.btn_commit, R.id.check_show})
	public void OnClick(View clickView) {
		switch (clickView.getId()) {
			case R.id.btn_commit:
				submitPassword();
				break;
			case R.id.check_show:
				// The CheckBox has already toggled by the time the click is delivered, so checked
				// means both fields show plain text.
				if (check_show.isChecked()) {
					editPassw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					nextEditPassw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					editPassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
					nextEditPassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				break;
		}
	}

	private void submitPassword() {
		String newPassw = editPassw.getText().toString();
		String nextNewPassw = nextEditPassw.getText().toString();
		// Checks run in order: both fields non-empty, then equal, then length from 6 to 16
		// inclusive. For example, 5 characters gets the too-short toast while 6 passes through to
		// resetPassword.
		if (!TextUtils.isEmpty(newPassw) && !TextUtils.isEmpty(nextNewPassw)) {
			if (!newPassw.equals(nextNewPassw)) {
				ToastUtil.showShort(R.string.passw_difference);
				return;
			}
			// Only the confirmation's length is tested, which is enough because both strings are
			// equal at this point.
			if (nextNewPassw.length() < 6) {
				ToastUtil.showShort("输入的密码长度必须大于6位");
			} else if (nextNewPassw.length() > 16) {
				ToastUtil.showShort("输入的密码长度必须小于16位");
			} else {
				resetPassword(newPassw, nextNewPassw, phoneNumber, smsCode);

			}
		} else {
			ToastUtil.showShort(R.string.passw_not_null);

		}
	}

	private void resetPassword(final String password, final String confirmPed, final String phone, final String code) {
		// The dialog is shown before the task starts, and onResetResult cancels it whatever the
		// result.
		final LoadingDialog loadingDialog = LoadingDialog.show(this, R.string.send_data);
		new AsyncTask<Void, Void, BaseModel>() {
			@Override
			protected BaseModel doInBackground(Void... params) {
				return requestReset(params);
			}

			@Override
			protected void onPostExecute(BaseModel baseModel) {
				onResetResult(baseModel);
			}

			protected BaseModel requestReset(Void... params) {
				// Runs on the worker thread, using the final arguments as they were when
				// resetPassword was called.
				return UserApi.resetPassword(password, confirmPed, phone, code);
			}

			protected void onResetResult(BaseModel baseModel) {
				if (loadingDialog != null) {
					loadingDialog.cancel();
				}
				if (baseModel != null) {
					baseModel.isAgain();
				}
				// A null result gets a generic failure toast, while a model that is not a success
				// shows its own error message.
				if (baseModel != null) {
					if (baseModel.isSuccess()) {
						ToastUtil.showShort("修改密码成功");
						// On success, login opens with request code 0; this activity is not
						// finished here.
						ActivityNavigator.openLoginForResult(ForgetPasswordActivity.this, 0);
					} else {
						ToastUtil.showShort(baseModel.getErrorMsg());
					}
				} else {
					ToastUtil.showShort("修改密码失败");
				}
			}
		}.execute();
	}

}
