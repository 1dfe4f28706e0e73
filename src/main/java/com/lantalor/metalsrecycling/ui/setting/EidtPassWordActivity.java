/*
 * Lets the user change their password with three text fields and a show-password checkbox, which
 * the generated view binder binds. OnClick either toggles plain-text display or calls
 * validateAndSubmit. Validation checks the inputs in a fixed order and shows a toast for the first
 * rule that fails. Only when every rule passes does changePassword show a loading dialog and call
 * UserApi.changePassword on a background thread. The result comes back on the main thread, where
 * success closes the screen and failure shows the server's error message.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;

public class EidtPassWordActivity extends BaseActivity{
	@Bind(R.id.et_password_old) public EditText et_password_old;	
	@Bind(R.id.et_new_password) public EditText et_new_password;
	@Bind(R.id.et_new_password_config) public EditText et_new_password_config;
	@Bind(R.id.btn_commit) public Button btn_commit;
	@Bind(R.id.check_show) public  CheckBox  check_show;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_pass);
		getIntent();
		setHeaderTitle(R.string.edit_pass);
	}
	
	@OnClick({R.id.btn_commit,R.id.check_show})
	public void OnClick(View view){
		switch (view.getId()) {
		case R.id.btn_commit:
			validateAndSubmit();
			break;
         case R.id.check_show:
        	 // The checked state is read after the click has toggled it, so checked means show the
        	 // text. HideReturnsTransformationMethod shows the characters and
        	 // PasswordTransformationMethod masks them, and all three fields always switch
        	 // together.
        	 if(check_show.isChecked()){
        		et_password_old.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        		et_new_password_config.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        		et_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());	 
        	 }else{
        		et_password_old.setTransformationMethod(PasswordTransformationMethod.getInstance());
         		et_new_password_config.setTransformationMethod(PasswordTransformationMethod.getInstance());
         		et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());	 
        	 }
        	 break;
		default:
			break;
		}
	}
	private void validateAndSubmit() {
		String password_old = et_password_old.getText().toString();
		String new_password=et_new_password.getText().toString();
		String new_password_config=et_new_password_config.getText().toString();
		// The rules run in this order: all three fields non-empty, confirmation equal to the new
		// password, new password length from 6 to 16 inclusive, new password different from the
		// old one. Example: old "abc123", new "abc", confirm "abc" passes the equality check but
		// stops at the length check, since 3 < 6.
		if(TextUtils.isEmpty(password_old)){
			ToastUtil.showShort("请输入旧密码");
		}
		else if(TextUtils.isEmpty(new_password)){
			ToastUtil.showShort("请输入新密码");
		}
		else if(TextUtils.isEmpty(new_password_config)){
			ToastUtil.showShort("请再次输入新密码");
		}else if(!new_password_config.equals(new_password)){
			ToastUtil.showShort("两次输入密码不一致");
		}else if(new_password.length()<6){
			ToastUtil.showShort("输入的密码长度必须大于6位");
		}else if(new_password.length()>16){
			ToastUtil.showShort("输入的密码长度必须小于16位");
		}else if(new_password.equals(password_old)){
			ToastUtil.showShort("旧密码不能与原密码相同");
		}else{
			changePassword(password_old, new_password);
		}
	}
	
	//修改密码
	private void changePassword(final String old_password,final String newPassword){
		 // The dialog is final so the anonymous task can close it when the result arrives.
		 final LoadingDialog dialog = LoadingDialog.show(this, "正在修改请稍后");
		 new AsyncTask<Void, Void, BaseModel>() {
				@Override
				protected com.lantalor.metalsrecycling.api.model.BaseModel doInBackground(
						Void... arg0) {
					return requestChange();
				}

				@Override
				protected void onPostExecute(
						com.lantalor.metalsrecycling.api.model.BaseModel result) {
					super.onPostExecute(result);
					onChangeResult(result);
				}
				protected BaseModel requestChange() {
					BaseModel baseModel = UserApi.changePassword(old_password, newPassword);
					return baseModel;
				}

				// This runs on the main thread from onPostExecute. The dialog is cancelled first,
				// so it closes on success and on failure alike. A null result leaves the screen
				// open and shows no toast.
				protected void onChangeResult(BaseModel result) {
					if(dialog!=null){
						dialog.cancel();
					}
					if (result != null) {
						result.isAgain();
					}
					if (result != null) {
						com.common.log.Logger.log("test","EditPasswrod = "+result.getStatus());
						if(result.isSuccess()){
							ToastUtil.showShort("修改密码成功");
							finish();
						}else{
							ToastUtil.showShort(result.getErrorMsg());
						}
					}
			
				}
			}.execute();
		
	}
}
