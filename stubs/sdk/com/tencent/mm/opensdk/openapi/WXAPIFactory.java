/*
 * Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory of the WeChat open SDK, which is not on
 * the build path. There is no WeChat app here: isWXAppInstalled() is false. A request sent anyway
 * (sendReq) is answered "cancelled by the user": a SendAuth.Resp or PayResp with errCode
 * ERR_USER_CANCEL is kept, and the next handleIntent on any IWXAPI of the process (as when WeChat
 * opens the app's wxapi activities) delivers it once to the handler's onResp and returns true.
 * With no answer waiting, handleIntent delivers nothing and returns false.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    /** The answer WeChat would bring back; shared by every IWXAPI, as WeChat answers the app. */
    private static BaseResp pendingResp;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                BaseResp resp = req instanceof PayReq ? new PayResp() : new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                synchronized (WXAPIFactory.class) {
                    pendingResp = resp;
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp;
                synchronized (WXAPIFactory.class) {
                    resp = pendingResp;
                    pendingResp = null;
                }
                if (resp == null) {
                    return false;
                }
                handler.onResp(resp);
                return true;
            }
        };
    }
}
