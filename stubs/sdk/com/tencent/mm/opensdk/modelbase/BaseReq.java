/*
 * Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq of the WeChat open SDK, which is not on the
 * build path: a request the app sends to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** The command type: 1 sign-in (SendAuth), 5 payment (PayReq). */
    public abstract int getType();
}
