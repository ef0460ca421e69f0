package com.naver.vapp.model.v;

import com.naver.vapp.model.ModelResult;

/**
 * Answer of a listener-style API call: the result code and the parsed model (null on failure).
 */
public interface ApiListener<T> {
    void onResult(ModelResult response, T model);
}
