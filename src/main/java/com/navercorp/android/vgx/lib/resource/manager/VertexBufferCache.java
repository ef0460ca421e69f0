package com.navercorp.android.vgx.lib.resource.manager;

import android.content.res.AssetManager;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.resource.VertexBuffer;

/**
 * Mesh keys join the caller key with the array identity strings, so a new array with equal
 * contents counts as a different mesh.
 */
public class VertexBufferCache extends ResourceCache {

    public VertexBufferCache(AssetManager assetManager) {
        super(assetManager);
    }

    public VertexBuffer getMesh(String key, boolean keepAlive) {
        // Passes null vertices and indices. The key still includes the word "null" for each array,
        // so it only hits a mesh created the same way.
        return getMeshWithDefaults(key, null, null, keepAlive);
    }

    public VertexBuffer createMesh(String key, float[] vertices, int[] indices, int componentsPerVertex, int bufferTarget, int usage, boolean dirty, boolean keepAlive) {
        String cacheKey = key + "_" + vertices + "_" + indices + "_" + componentsPerVertex + "_" + bufferTarget + "_" + usage;
        if (getPool().hasAvailable(cacheKey)) {
            return (VertexBuffer) obtain(cacheKey);
        }
        VertexBuffer buffer = new VertexBuffer();
        buffer.create(key, vertices, indices, componentsPerVertex, bufferTarget, usage);
        buffer.setKeepAlive(keepAlive);
        buffer.setDirty(dirty);
        buffer.setName(cacheKey);
        register(buffer);
        return buffer;
    }

    public VertexBuffer getMeshWithUsage(String key, float[] vertices, int[] indices, int bufferTarget, boolean keepAlive) {
        // keepAlive is passed as both dirty and keepAlive, so every keep-alive mesh is shared and
        // none ever becomes non-cacheable. The component count is fixed at 4.
        return createMesh(key, vertices, indices, 4, bufferTarget, GLES20.GL_STATIC_DRAW, keepAlive, keepAlive);
    }

    public VertexBuffer getMeshWithDefaults(String key, float[] vertices, int[] indices, boolean keepAlive) {
        return getMeshWithUsage(key, vertices, indices, GLES20.GL_ARRAY_BUFFER, keepAlive);
    }

    public void releaseMesh(VertexBuffer buffer) {
        release(buffer);
    }
}
