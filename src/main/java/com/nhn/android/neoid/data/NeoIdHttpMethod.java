package com.nhn.android.neoid.data;

/** HTTP method of a NeoId api call. */
public enum NeoIdHttpMethod {
    GET,
    POST
}
