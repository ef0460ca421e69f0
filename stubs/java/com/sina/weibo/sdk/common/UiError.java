// Stand-in for the Weibo SDK (com.sina.weibo.sdk.common): why a sign-in failed.
package com.sina.weibo.sdk.common;

/**
 * Holds code, message and detail; toString leaves out the detail.
 */
public class UiError {

    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError(" + errorCode + ", " + errorMessage + ")";
    }
}
