package com.linecorp.linesdk.json;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a whole stream into one JSONObject; the stream is read fully and closed by the shared
 * reader.
 */
public final class JsonObjectParser implements StreamParser {
    @NonNull
    private final StreamStringReader stringReader = new StreamStringReader();

    @Override
    @NonNull
    public final Object parse(@NonNull InputStream stream) throws IOException {
        return parseObject(stream);
    }

    @NonNull
    public final JSONObject parseObject(@NonNull InputStream stream) throws IOException {
        try {
            return new JSONObject(this.stringReader.readString(stream));
        } catch (JSONException e) {
            // Malformed JSON surfaces as IOException, so callers handle parse and transport
            // failures through one path.
            throw new IOException(e);
        }
    }
}
