// Stand-in for the LINE sign-in SDK (com.linecorp.linesdk): how a sign-in ended.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR
}
