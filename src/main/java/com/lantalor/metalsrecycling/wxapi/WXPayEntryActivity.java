/*
 * Receives WeChat SDK callbacks. For responses of type 5 it posts the error code as a string on
 * the event bus, and it closes the activity for every response.
 */
package com.lantalor.metalsrecycling.wxapi;

import android.os.Bundle;

import com.lantalor.metalsrecycling.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay);
		WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		if (baseResp.getType() == 5) {
			String result = "";
			// Codes 0, -1 and -2 become their own decimal text, and any other code posts an empty
			// string.
			switch (baseResp.errCode) {
				case 0:
					result = "0";
					break;
				case -1:
					result = "-1";
					break;
				case -2:
					result = "-2";
					break;
			}

			// Subscribers receive a plain String event.
			EventBus.getDefault().post(result);
		}

		finish();
	}
}
