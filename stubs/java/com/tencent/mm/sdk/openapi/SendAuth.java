// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, before the opensdk package), a
// plain stand-in: the WeChat app is never installed here, so no request is sent and no answer comes.
// A sign-in request.
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
