package com.peldatia.core.sos.library.export;

import java.util.Map;

/**
 * Lets the app adjust every SOS request: interceptHeaders fills in headers, interceptUrl rewrites the request URL, interceptParams may
 * change the form parameters.
 */
public interface ExtendedHttpRequestInterceopter {
    void interceptHeaders(Map<String, String> headers);

    String interceptUrl(String url) throws Exception;

    Map<String, Object> interceptParams(Map<String, Object> params) throws Exception;
}
