package com.peldatia.core.sos.library.model.request.http;

import com.peldatia.core.sos.library.common.HttpContentType;

public class HttpDataFactory {

    private HttpDataFactory() {
    }

    /**
     * Picks the body writer for the content type; null or any other type throws
     * IllegalArgumentException.
     */
    public static HttpData create(final HttpContentType contentType) {
        if (contentType == null) {
            throw new IllegalArgumentException("Http Content Type is null.");
        }

        switch (contentType) {
            case APPLICATION_X_WWW_FORM_URLENCODED:
                return new HttpUrlEncodedFormData(contentType);
            case MULTIPART_FORM_DATA:
                return new HttpMultiPartFormData(contentType);
            case APPLICATION_JSON_TYPE:
                return new HttpJsonData(contentType);
            default:
                throw new IllegalArgumentException(String.format("HttpContentType [%s] is not valid.", contentType.name()));
        }
    }
}
