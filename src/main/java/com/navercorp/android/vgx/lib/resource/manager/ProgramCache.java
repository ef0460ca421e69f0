package com.navercorp.android.vgx.lib.resource.manager;

import android.content.res.AssetManager;

import com.navercorp.android.vgx.lib.resource.GlProgram;
import com.navercorp.android.vgx.lib.resource.GlShader;

/**
 * The key is made of both shader names plus keepAlive and the dirty flag.
 */
public class ProgramCache extends ResourceCache {

    public ProgramCache(AssetManager assetManager) {
        super(assetManager);
    }

    public GlProgram getProgram(GlShader vertexShader, GlShader fragmentShader, boolean dirty, boolean keepAlive) {
        // Two calls that differ only in dirty get different keys, so neither is handed the
        // other's program.
        String key = vertexShader.getName() + "_" + fragmentShader.getName() + "_" + keepAlive + "_" + dirty;
        if (getPool().hasAvailable(key)) {
            return (GlProgram) obtain(key);
        }

        GlProgram program = new GlProgram();
        program.linkShaders(vertexShader, fragmentShader);
        program.setKeepAlive(keepAlive);
        program.setDirty(dirty);
        program.setName(key);
        register(program);
        return program;
    }

    public void releaseProgram(GlProgram program) {
        release(program);
    }
}
