package com.naver.vapp.base.store;

/**
 * Checked exception that carries the billing result which caused the failure.
 */
public class IabError extends Exception {
    public final IabResult result;

    public IabError(IabResult r) {
        this.result = r;
    }
}
