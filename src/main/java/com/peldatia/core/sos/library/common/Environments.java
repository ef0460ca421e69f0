package com.peldatia.core.sos.library.common;

/**
 * Server environment SOS uploads go to: a development, b stage, c real (production).
 */
public enum Environments {
    a("dev-upload.sos"),
    b("stg-upload.sos"),
    c("upload.sos");

    private final String host;

    Environments(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
