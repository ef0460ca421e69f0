package com.navercorp.android.vgx.lib.resource.manager;

import android.content.res.AssetManager;

import com.navercorp.android.vgx.lib.resource.GlShader;
import com.navercorp.android.vgx.lib.util.AssetReader;

/**
 * Shader keys are the path or source id, then the GL shader type, then dirty. keepAlive is left
 * out of the key.
 */
public class ShaderCache extends ResourceCache {

    public ShaderCache(AssetManager assetManager) {
        super(assetManager);
    }

    public GlShader getShaderFromPath(int type, String path, boolean dirty, boolean keepAlive) {
        // The path is read from assets only when no pooled shader has this key.
        String key = path + "_" + type + "_" + dirty;
        if (getPool().hasAvailable(key)) {
            return (GlShader) obtain(key);
        }
        String sourceCode = AssetReader.readAsset(getAssetManager(), path);
        GlShader shader = new GlShader();
        shader.compile(type, sourceCode);
        shader.setKeepAlive(keepAlive);
        shader.setDirty(dirty);
        shader.setName(key);
        register(shader);
        return shader;
    }

    public GlShader getShaderFromSource(int type, String[] sourceCodePack, boolean dirty, boolean keepAlive) {
        // Element 0 of the pack is used only as the cache identity and element 1 is the source
        // that gets compiled. Different sources under one id will collide.
        String key = sourceCodePack[0] + "_" + type + "_" + dirty;
        if (getPool().hasAvailable(key)) {
            return (GlShader) obtain(key);
        }
        GlShader shader = new GlShader();
        shader.compile(type, sourceCodePack[1]);
        shader.setKeepAlive(keepAlive);
        shader.setDirty(dirty);
        shader.setName(key);
        register(shader);
        return shader;
    }

    public void releaseShader(GlShader shader) {
        release(shader);
    }
}
