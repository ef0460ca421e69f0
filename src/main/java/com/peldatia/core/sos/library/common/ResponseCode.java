package com.peldatia.core.sos.library.common;

/**
 * Result codes in the SOS server's response body. The three FILE_ errors suspend the upload
 * (SuspendedException); 406 is the one callers check for.
 */
public enum ResponseCode {
    SUCCESS(200),
    CONTINUE(100),
    FILE_VALIDATION_ERROR(406),
    FILE_SIZE_LIMIT_ERROR(413),
    FILE_THUMBNAIL_CREATION_ERROR(422);

    private final int code;

    ResponseCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
