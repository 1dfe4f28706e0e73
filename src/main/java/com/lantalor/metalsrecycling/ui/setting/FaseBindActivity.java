/*
 * Logs in with a user name and password while passing along bind data. onCreate reads the
 * bindType, userName and base64 extras from the launching intent. attemptLogin later sends them
 * with the typed credentials through UserApi.loginWithUserName on a background thread. On success
 * the token, user, picture path, login type and auto-login flag are saved to UserPreferences, then
 * the home tab opens and this screen finishes. On failure a toast shows the server's message or a
 * fixed one. The forgot link opens the SMS register screen with type 1.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.RegisterInfo;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;

public class FaseBindActivity extends BaseActivity {
	@Bind(R.id.et_login) public EditText etLogin;
	@Bind(R.id.et_password) public EditText etPassword;
	@Bind(R.id.btn_fast_bind_login) public Button btn_fast_bind_login;
	/**
	 * These come from the intent in onCreate and are passed unchanged to the bind request.
	 * bindType defaults to 0 when the intent lacks that extra, and the two strings are null in
	 * that case.
	 */
	private int  bindType;
	private String userName;
	private String base64Data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_bind_login);
		setHeaderTitle(R.string.quick_bind);
		bindType=getIntent().getIntExtra("bindType", 0);
		userName=getIntent().getStringExtra("userName");
		base64Data=getIntent().getStringExtra("base64");
		initViews();
	}
	private void initViews() {
	}
	@OnClick({R.id.btn_fast_bind_login,R.id.tv_forget})
	public void OnClick(View view){
		switch (view.getId()) {
			case R.id.btn_fast_bind_login:
				attemptLogin();
			break;
			case R.id.tv_forget:
				ActivityNavigator.openRegisterBySmsType(this, 1);
				break;
		}
	}
	private void attemptLogin() {
		final String loginName = etLogin.getText().toString();
		final String password = etPassword.getText().toString();
		// Both fields only need to be non-empty. The returns keep the request from starting and
		// leave the typed text in place.
		if (TextUtils.isEmpty(loginName)) {
			ToastUtil.showShort("请输入用户名");
			return;
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil.showShort("请输入密码");
			return;
		} else {
			// loginName and password are final so the anonymous task can read them on its
			// background thread.
			final LoadingDialog dialog = LoadingDialog.show(this,R.string.common_loading);
			new AsyncTask<Void, Void, RegisterInfo>() {
				@Override
				protected RegisterInfo doInBackground(Void... params) {
					return requestBind();
				}
				@Override
				protected void onPostExecute(RegisterInfo result) {
					super.onPostExecute(result);
					onBindResult(result);
				}
				protected RegisterInfo requestBind() {
					return UserApi.loginWithUserName(loginName,password,bindType,userName,base64Data);
				}
				// Runs on the main thread after the request. The dialog is closed first, and the
				// user data is saved before the home tab opens, so the next screen can read it.
				protected void onBindResult(RegisterInfo info) {
					if(dialog!=null){
						dialog.cancel();
					}
					if (info != null) {
						if (info.isSuccess()) {
							ToastUtil.showShort("绑定成功");
							DebugLog.info("Login---" + loginName);
							// 保存到本地
							UserPreferences.saveToken(info.getToken());
							UserPreferences.saveUser(info.getData());
		                    // A missing picture object and an empty path both store an empty path,
		                    // so any path stored earlier is overwritten.
		                    if(info.getData().getUserPic()!=null) {
		                    	if(info.getData().getUserPic().getPicPath()!=null&&info.getData().getUserPic().getPicPath().length()>0) {	
		                    		UserPreferences.setUserPicPath(info.getData().getUserPic().getPicPath());	
		                    	}else {
			                     	UserPreferences.setUserPicPath("");	                    		
		                    	}
		                    }else {
		                    	UserPreferences.setUserPicPath("");
		                    }
							UserPreferences.saveLoginType(String.valueOf(1));
							UserPreferences.saveAutoLogin(true);
							ActivityNavigator.openHomeTab(FaseBindActivity.this);
							finish();
						} else {
							ToastUtil.showShort(info.errorMsg);
						}
					} else {
						ToastUtil.showShort("绑定失败,请稍后再试!");
					}
				}
			}.execute();
		}
	}
}
