package com.peldatia.core.sos.library.common;

/**
 * HTTP header names written by the SOS request bodies.
 */
public enum HttpField {
    CONTENT_DISPOSITION("Content-Disposition"),
    CONTENT_TYPE("Content-Type"),
    CONTENT_TRANSFER_ENCODING("Content-Transfer-Encoding"),
    CONTENT_LENGTH("Content-Length");

    private final String value;

    HttpField(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
