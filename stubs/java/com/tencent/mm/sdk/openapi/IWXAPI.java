// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, before the opensdk package), a
// plain stand-in: the WeChat app is never installed here, so no request is sent and no answer comes.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands a request to the WeChat app: false when it was not sent. */
    boolean sendReq(BaseReq req);

    /** Passes an answer that WeChat started this app with to the handler: false when the intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
