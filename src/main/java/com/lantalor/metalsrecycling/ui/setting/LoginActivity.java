/*
 * Runs the login screen with two routes: an account and password form posted through
 * UserApi.login, and QQ or WeChat OAuth through UMShareAPI, whose profile is stored in
 * UserPreferences and then sent to the server through UserApi.otherAuthorization. A successful
 * login saves the token, the login type and the auto-login flag. It then opens the mine tab,
 * unless the launching intent carried a nonzero "back" extra, in which case it only returns result
 * code 100. Third-party responses are parsed into LoginInfo and passed through handleLoginInfo,
 * which can also route to the bind screen. All flows share the loadingDialog field, and loginType
 * must be set by the click handler before an OAuth flow starts because later steps read it.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.LoginInfo;
import com.lantalor.metalsrecycling.api.model.RegisterInfo;
import com.lantalor.metalsrecycling.api.request.ResultCallback;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DebugLog;
import com.lantalor.metalsrecycling.utils.TextChecks;
import com.lantalor.metalsrecycling.value.StringHolder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing ResultCallback lets the activity itself be handed to UserApi.otherAuthorization,
 * both from onActivityResult and after a third-party profile arrives.
 */
public class LoginActivity extends BaseActivity implements ResultCallback {

    @Bind(R.id.et_login)
    public EditText etLogin;
    @Bind(R.id.et_password)
    public EditText etPassword;
    @Bind(R.id.btn_login)
    public TextView btnLogin;
    @Bind(R.id.btn_register)
    public TextView btnRegister;
    /**
     * Holds the loading dialog shown most recently; each flow overwrites it, so cancel calls act
     * on the latest dialog.
     */
    private LoadingDialog loadingDialog;

