/*
 * Both methods are static, and the private constructor blocks instances. Null survives a round
 * trip: serialize(null) gives "", and deserialize of that gives null.
 */
package com.nhn.android.navernotice;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a Serializable object into text for SharedPreferences and back (Java serialization in
 * Base64). Empty text gives null.
 */
public class ObjectSerializer {

    private ObjectSerializer() {}

    public static String serialize(Serializable obj) throws IOException {
        if (obj == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(obj);
        // Closing before toByteArray flushes the object stream's buffered bytes.
        out.close();
        // NO_WRAP keeps the text on one line; deserialize decodes with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static Object deserialize(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return null;
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            // A class missing at read time is reported as an IOException, so callers handle one
            // checked exception; the finally block still closes the stream.
            throw new IOException(e);
        } finally {
            in.close();
        }
    }
}
