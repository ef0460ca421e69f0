// Stand-in for the Naver sign-in SDK (com.nhn.android.naverlogin.data): why the last sign-in
// failed.
package com.nhn.android.naverlogin.data;

public enum OAuthErrorCode {
    NONE,
    CLIENT_USER_CANCEL,
    SERVER_ERROR_ACCESS_DENIED
}
