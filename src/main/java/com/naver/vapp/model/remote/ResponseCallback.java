/*
 * Receives a finished request's Response together with its typed result.
 */
package com.naver.vapp.model.remote;

import com.naver.vapp.model.Response;

public interface ResponseCallback<T> {
    void onResponse(Response response, T result);
}
