package com.peldatia.core.sos.library.export;

import java.util.Map;

/**
 * Lets the app adjust every SOS request: a fills in headers, b rewrites the request URL, c may
 * change the form parameters.
 */
public interface ExtendedHttpRequestInterceopter {
    void a(Map<String, String> headers);

    String b(String url) throws Exception;

    Map<String, Object> c(Map<String, Object> params) throws Exception;
}
