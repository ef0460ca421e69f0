package com.peldatia.core.sos.library.common;

/**
 * Kind of request sent to the SOS server; a chunk upload may also be answered with CONTINUE.
 */
public enum RequestType {
    UPLOAD,
    CHUNK_UPLOAD,
    META_DATA
}
