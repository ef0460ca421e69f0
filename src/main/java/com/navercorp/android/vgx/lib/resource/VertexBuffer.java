package com.navercorp.android.vgx.lib.resource;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

// 설명)
//   OpenGL vertex buffer(VBO) 리소스를 다루기 위한 클래스
//
// 용도)
//   메시(위치 + 텍스처 좌표)를 담은 vertex buffer의 생성, 삭제
//
/**
 * A mesh in one interleaved vertex buffer. Each vertex holds componentsPerVertex floats: the first
 * half is the position (attribute 0, aVertexPosition), the second half the texture coordinate
 * (attribute 1, aTextureCoord); with the usual 4 that is x, y, u, v.
 * <p>
 * Without vertices the mesh type named by the key is built: "quad" (full viewport), "vflip_quad"
 * (texture flipped vertically) and "vflip_rot_90/180/270" (flipped, then turned by that angle).
 * The quad is drawn as a triangle strip. With indices the vertices are laid out in index order and
 * drawn as triangles, since the filters draw with glDrawArrays.
 */
public class VertexBuffer extends GlResource {
    public static int maxId = -1;

    private static final float[] QUAD_POSITIONS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };

    private static final float[] QUAD_TEXTURE_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    };

    private int componentsPerVertex = 4;
    private int vertexCount = 0;
    private int drawMode = GLES20.GL_TRIANGLE_STRIP;

    public VertexBuffer() {
        super("VERTEXBUFFER");
    }

    public void create(String meshType, float[] vertices, int[] indices, int componentsPerVertex,
                       int bufferTarget, int usage) {
        if (isCreated()) {
            Log.e("VGX", "VBuffer.create() >> Vertex buffer is already created.");
            return;
        }

        this.componentsPerVertex = componentsPerVertex > 0 ? componentsPerVertex : 4;
        float[] data = vertices != null ? vertices : buildMesh(meshType, this.componentsPerVertex);
        if (indices != null) {
            float[] expanded = new float[indices.length * this.componentsPerVertex];
            for (int i = 0; i < indices.length; i++) {
                System.arraycopy(data, indices[i] * this.componentsPerVertex, expanded,
                        i * this.componentsPerVertex, this.componentsPerVertex);
            }
            data = expanded;
            drawMode = GLES20.GL_TRIANGLES;
        } else {
            drawMode = GLES20.GL_TRIANGLE_STRIP;
        }
        vertexCount = data.length / this.componentsPerVertex;

        int temp[] = new int[1];
        GLES20.glGenBuffers(1, temp, 0);
        if (temp[0] <= 0) {
            Log.e("VGX", "VBuffer.create() >> Failed to create vertex buffer.");
            return;
        }
        setGlId(temp[0]);
        setTarget(bufferTarget);
        maxId = Math.max(maxId, getGlId());

        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        bind();
        GLES20.glBufferData(bufferTarget, data.length * 4, buffer, usage);
        unbind();
    }

    /**
     * Interleaves the quad positions with the texture coordinates of the named mesh type, padding
     * each half with 0 (and 1 for w) when more than two components per attribute are asked for.
     */
    private static float[] buildMesh(String meshType, int componentsPerVertex) {
        float[] uv = QUAD_TEXTURE_COORDS.clone();
        if (meshType != null && meshType.startsWith("vflip")) {
            for (int i = 1; i < uv.length; i += 2) {
                uv[i] = 1.0f - uv[i];
            }
            int turns = 0;
            if (meshType.endsWith("_90")) turns = 1;
            else if (meshType.endsWith("_180")) turns = 2;
            else if (meshType.endsWith("_270")) turns = 3;
            for (int t = 0; t < turns; t++) {
                for (int i = 0; i < uv.length; i += 2) {
                    float u = uv[i];
                    uv[i] = 1.0f - uv[i + 1];
                    uv[i + 1] = u;
                }
            }
        }
        int half = Math.max(componentsPerVertex / 2, 1);
        float[] data = new float[4 * componentsPerVertex];
        for (int v = 0; v < 4; v++) {
            for (int c = 0; c < half; c++) {
                data[v * componentsPerVertex + c] = c < 2 ? QUAD_POSITIONS[v * 2 + c] : (c == 3 ? 1.0f : 0.0f);
                if (half + c < componentsPerVertex) {
                    data[v * componentsPerVertex + half + c] = c < 2 ? uv[v * 2 + c] : (c == 3 ? 1.0f : 0.0f);
                }
            }
        }
        return data;
    }

    @Override
    public void delete() {
        if (!isCreated()) {
            return;
        }

        int array[] = new int[]{getGlId()};
        GLES20.glDeleteBuffers(1, array, 0);
        setGlId(-1);
        setTarget(-1);
    }

    public void bind() {
        if (isCreated()) {
            GLES20.glBindBuffer(getTarget(), getGlId());
        } else {
            Log.e("VGX", "VBuffer.bind() >> Vertex buffer is not created.");
        }
    }

    public void unbind() {
        if (isCreated()) {
            GLES20.glBindBuffer(getTarget(), 0);
        } else {
            Log.e("VGX", "VBuffer.unbind() >> Vertex buffer is not created.");
        }
    }

    /**
     * Components of attribute 0 (position) or 1 (texture coordinate).
     */
    public int getComponentCount(int attribute) {
        int half = Math.max(componentsPerVertex / 2, 1);
        return attribute == 0 ? half : componentsPerVertex - half;
    }

    public int getStrideBytes() {
        return componentsPerVertex * 4;
    }

    public int getOffsetBytes(int attribute) {
        return attribute == 0 ? 0 : Math.max(componentsPerVertex / 2, 1) * 4;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public int getVertexCount() {
        return vertexCount;
    }
}
