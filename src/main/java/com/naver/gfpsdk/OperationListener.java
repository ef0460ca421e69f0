package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Receives exactly one of completed or failed for an operation.
 */
public interface OperationListener<T> {
    void completed(T result);
    void failed(GfpError error);
}
