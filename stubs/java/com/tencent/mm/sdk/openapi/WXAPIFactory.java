// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, before the opensdk package), a
// plain stand-in: the WeChat app is never installed here, so no request is sent and no answer comes.
// Makes the API object: it reports WeChat as not installed, sends nothing and finds no answer
// in any intent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }
        };
    }
}
