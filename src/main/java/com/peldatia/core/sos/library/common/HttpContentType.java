/*
 * Maps each content type to the MIME string that getValue returns. SOS asks HttpDataFactory for
 * MULTIPART_FORM_DATA to build its upload body.
 */
package com.peldatia.core.sos.library.common;

/**
 * Content types of SOS request bodies and parts.
 */
public enum HttpContentType {
    APPLICATION_X_WWW_FORM_URLENCODED("application/x-www-form-urlencoded"),
    MULTIPART_FORM_DATA("multipart/form-data"),
    APPLICATION_JSON_TYPE("application/json"),
    APPLICATION_OCTET_STREAM_TYPE("application/octet-stream"),
    TEXT_PLAIN_TYPE("text/plain");

    private final String value;

    HttpContentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
