/*
 * Collects a phone number, asks the server to send an SMS verification code, and checks the code
 * the user types against the code returned in that reply before moving on. The smsType extra
 * (default 0) sets the header, which other extras are read, and where a matching code leads: a
 * details screen for registration or an employee account, a phone-number change request, or the
 * forgot-password screen. sendSmsCode has to return data before a commit can pass, because it
 * fills smsData, which onClick needs. After a send with status 1, a Handler countdown disables the
 * send button for 60 seconds.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.RegisterDateModel;
import com.lantalor.metalsrecycling.api.model.SmsModel;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.TextChecks;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Stays null until a send reply carries data; a commit is refused while it is null, and later
	 * sends overwrite it.
	 */
	private RegisterDateModel smsData=null;
	/**
	 * Set back to 60 on each send with status 1, then lowered by one per tick in startCountdown.
	 */
	private int countdown=60;//倒计时60秒等待
	/**
	 * Types 2 and 3 are also handled. Any other value gets no header title and, once the code
	 * matches, goes to the forgot-password screen.
	 */
	private  int smsType;//0注册 1忘记密码 5添加员工账号 10修改手机号码

	public EditText phoneEdit;

	public Button commitButton;
	
	/**
	 * Despite its name, this field holds the typed verification code, which is compared with
	 * smsData's auth code; initViews caps it at 11 characters.
	 */
	private EditText passwordEdit;
	private TextView sendCodeView;
	/**
	 * Set only for smsType 2 or 3 and passed unchanged to the details screen.
	 */
	String userName,base64;
	/**
	 * The current number, set only for smsType 10; a commit with the same number is rejected.
	 */
	String tel;
	private String rowKey;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
		
		Intent intent = getIntent();
		smsType = intent.getIntExtra("smsType", 0);
		
		if (smsType == 0){
			setHeaderTitle(R.string.bt_register);
		}else if (smsType == 1){
			 setHeaderTitle(R.string.forget_passward);
			 phoneEdit.setHint("请输入手机号码");
		}else if (smsType ==5){
			setHeaderTitle("添加员工账号");
			rowKey = intent.getStringExtra("rowkey");
		}else if (smsType ==2 || smsType == 3 ){
			setHeaderTitle(R.string.bt_register);
			//存储输入的用户名
			userName = getIntent().getStringExtra("userName");
			base64 = getIntent().getStringExtra("base64");
		}else if (smsType ==10 ){
			tel = getIntent().getStringExtra("tel");
			setHeaderTitle("修改手机号码");
			// Caps input at 11 characters, the exact length onClick and sendSmsCode require.
			phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		}
	}

	private void initViews() {
		sendCodeView = (TextView) findViewById(R.id.bt_code_send);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		commitButton=(Button)findViewById(R.id.btn_commit);
		passwordEdit=(EditText)findViewById(R.id.et_password);
		passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

		sendCodeView.setOnClickListener(this);
		commitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_code_send:
			sendSmsCode();
			break;
		case R.id.btn_commit:
			// The checks run in order and stop at the first failure: not empty, exactly 11
			// characters, different from tel, a code sent, a non-empty server code, a typed code,
			// and an exact string match.
			String strPhone = phoneEdit.getText().toString();
			if(TextChecks.isEmpty(strPhone)){
				ToastUtil.showShort("请输入11位手机号码");
			}else{
				
				if(strPhone.length() != 11){
					ToastUtil.showShort("请输入11位手机号码");
					return;
				}
				
				//手机号码验证
				if(tel !=null && tel.length() >0 && tel.equals(phoneEdit.getText().toString())){
					ToastUtil.showShort("修改的手机号码不能与原手机号码相同");
					return;
				}
					if(smsData == null){
						ToastUtil.showShort("请发送验证码");
						return;
					}
					
					String strValidate = smsData.getAuthCode();
					if(TextUtils.isEmpty(strValidate)){
						// An empty code from the server ends the commit with no message to the
						// user.
						return;
					}
					
					String etValidate = passwordEdit.getText().toString();
					Log.i("test", " validate code entered");
					
					if(!TextUtils.isEmpty(etValidate)){
						
						if(strValidate.equals(etValidate)){
							//跳转到下一个界面
							if (smsType == 0){
								ActivityNavigator.openRegisterDetails(this,phoneEdit.getText().toString(), strValidate,1);
							}else if (smsType ==2){
								ActivityNavigator.openRegisterDetailsWithUser(this,phoneEdit.getText().toString(), strValidate,2,userName,base64);
							}else if (smsType ==3 ){
								ActivityNavigator.openRegisterDetailsWithUser(this,phoneEdit.getText().toString(), strValidate,3,userName,base64);
							}else  if( smsType ==5){
								ActivityNavigator.openRegisterDetailsWithRowkey(this,phoneEdit.getText().toString(), strValidate,5,rowKey);
								// Only the employee-account path closes this screen after
								// navigating; the other paths leave it on the back stack.
								finish();
							}else if (smsType == 10){
								changePhone(phoneEdit.getText().toString());
							}else{
								ActivityNavigator.openForgetPassword(this, phoneEdit.getText().toString(), strValidate);
							}
							
						}else{
							ToastUtil.showShort("验证码错误");
						}
						
					}else{
						ToastUtil.showShort("请输入验证码");
					}
			
			}
			break;
		default:
			break;
		}
		
	}
	/**
	 * 修改手机号
	 */
	public void changePhone(final String phone) {
		// The dialog opens on the UI thread before the task starts and is cancelled in
		// onPostExecute, so it covers the whole request.
		final LoadingDialog loadingDialog = LoadingDialog.show(this,
				R.string.common_loading);
		new AsyncTask<Void, Void, BaseModel>() {

			@Override
			protected BaseModel doInBackground(Void... params) {
				
				return requestChangePhone();
			}

			@Override
			protected void onPostExecute(BaseModel smsModel) {
				handleChangeResult(smsModel);
			}

			// Runs on the AsyncTask worker thread, called from doInBackground.
			protected BaseModel requestChangePhone(Void... params) {
				BaseModel result = null;
				
				result = UserApi.changeMobile(phone);
				
				return result;
			}

			protected void handleChangeResult(BaseModel result) {
				if (loadingDialog != null) {
					loadingDialog.cancel();
				}
				
				if (result != null) {
					result.isAgain();
				}
				if (result != null) {
					
					
					int status = Integer.valueOf( result.getStatus());
					Log.i("test", " status"+status);
					
					// Status 1 means the change succeeded. Auto login is turned off, preferences
					// are cleared and login opens, so the next login must use the new number.
					if (status == 1) {
						
						ToastUtil.showShort("请使用新的手机号码登录");
						UserPreferences.saveAutoLogin(false);
						UserPreferences.clearPreferences();
						
						ActivityNavigator.openLoginForResult(RegisterActivity.this, 0);
					} else {
						
						
						ToastUtil.showShort(result.errorMsg);
						
					}
				} else {
					
					ToastUtil.showShort("修改手机号码失败");

				}
			}
		}.execute();
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void sendSmsCode() {
		// Declared final so the background task sends the number as it was when the button was
		// tapped, even if the field is edited while the request runs.
		final String phone = phoneEdit.getText().toString();
		if(TextChecks.isEmpty(phone)){
			ToastUtil.showShort("请输入11位手机号码");
		}else{
			
			if(phone.length() != 11){
				ToastUtil.showShort("请输入11位手机号码");
				return;
			}
				final LoadingDialog loadingDialog = LoadingDialog.show(this,
						R.string.common_loading);
				new AsyncTask<Void, Void, SmsModel>() {

					@Override
					protected SmsModel doInBackground(Void... params) {
						
						return requestSms();
					}

					@Override
					protected void onPostExecute(SmsModel smsModel) {
						handleSmsResult(smsModel);
					}

					protected SmsModel requestSms(Void... params) {
						SmsModel result = null;
						
						result = UserApi.sendVerificationCode(phone);
						
						return result;
					}

					protected void handleSmsResult(SmsModel result) {
						if (loadingDialog != null) {
							loadingDialog.cancel();
						}
						
						if (result != null) {
							result.isAgain();
						}
						if (result != null) {
							
							
							int status = Integer.valueOf( result.getStatus());
							Log.i("test", " status"+status);
							// Stored whatever the status is, so a reply whose status is not 1 can
							// still supply a code for a commit to compare.
							smsData = result.getData();
							if (smsData != null) {
								UserPreferences.saveAuthCode(smsData.getAuthCode());
							}
							Log.i("tset", "验证码已获取");
							// The countdown starts only for status 1; other statuses leave the
							// button enabled for another try.
							if (status == 1) {
								
								countdown = 60;
								startCountdown(0);
								
							} 
							// The server message is shown for both success and failure replies.
							ToastUtil.showShort(result.getErrorMsg());
						} else {
							
							ToastUtil.showShort("验证码发送失败");
						}
					}
				}.execute();
		
		}
	}
	
	
	/**
	 * Built during construction on the main thread, so the runnables it runs can touch the views.
	 */
	private Handler handler = new Handler();
	/**
	 * Each tick shows countdown, then lowers it and posts itself again after 1000 ms. Starting
	 * from 60 with delay 0, the text runs 60, 59, ... 1, and at 0 the button is enabled again and
	 * its label restored, about 60 seconds later.
	 */
	public void startCountdown(long delayMillis) {
		sendCodeView.setEnabled(false);
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Stops the chain of ticks if the view reference is gone.
				if (sendCodeView == null)
					return;
				sendCodeView.setText("还剩余"+countdown+"秒");
				if (countdown <=0) {
					sendCodeView.setEnabled(true);
					sendCodeView.setText(R.string.register_send);
				} else {
					countdown--;
					startCountdown(1000);
				}
			}
		}, delayMillis);
	}

}
