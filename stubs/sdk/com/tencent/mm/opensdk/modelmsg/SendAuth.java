/*
 * Stand-in for com.tencent.mm.opensdk.modelmsg.SendAuth of the WeChat open SDK, which is not on the
 * build path: the sign-in request and its answer (command type 1).
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return 1;
        }
    }

    public static class Resp extends BaseResp {
        /** The authorisation code; set only on success. */
        public String code;

        @Override
        public int getType() {
            return 1;
        }
    }
}
