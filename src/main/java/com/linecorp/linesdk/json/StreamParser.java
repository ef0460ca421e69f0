package com.linecorp.linesdk.json;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a response body stream into the object a request expects.
 */
public interface StreamParser {
    @NonNull
    Object parse(@NonNull InputStream in) throws IOException;
}
