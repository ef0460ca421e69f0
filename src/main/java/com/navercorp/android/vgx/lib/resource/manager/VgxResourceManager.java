package com.navercorp.android.vgx.lib.resource.manager;

import android.content.res.AssetManager;

import javax.microedition.khronos.opengles.GL10;

/**
 * Owns one cache per GL resource kind and fans lifecycle calls out to all of them, so callers
 * never have to touch each cache separately.
 */
public class VgxResourceManager {
    private TextureCache textureCache;
    private RenderBufferCache renderBufferCache;
    private VertexBufferCache vertexBufferCache;
    private ProgramCache programCache;
    private ShaderCache shaderCache;

    public VgxResourceManager(AssetManager assetManager) {
        textureCache = new TextureCache(assetManager);
        renderBufferCache = new RenderBufferCache(assetManager);
        vertexBufferCache = new VertexBufferCache(assetManager);
        programCache = new ProgramCache(assetManager);
        shaderCache = new ShaderCache(assetManager);
    }

    public RenderBufferCache getRenderBufferCache() {
        return renderBufferCache;
    }

    public ProgramCache getProgramCache() {
        return programCache;
    }

    public ShaderCache getShaderCache() {
        return shaderCache;
    }

    public TextureCache getTextureCache() {
        return textureCache;
    }

    public VertexBufferCache getVertexBufferCache() {
        return vertexBufferCache;
    }

    /**
     * Runs the eviction pass in every cache; only pooled resources whose reference count drops to
     * zero or below are deleted.
     */
    public void evictUnused() {
        textureCache.evictUnused();
        renderBufferCache.evictUnused();
        vertexBufferCache.evictUnused();
        programCache.evictUnused();
        shaderCache.evictUnused();
    }

    public void onContextLost() {
        textureCache.onContextLost();
        renderBufferCache.onContextLost();
        vertexBufferCache.onContextLost();
        programCache.onContextLost();
        shaderCache.onContextLost();
    }

    /**
     * Passing a context different from the one last seen makes each cache delete its pooled and
     * non-cacheable resources, since their handles belong to the old context.
     */
    public void setGlContext(GL10 gl) {
        textureCache.setGlContext(gl);
        renderBufferCache.setGlContext(gl);
        vertexBufferCache.setGlContext(gl);
        programCache.setGlContext(gl);
        shaderCache.setGlContext(gl);
    }

    /**
     * Deletes everything each cache still holds, pooled or non-cacheable, in the order textures,
     * render buffers, vertex buffers, programs, shaders.
     */
    public void releaseAll() {
        textureCache.releaseAll();
        renderBufferCache.releaseAll();
        vertexBufferCache.releaseAll();
        programCache.releaseAll();
        shaderCache.releaseAll();
    }
}
