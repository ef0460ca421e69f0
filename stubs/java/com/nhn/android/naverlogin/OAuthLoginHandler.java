// Stand-in for the Naver sign-in SDK (com.nhn.android.naverlogin): how a sign-in ends.
package com.nhn.android.naverlogin;

public abstract class OAuthLoginHandler {

    /** Called once a sign-in ends: true when a token was obtained. */
    public abstract void run(boolean success);
}
