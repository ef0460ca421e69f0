package com.naver.vapp.iab;

import com.naver.vapp.iab.helper.IabResult;

/**
 * Callback interface for handling in-app billing results.
 */
public interface OnIabListener {

    /**
     * Receives the outcome of an in-app billing operation.
     */
    void onIabResult(IabResult result);
}
