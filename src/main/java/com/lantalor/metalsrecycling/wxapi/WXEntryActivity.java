/*
 * Receives WeChat SDK callbacks for login. An auth response with an OK code carries a code, which
 * is exchanged over HTTP for an access token and openid; both are saved to user preferences. A
 * second request then fetches the profile, saves the nickname and avatar URL, and posts the avatar
 * URL on the event bus. Denied, cancelled and other results show a toast and close the activity.
 */
package com.lantalor.metalsrecycling.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.value.StringHolder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.net.URLEncoder;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

	private IWXAPI wxApi;
	private BaseResp authResp = null;
	private String appId = "YOUR_WECHAT_APP_ID";
	private String tokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
	private String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
	private String appSecret = "YOUR_WECHAT_APP_SECRET";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注册到微信
		wxApi = WXAPIFactory.createWXAPI(this, appId, false);
		// Hands the launching intent to the SDK, which then calls onReq or onResp on this handler.
		wxApi.handleIntent(getIntent(), this);

	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		switch (baseResp.getType()) {
			case 1:
				// 微信授权返回
				handleAuthResp(baseResp);
				break;
			default:
				break;
		}

	}

	private void handleAuthResp(BaseResp baseResp) {
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				// 用户拒绝授权
				Toast.makeText(this, "授权被拒绝", Toast.LENGTH_LONG).show();
				finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				// 用户取消授权
				Toast.makeText(this, "授权取消", Toast.LENGTH_LONG).show();
				finish();
				break;
			case BaseResp.ErrCode.ERR_OK:
				// The cast relies on the response being an auth response, which onResp ensures
				// through its type check.
				String code = ((SendAuth.Resp) baseResp).code;
				String tokenUrlStr = buildTokenUrl(code);
				AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
				// The request is asynchronous, so finish runs right after it is sent, before the
				// callbacks below.
				asyncHttpClient.post(tokenUrlStr, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject
							response) {
						super.onSuccess(statusCode, headers, response);
						try {
							if (!response.equals("")) {
								// getString throws if a key is absent, as in an error reply, and
								// the catch turns that into a failure toast.
								String tokenAccess = response.getString("access_token");
								String openId = response.getString("openid");
								String userUrlStr = buildUserInfoUrl(tokenAccess, openId);

								UserPreferences.saveToken(openId);
								UserPreferences.saveAccessToken(tokenAccess);

								// The profile request is made only after both values are saved.
								fetchUserInfo(userUrlStr);
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.showOnUiThread(WXEntryActivity.this, "获取信息失败，请重试");
						}
					}
				});
				finish();
				break;
			default:
				Toast.makeText(this, "授权返回", Toast.LENGTH_LONG).show();
				finish();
				break;
		}
	}

	private void fetchUserInfo(String userUrlStr) {
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.get(userUrlStr, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject
					response) {
				super.onSuccess(statusCode, headers, response);
				// Any reply whose text contains 40001 is treated as a failure, and nothing is
				// saved.
				if (response.toString().indexOf("40001") != -1) {
					ToastUtil.showOnUiThread(WXEntryActivity.this, "获取信息失败，请重试");
				} else {
					try {
						System.out.println("获取用户信息:" + response);
						if (!response.equals("")) {
							String openid = response.getString("openid");
							String nickname = response.getString("nickname");
							String headimgurl = response.getString("headimgurl");

							// 若用户修改头像或用户名,以微信为主
							UserPreferences.setUserPicPath(headimgurl);
							UserPreferences.saveUserName(nickname);
							// Subscribers get only the avatar URL; the nickname is available from
							// the saved preferences.
							EventBus.getDefault().post(new StringHolder(headimgurl));

						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.showOnUiThread(WXEntryActivity.this, "获取信息失败，请重试");
					}
				}
			}

		});
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the new intent before it is handled and the
		// activity closes.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
		finish();
	}

	/**
	 * code换取access_token.
	 */
	private String buildTokenUrl(String code) {
		// Replaces each placeholder with its URL-encoded value and stores the result back in the
		// tokenUrl field.
		tokenUrl = tokenUrl.replace("APPID", urlEncode(appId));
		tokenUrl = tokenUrl.replace("SECRET", urlEncode(appSecret));
		tokenUrl = tokenUrl.replace("CODE", urlEncode(code));

		return tokenUrl;
	}

	/**
	 * 根据access_token和openid获取用户信息.
	 *
	 * @param token 微信access_token
	 * @param openId 微信Openid
	 */
	private String buildUserInfoUrl(String token, String openId) {
		// Same placeholder replacement as the token URL, with the result written back into
		// userInfoUrl.
		userInfoUrl = userInfoUrl.replace("ACCESS_TOKEN", urlEncode(token));
		userInfoUrl = userInfoUrl.replace("OPENID", urlEncode(openId));

		return userInfoUrl;
	}

	/**
	 * Encodes as UTF-8 form data. If an exception is thrown, the raw string is returned unchanged.
	 */
	private String urlEncode(String str) {
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

}