    //1:手机，2:qq,3微信
    private int loginType = 0;
    /**
     * Read from the intent extra "back" in onCreate. A value of 0 makes a successful login open
     * the mine tab; any other value only sets result 100 and finishes, so the caller regains
     * control.
     */
    private int backFlag = 0;
    private String tempText;
    private String tempValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        backFlag = getIntent().getIntExtra("back", 0);
        // The device id is stored before any login request can start from this screen.
        UserPreferences.saveDeviceId(LoginActivity.this);
        // Pairs with the unregister in onDestroy: without registering, onMessageEvent never fires,
        // and without the unregister the bus would keep the finished activity as a subscriber.
        registerBus();
    }

    private void registerBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Any StringHolder posted to the default EventBus while this activity is registered starts a
     * type 3 third-party login.
     */
    @Subscribe
    public void onMessageEvent(final StringHolder stringHolder) {
        loadingDialog = LoadingDialog.show(LoginActivity.this, "正在登陆请稍后");

        // An inline callback is used here instead of the activity: it cancels the dialog before
        // parsing, and the AsyncTask in requestLoginWithDialog also cancels the same dialog when
        // the background call returns. A JSON error, or an exception thrown inside
        // handleLoginInfo, shows the generic failure toast.
        requestLoginWithDialog(new ResultCallback() {
            @Override
            public void onResult(String result) {

                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                try {

                    LoginInfo loginInfo = JSON.parseObject(result, LoginInfo.class);
                    handleLoginInfo(loginInfo);
                } catch (Exception e) {
                    ToastUtil.showShort("登录失败,请稍后再试!");
                }
            }
        }, 3, loadingDialog);
        String message = "onEventMainThread收到了消息：" + stringHolder.getValue();

    }

    @Override
    protected void onDestroy() {
        // Cancelling a dialog that is still showing before the activity goes away keeps its window
        // from leaking.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        super.onDestroy();
        // Releases the UMShareAPI instance for this activity and stops further StringHolder events
        // from reaching it.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_forget, R.id.btn_login, R.id.btn_register, R.id.iv_login_wx, R.id.iv_login_qq, R.id.img_icon})
    public void OnClick(View view) {
        // tv_forget opens the SMS screen with type 1 and btn_register opens it with type 0.
        // img_icon is routed here but falls to default and does nothing.
        switch (view.getId()) {

            case R.id.tv_forget:
                openRegisterBySmsType(LoginActivity.this, 1);
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.btn_register:
                openRegisterBySmsType(LoginActivity.this, 0);
                break;
            case R.id.iv_login_wx:
                // loginType is assigned before OAuth starts because wechatAuthListener passes it
                // to requestLogin, and handleLoginInfo saves it and passes it to the bind screen.
                loginType = 3;
                loginWithWeChat();
                break;
            case R.id.iv_login_qq:
                loginType = 2;
                loginWithQQ();
                break;
            default:
                break;
        }

    }

    private void openRegisterBySmsType(LoginActivity activity, int type) {
        ActivityNavigator.openRegisterBySmsType(activity, type);
    }

    /**
     * The loading dialog stays up across the OAuth round trip; it is closed by the listener on
     * error or cancel, or replaced by requestLogin on success.
     */
    private void loginWithQQ() {
        loadingDialog = LoadingDialog.show(LoginActivity.this, R.string.common_loading);
        UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, qqAuthListener);
    }

    private void loginWithWeChat() {
        loadingDialog = LoadingDialog.show(LoginActivity.this, R.string.common_loading);
        UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, wechatAuthListener);

    }

    /**
     * Handles only the QQ authorization step; the profile that follows is handled by the listener
     * shared with WeChat.
     */
    private UMAuthListener qqAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            // The authorization map is not read. Instead the QQ platform info is requested with
            // wechatAuthListener as its listener, so the QQ profile takes the same
            // save-and-requestLogin path as WeChat while loginType is still 2.
            UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, wechatAuthListener);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }
    };
    /**
     * Receives both the WeChat authorization result and the QQ platform-info result, then turns
     * either one into a server login.
     */
    private UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            for (Map.Entry<String, String> entry : map.entrySet()) {
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
            }
            // Reads the keys name, access_token, iconurl and openid; a missing key yields null,
            // which is passed on as is. The openid is saved as the token until a successful server
            // login overwrites it with the server token in handleLoginInfo.
            String nickname = map.get("name");
            String mAccessToken = map.get("access_token");
            String mHeadImgUrl = map.get("iconurl");
            UserPreferences.saveToken(map.get("openid"));
            UserPreferences.saveUserName(nickname);
            UserPreferences.saveAccessToken(mAccessToken);
            UserPreferences.setUserPicPath(mHeadImgUrl);
            // requestLogin cancels the dialog shown by loginWithQQ or loginWithWeChat and shows a
            // new one. It passes this activity as the ResultCallback for
            // UserApi.otherAuthorization.
            requestLogin(LoginActivity.this, loginType);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI is needed for results returned from the QQ or WeChat
        // authorization screens to reach the auth listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Logger.log("test", "onActivityResult");
        // Request code 11101 with RESULT_OK but no data intent only adds a toast; the forwarding
        // above has already run.
        if (requestCode == 11101 && resultCode == RESULT_OK && data == null) {
            Toast.makeText(getApplicationContext(), "返回数据为空", Toast.LENGTH_LONG).show();
        }
        // A result code of 3 from a launched screen starts a type 3 login, using the nickname and
        // picture already held in UserPreferences and this activity as the ResultCallback.
        if (resultCode == 3) {
            ToastUtil.showShort("nickname " + UserPreferences.getUserName() + " headimgurl " + UserPreferences.getUserPicPath());

            loadingDialog = LoadingDialog.show(LoginActivity.this, R.string.common_loading);

            requestLoginWithDialog(LoginActivity.this, 3, loadingDialog);
        }
    }

    /**
     * Responses that TextChecks.isNotEmpty rejects are ignored with no toast. Any other text is
     * parsed as LoginInfo, and a parse error, or an exception raised while handling the result,
     * shows the generic failure toast.
     */
    @Override
    public void onResult(String result) {
        Logger.log("test", "checkIsLogin 判断qian ");
        if (TextChecks.isNotEmpty(result)) {
            try {

                LoginInfo loginInfo = JSON.parseObject(result, LoginInfo.class);
                handleLoginInfo(loginInfo);
            } catch (Exception e) {
                ToastUtil.showShort("登录失败,请稍后再试!");
            }
        }
    }

    /**
     * Status 1 with a user saves the session and leaves the screen. Status 1 with no data, or with
     * no user, opens the third-party bind screen with the current loginType. Any other status, or
     * a null object, shows the failure toast. For example, a WeChat response with status 1 whose
     * data has a null user calls openThirdBind(this, 3).
     */
    private void handleLoginInfo(LoginInfo loginInfo) {
        Logger.log("test", "checkIsLogin 判断");
        if (loginInfo != null) {

            if (loginInfo.getStatus()==1) {
                Logger.log("test", "checkIsLogin 判断2");
                if (loginInfo.getData() != null) {
                    Logger.log("test", "checkIsLogin 判断3");
                    if (loginInfo.getData().getUser() != null) {
                        Logger.log("test", "checkIsLogin 判断4");
                        //保存用户信息
                        UserPreferences.saveUserName(loginInfo.getData().getUser().getUsername());
                        // If reading the picture path throws, the exception reaches the caller's
                        // try block and becomes the failure toast, after the username has already
                        // been saved.
                        UserPreferences.setUserPicPath(loginInfo.getData().getUserPic().getPicPath());
                        UserPreferences.saveAutoLogin(true);
                        UserPreferences.saveToken(loginInfo.getToken());
                        // Stores loginType as its decimal string, such as "2" after the QQ button.
                        UserPreferences.saveLoginType(String.valueOf(loginType));
                        if (backFlag == 0) {
                            ActivityNavigator.openMineTab(LoginActivity.this);
                        }
                        // Result code 100 is set whatever backFlag is, so a screen that launched
                        // this one for a result can tell that the login succeeded.
                        setResult(100);
                        finish();
                    } else {
                        ActivityNavigator.openThirdBind(LoginActivity.this, loginType);
                    }

                } else {
                    ActivityNavigator.openThirdBind(LoginActivity.this, loginType);

                }
            } else {
                ToastUtil.showShort("登录失败,请稍后再试!");
            }
        } else {
            Log.i("test", " LogoData null");
            ToastUtil.showShort("登录失败,请稍后再试!");
        }
    }

    //请求服务器登陆，异步
    private void requestLogin(ResultCallback callback, final int type) {

        // Closing any dialog still showing keeps one dialog on screen, and it makes loadingDialog
        // refer to the new one handed to the task.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        loadingDialog = LoadingDialog.show(this, R.string.common_loading);
        requestLoginWithDialog(callback, type, loadingDialog);
    }
    /**
     * Runs UserApi.otherAuthorization off the main thread with the given type and callback. The
     * LoginInfo it returns is not inspected, and onPostExecute only cancels the dialog, so any
     * handling of the response has to come through the callback.
     */
    private void requestLoginWithDialog(ResultCallback callback, final int type, final LoadingDialog dialog) {

        new AsyncTask<Void, Void, LoginInfo>() {
            @Override
            protected LoginInfo doInBackground(Void... params) {
                return fetchLoginInfo();
            }

            @Override
            protected void onPostExecute(LoginInfo loginResult) {
                onLoginFetched(loginResult);
            }

            protected LoginInfo fetchLoginInfo() {
                return UserApi.otherAuthorization(type, callback);

            }

            protected void onLoginFetched(LoginInfo result) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        }.execute();
    }

    /**
     * Saved credentials are checked first. If both fields match the stored LOGINNAME and LOGINPWD,
     * the user is logged in without a network call, and the mine tab opens whatever backFlag is,
     * with no result code set. Empty fields are rejected, and the server asked, only when that
     * match fails.
     */
    private void doLogin() {
        final String account = etLogin.getText().toString();
        final String password = etPassword.getText().toString();
        if (account.equals(UserPreferences.getString("LOGINNAME")) && password.equals(UserPreferences.getString("LOGINPWD"))) {
            DebugLog.info("Login---" + UserPreferences.getString("LOGINNAME"));
            UserPreferences.getInstance();
            UserPreferences.saveAutoLogin(true);
            ActivityNavigator.openMineTab(LoginActivity.this);
            this.finish();

        } else {
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showShort("请输入用户名");
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.showShort("请输入密码");
            } else {

                // The server login passes 1 as its third argument, and a successful result stores
                // login type "1", the phone entry in the loginType comment.
                loadingDialog = LoadingDialog.show(this, R.string.common_loading);
                new AsyncTask<Void, Void, RegisterInfo>() {
                    @Override
                    protected RegisterInfo doInBackground(Void... params) {
                        return fetchRegisterInfo();
                    }

                    @Override
                    protected void onPostExecute(RegisterInfo loginResult) {
                        onRegisterFetched(loginResult);
                    }

                    protected RegisterInfo fetchRegisterInfo() {
                        return UserApi.login(account, password, 1);

                    }

                    // Runs on the main thread once the request returns. The dialog is cancelled
                    // first; then a null result shows the generic failure toast and an
                    // unsuccessful one shows the server's errorMsg.
                    protected void onRegisterFetched(RegisterInfo result) {
                        if (loadingDialog != null) {
                            loadingDialog.cancel();
                        }
                        if (this != null) {
                            if (result != null) {
                                boolean flag = result.isAgain();
                            }
                            if (result != null) {
                                if (result.isSuccess()) {
                                    ToastUtil.showShort("登录成功");
                                    DebugLog.info("Login---" + account + "pass" + account);
                                    // Registers the returned login name as the JPush alias. The
                                    // callback only logs when responseCode is 0, and the login
                                    // continues without waiting for it.
                                    JPushInterface.setAlias(LoginActivity.this, result.getData().getUser().getLoginname(), new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int responseCode, String alias, Set<String> tags) {

                                            if (responseCode == 0) {

                                                Logger.log("test", "别名设置成功" + result.getData().getUser().getLoginname());
                                            }
                                        }
                                    });

                                    UserPreferences.saveAutoLogin(true);
                                    UserPreferences.saveToken(result.getToken());
                                    UserPreferences.saveLoginType(String.valueOf(1));
                                    // Unlike the third-party path, the whole returned data object
                                    // is saved instead of a separate user name and picture path.
                                    UserPreferences.saveRegister(result.getData());

                                    if (backFlag == 0) {
                                        ActivityNavigator.openMineTab(LoginActivity.this);
                                    }
                                    setResult(100);
                                    LoginActivity.this.finish();
                                } else {
                                    ToastUtil.showShort(result.errorMsg);

                                }

                            } else {
                                ToastUtil.showShort("登录失败,请稍后再试!");

                            }
                        }

                    }
                }.execute();
            }
        }
    }
}
