/*
 * Second step of registration. It reads the phone number, the verified code and a type from the
 * intent, checks the two password fields, and sends one of three requests depending on loginType.
 * Type 5 adds an employee account on a plain thread and reports back through a Handler message;
 * types 2 and 3 register with a user name and base64 value; any other type does a plain
 * registration. A successful registration saves the token, type, data and auto login, then opens
 * the home tab.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.ApiClient;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.RegisterInfo;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

/**
 * 注册界面
 */
public class RegisterDetailsActivity extends BaseActivity {
	/**
	 * Read from the intent with a default of 0; it chooses the request in validateAndRegister and
	 * is also sent to and saved after registration.
	 */
	private int loginType;//5添加员工账号
	/**
	 * The code checked on the previous screen, sent with the registration.
	 */
	private  String validateCode;
	private String mobileTel;
	@Bind(R.id.et_register_name)
	public EditText etRegisterName;
	@Bind(R.id.et_password)
	public EditText etPassword;
	@Bind(R.id.et_confirm_pass)
	public EditText etConfirmPass;
	@Bind(R.id.et_edit_company)
	public EditText etEditCompany;
	@Bind(R.id.et_edit_company_address)
	public EditText etEditCompanyAddress;
	@Bind(R.id.check_show)
	public CheckBox check_show;
	@Bind(R.id.layout_footer)
	public View layout_footer;
	
	
	/**
	 * Set only when loginType is 5 and sent as rowkeyCompany.
	 */
	private String rowKey;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_next_register);
		setHeaderTitle(R.string.bt_register);
		readIntent();
		
	}
	/**
	 * Set only for loginType 2 or 3 and passed to registerCompany as account and password.
	 */
	private String userName,base64;
	/**
	 * Extras are read by these exact keys. A missing string becomes null, and a missing loginType
	 * becomes 0, which leads to a plain registration.
	 */
	private void readIntent() {
		Intent intent = getIntent();
		mobileTel = intent.getStringExtra("mobileTel");
		validateCode = intent.getStringExtra("strValidate");
		loginType = intent.getIntExtra("loginType", 0);
		
		if (loginType == 5){	
			rowKey = intent.getStringExtra("rowkey");
			setHeaderTitle("添加员工账号");
		}else if(loginType == 3 || loginType == 2){
			userName = intent.getStringExtra("userName");
			base64 = intent.getStringExtra("base64");
			
		}
	}

	@OnClick({ R.id.btn_commit ,R.id.check_show})
	public void onClick(View view) {
		switch (view.getId()) {
		// Switches both password fields together between visible text and masked text.
		case R.id.check_show:
			if (check_show.isChecked()) {
				etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				etConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
				etConfirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			break;
		case R.id.btn_commit:
			String strName = etRegisterName.getText().toString();
			String strPassward = etPassword.getText().toString();
			String strConfirmPass = etConfirmPass.getText().toString();
			String strCompant = etEditCompany.getText().toString();
			String strAddress = etEditCompanyAddress.getText().toString();
			
			validateAndRegister(strName,strPassward,strConfirmPass,strCompant,strAddress);
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * The checks run in order and show only the first failure. Lengths from 6 to 16 pass: 5 is
	 * rejected as too short, 6 and 16 pass, and 17 is rejected as too long.
	 */
	private void validateAndRegister(String strName,String strPassward,String strConfirmPass,String strCompant,String strAddress) {
			Logger.log("test", "strPassward length "+strPassward.length());
			if(TextUtils.isEmpty(strPassward)){
				
				ToastUtil.showShort("请输入密码");
			
			}else if(TextUtils.isEmpty(strConfirmPass)){
				
				ToastUtil.showShort("请输入确认密码");
				
			}else if(!strPassward.equals(strConfirmPass)){
				ToastUtil.showShort("两次密码输入不一致");
			
			} else if(strPassward.length()<6){
				ToastUtil.showShort("输入的密码长度必须大于6位");
				
			} else if(strPassward.length()>16){
				ToastUtil.showShort("输入的密码长度必须小于16位");
				
			}
			else {
				
				if (loginType == 5){
					checkIsNull();
				}else if(loginType ==2 || loginType ==3){
					Logger.log("test", "userName "+userName);
					registerCompany(mobileTel, validateCode, strPassward,userName,base64);
				}else{
					
					register(mobileTel, validateCode, strPassward);
				}
				
			}
			
	}
	/**
	 * Created on the main thread, so its callback can safely finish the screen or show a toast
	 * after checkIsNull's worker thread posts to it. Only what == 1 is handled.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
				Log.d("JCC", "handleMessage: ***********");
				// The screen closes only when the server has added the employee.
				BaseModel added = (BaseModel) msg.obj;
				if (added != null && added.isSuccess()) {
					finish();
				} else {
					// A null model, from an HTTP error or a failed parse, shows a generic failure
					// message; otherwise the server's error message is shown.
					ToastUtil.showShort(added == null ? "添加失败" : added.getErrorMsg());
				}
			}
			return false;
		}
	});
	
	
    //添加员工账号
    private void checkIsNull() {
        // Runs the employee-add request on its own thread because requestSync blocks until the
        // response arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
            	
            	String strPassward = etPassword.getText().toString();
            	String token = UserPreferences.getToken();
            	
                RequestParams params=new RequestParams();
                params.addBodyParameter("token",token);
                params.addBodyParameter("mobileTel",mobileTel);
                params.addBodyParameter("loginPwd",strPassward);
                params.addBodyParameter("rowkeyCompany",rowKey);
                Log.d("JCC", "checkIsNull: mobileTel=" + mobileTel + " rowkey=" + rowKey);
                BaseModel added = null;
                try {
                    String result =  ApiClient.requestSync("UserManage/Employee_add", params);
                    Log.d("JCC", "checkIsNull: 增加员工返回信息" + result);
                    // The raw response text is parsed into a BaseModel, whose isSuccess decides
                    // whether the Handler closes the screen.
                    added = JSON.parseObject(result, BaseModel.class);
                } catch (HttpException e) {

                    e.printStackTrace();
                } finally {
                	
                    // Sent in finally, so the Handler always receives either a parsed model or
                    // null, even when the request or the parse throws.
                    handler.sendMessage(handler.obtainMessage(1, added));
                }
            }
        }).start();
    }
    

	/**
	 * account and password receive the userName and base64 values from the intent, not the
	 * password typed on this screen.
	 */
	public void registerCompany(final String strPhone, final String 	strValidate, final String strPassward,final String account,final String password) {
		final LoadingDialog loadingDialog = LoadingDialog.show(this,
				R.string.common_register);
		new AsyncTask<Void, Void, RegisterInfo>() {

			@Override
			protected RegisterInfo doInBackground(Void... params) {

				return requestRegister();
			}

			@Override
			protected void onPostExecute(RegisterInfo userInfo) {
				handleRegisterResult(userInfo);
			}

			protected RegisterInfo requestRegister(Void... params) {
				RegisterInfo result = null;

				result = UserApi.registerWithUserName(strPhone, strValidate, strPassward,loginType,account,password);

				return result;
			}

			protected void handleRegisterResult(RegisterInfo result) {
				if (loadingDialog != null) {
					loadingDialog.cancel();
				}

				if (result != null) {
					result.isAgain();
				}
				if (result != null) {

					// On success the session is stored and auto login is enabled before home
					// opens; finish removes this screen from the back stack.
					if (result.isSuccess()) {

						ToastUtil.showShort("注册成功");
						UserPreferences.saveToken(result.getToken());
						UserPreferences.saveLoginType(String.valueOf(loginType));
						UserPreferences.saveRegister(result.getData());
						UserPreferences.saveAutoLogin(true);

						ActivityNavigator.openHomeTab(RegisterDetailsActivity.this);
						finish();
					} else {

						ToastUtil.showShort(result.getErrorMsg());

					}
				} else {

					ToastUtil.showShort("注册失败");

				}
			}
		}.execute();
	}

	/**
	 * Same flow as registerCompany, but without the user name and base64 values, for any type
	 * other than 2, 3 or 5.
	 */
	public void register(final String strPhone, final String validateCode, final String strPassward) {
		final LoadingDialog loadingDialog = LoadingDialog.show(this,
				R.string.common_register);
		new AsyncTask<Void, Void, RegisterInfo>() {

			@Override
			protected RegisterInfo doInBackground(Void... params) {

				return requestRegister();
			}

			@Override
			protected void onPostExecute(RegisterInfo userInfo) {
				handleRegisterResult(userInfo);
			}

			protected RegisterInfo requestRegister(Void... params) {
				RegisterInfo result = null;

				result = UserApi.register(strPhone, validateCode, strPassward,loginType);

				return result;
			}

			protected void handleRegisterResult(RegisterInfo result) {
				if (loadingDialog != null) {
					loadingDialog.cancel();
				}

				if (result != null) {
					result.isAgain();
				}
				if (result != null) {

					if (result.isSuccess()) {

						ToastUtil.showShort("注册成功");
						UserPreferences.saveToken(result.getToken());
						UserPreferences.saveLoginType(String.valueOf(loginType));
						UserPreferences.saveRegister(result.getData());
						UserPreferences.saveAutoLogin(true);

						ActivityNavigator.openHomeTab(RegisterDetailsActivity.this);
						finish();
					} else {

						ToastUtil.showShort(result.getErrorMsg());

					}
				} else {

					ToastUtil.showShort("注册失败");

				}
			}
		}.execute();
	}

}
