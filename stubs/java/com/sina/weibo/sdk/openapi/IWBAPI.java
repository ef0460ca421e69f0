// Stand-in for the Weibo SDK (com.sina.weibo.sdk.openapi): sign-in through Weibo.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;

public interface IWBAPI {

    void registerApp(Context context, AuthInfo authInfo);

    boolean isWBAppInstalled();

    void authorize(WbAuthListener listener);

    /** The activity result of a sign-in screen, passed on from onActivityResult. */
    void authorizeCallback(int requestCode, int resultCode, Intent data);
}
