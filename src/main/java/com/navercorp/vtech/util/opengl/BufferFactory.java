package com.navercorp.vtech.util.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Direct, native-order buffers for GL vertex, index and pixel data; filled buffers are positioned
 * at 0.
 */
public final class BufferFactory {
    private static final int SIZEOF_FLOAT = 4;
    private static final int SIZEOF_SHORT = 2;

    private BufferFactory() {
    }

    public static FloatBuffer createFloatBuffer(int count) {
        return ByteBuffer.allocateDirect(count * SIZEOF_FLOAT).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = createFloatBuffer(values.length);
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    public static ShortBuffer createShortBuffer(int count) {
        return ByteBuffer.allocateDirect(count * SIZEOF_SHORT).order(ByteOrder.nativeOrder()).asShortBuffer();
    }

    public static ShortBuffer createShortBuffer(short[] values) {
        ShortBuffer buffer = createShortBuffer(values.length);
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    public static ByteBuffer createByteBuffer(int count) {
        return ByteBuffer.allocateDirect(count).order(ByteOrder.nativeOrder());
    }
}
