package com.linecorp.linesdk.json;

import android.support.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamStringReader implements StreamParser {
    @NonNull
    private final String charset;

    @Override
    @NonNull
    public final Object parse(@NonNull InputStream in) throws IOException {
        return readString(in);
    }

    public StreamStringReader() {
        this("UTF-8");
    }

    public StreamStringReader(@NonNull String charset) {
        this.charset = charset;
    }

    /**
     * Reads the whole stream as text, dropping line breaks; an empty stream yields an empty
     * string.
     */
    @NonNull
    public final String readString(@NonNull InputStream in) throws IOException {
        StringBuilder jsonStringBuilder = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(in, this.charset));
            // readLine strips line terminators, so text spanning lines is joined with nothing
            // between.
            while (true) {
                String inputLine = br.readLine();
                if (inputLine == null) {
                    break;
                }
                jsonStringBuilder.append(inputLine);
            }
            // The reader is closed on success too, which also closes the caller's stream.
            br.close();
            return jsonStringBuilder.toString();
        } catch (Throwable th) {
            if (br != null) {
                br.close();
            }
            throw th;
        }
    }
}
