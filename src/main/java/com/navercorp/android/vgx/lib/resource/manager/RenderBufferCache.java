package com.navercorp.android.vgx.lib.resource.manager;

import android.content.res.AssetManager;
import android.opengl.GLES20;

import com.navercorp.android.vgx.lib.resource.FrameBuffer;

/**
 * Frame buffers are keyed by dirty flag and attachments, for example "false_36160" for
 * GL_FRAMEBUFFER, non-dirty.
 */
public class RenderBufferCache extends ResourceCache {

    public RenderBufferCache(AssetManager assetManager) {
        super(assetManager);
    }

    public FrameBuffer getRenderBuffer(int attachments, boolean keepAlive) {
        return createRenderBuffer(attachments, false, keepAlive);
    }

    public FrameBuffer createRenderBuffer(int attachments, boolean dirty, boolean keepAlive) {
        // keepAlive is not part of the key, so a pooled buffer may be reused whichever keepAlive
        // value the caller asks for.
        String key = dirty + "_" + attachments;
        if (getPool().hasAvailable(key)) {
            return (FrameBuffer) obtain(key);
        }
        FrameBuffer buffer = new FrameBuffer();
        buffer.create(attachments);
        buffer.setKeepAlive(keepAlive);
        buffer.setDirty(dirty);
        buffer.setName(key);
        register(buffer);
        return buffer;
    }

    public FrameBuffer getDefaultRenderBuffer(boolean keepAlive) {
        return getRenderBuffer(GLES20.GL_FRAMEBUFFER, keepAlive);
    }

    public void releaseRenderBuffer(FrameBuffer buffer) {
        release(buffer);
    }
}
