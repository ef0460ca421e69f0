package com.nhn.webkit;

/**
 * Marker type with no methods; only its type is passed to setWebViewClient.
 */
public interface WebViewClient {

}
