// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, before the opensdk package), a
// plain stand-in: the WeChat app is never installed here, so no request is sent and no answer comes.
// Receives WeChat's answers; since none ever comes here, it declares no callback.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
}
