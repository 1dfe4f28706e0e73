/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK, which is not on the build path. No
 * payment can be made here: pay answers at once "cancelled by the user" (resultStatus 6001), in the
 * SDK's result form "resultStatus={..};memo={..};result={..}" that api/pay/PayResult parses.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return CANCELLED;
    }
}
