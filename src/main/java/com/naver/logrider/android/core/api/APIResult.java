package com.naver.logrider.android.core.api;

import androidx.annotation.RestrictTo;

/**
 * Outcome of one send, after any retries.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum APIResult {
    SUCCESS, NETWORK_ERR, INVALID_REQUEST, UNKNOWN_ERR;
}
