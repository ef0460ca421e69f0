package com.navercorp.vtech.util.opengl;

import java.nio.FloatBuffer;

/**
 * The vertices and texture coordinates of a 2D shape drawn as a GL_TRIANGLE_STRIP, in direct
 * float buffers ready for glVertexAttribPointer.
 */
public class Drawable2d {
    private static final int SIZEOF_FLOAT = 4;

    /** A square covering the whole view, -1..1 on both axes, with the full texture (0..1) on it. */
    private static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,   // bottom left
            1.0f, -1.0f,    // bottom right
            -1.0f, 1.0f,    // top left
            1.0f, 1.0f,     // top right
    };
    private static final float[] FULL_RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,     // bottom left
            1.0f, 0.0f,     // bottom right
            0.0f, 1.0f,     // top left
            1.0f, 1.0f      // top right
    };
    private static final FloatBuffer FULL_RECTANGLE_BUF = GLUtil.createFloatBuffer(FULL_RECTANGLE_COORDS);
    private static final FloatBuffer FULL_RECTANGLE_TEX_BUF = GLUtil.createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);

    public enum Prefab {
        FULL_RECTANGLE
    }

    private final FloatBuffer vertexArray;
    private final FloatBuffer texCoordArray;
    private final int vertexCount;
    private final int coordsPerVertex;
    private final int vertexStride;
    private final int texCoordStride;
    private final Prefab prefab;

    public Drawable2d(Prefab shape) {
        switch (shape) {
            case FULL_RECTANGLE:
                vertexArray = FULL_RECTANGLE_BUF;
                texCoordArray = FULL_RECTANGLE_TEX_BUF;
                coordsPerVertex = 2;
                vertexCount = FULL_RECTANGLE_COORDS.length / coordsPerVertex;
                break;
            default:
                throw new RuntimeException("Unknown shape " + shape);
        }
        vertexStride = coordsPerVertex * SIZEOF_FLOAT;
        texCoordStride = 2 * SIZEOF_FLOAT;
        prefab = shape;
    }

    public FloatBuffer getVertexArray() {
        return vertexArray;
    }

    public FloatBuffer getTexCoordArray() {
        return texCoordArray;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    public int getVertexStride() {
        return vertexStride;
    }

    public int getTexCoordStride() {
        return texCoordStride;
    }

    public int getCoordsPerVertex() {
        return coordsPerVertex;
    }

    @Override
    public String toString() {
        return "[Drawable2d: " + prefab + "]";
    }
}
