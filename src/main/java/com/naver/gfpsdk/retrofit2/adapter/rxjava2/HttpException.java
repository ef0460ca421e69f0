package com.naver.gfpsdk.retrofit2.adapter.rxjava2;

import com.naver.gfpsdk.retrofit2.Response;

/**
 * @deprecated Use {@link com.naver.gfpsdk.retrofit2.HttpException} instead.
 */
@Deprecated
public final class HttpException extends com.naver.gfpsdk.retrofit2.HttpException {
    /**
     * Passes the response straight to the non-deprecated superclass and adds nothing.
     */
    public HttpException(Response<?> response) {
        super(response);
    }
}
