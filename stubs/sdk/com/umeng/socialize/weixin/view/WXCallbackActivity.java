/*
 * Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity of the Umeng share SDK, which is
 * not on the build path: the plain Activity that the app's WeChat screens (<package>.wxapi.
 * WXEntryActivity / WXPayEntryActivity) extend. It hands nothing to the WeChat API itself: each
 * subclass passes its opening intent to IWXAPI.handleIntent, which delivers any answer waiting there
 * (see the WXAPIFactory stand-in) to its onResp. onReq and onResp close the screen unless a subclass
 * overrides them.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
