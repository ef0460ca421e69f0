package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.util.Map;

/**
 * Sends one http request; the caller must close the returned entity.
 */
public interface HttpConnector {
    HttpResponseEntity get(String url) throws IOException;

    HttpResponseEntity post(String url, Map<String, Object> parameters) throws IOException;

    HttpResponseEntity getWithHeaders(String url, Map<String, Object> headers) throws IOException;
}
