/*
 * Stand-in for com.tencent.mm.opensdk.modelpay.PayResp of the WeChat open SDK, which is not on the
 * build path: the answer to a PayReq (command type 5), which WXPayEntryActivity reads.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return 5;
    }
}
