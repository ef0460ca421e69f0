package com.navercorp.nelo2.android;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Use this only to append to a stream that already begins with a serialization header. A new file
 * written only through this class has no header and ObjectInputStream cannot open it.
 */
public class AppendableObjectOutputStream extends ObjectOutputStream {
    public AppendableObjectOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    // Skip the stream header so objects can be appended to an existing stream
    @Override
    public void writeStreamHeader() throws IOException {
        reset();
    }
}
