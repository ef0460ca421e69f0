// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, before the opensdk package), a
// plain stand-in: the WeChat app is never installed here, so no request is sent and no answer comes.
// A request to the WeChat app.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

    /** Ties WeChat's answer to this request. */
    public String transaction;
}
