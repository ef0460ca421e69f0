// Stand-in for the Samsung Smart View SDK (com.samsung.multiscreen): the answer to a request.
package com.samsung.multiscreen;

public interface Result<T> {

    void onSuccess(T result);

    void onError(Error error);
}
