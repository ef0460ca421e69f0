package com.nhn.android.neoid.data;

/** Lets an app map the error code strings of its server to NeoIdErrorCode. */
public interface NeoIdCustomErrorCodeMapper {
    NeoIdErrorCode getErrorCode(String serverErrorCode);
}
