package com.peldatia.core.sos.library.common;

/**
 * How a file is sent: AUTO lets SOS choose between one request and chunked requests.
 */
public enum UploadType {
    AUTO,
    SINGLE,
    CHUNK
}
