// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth): how a sign-in ends.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {

    void onComplete(Oauth2AccessToken accessToken);

    void onError(UiError error);

    void onCancel();
}
