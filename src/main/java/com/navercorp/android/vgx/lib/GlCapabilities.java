package com.navercorp.android.vgx.lib;

import android.opengl.GLES20;

import javax.microedition.khronos.opengles.GL10;

/**
 * Process-wide holder for GPU limits, filled only once queryLimits has run on the GL thread;
 * before that the size reads 0.
 */
public class GlCapabilities {
    private int maxTextureSize;
    private float[] lineWidthRange;
    
    /** Singleton Instance holder  class */
    public static class InstanceHolder {
        private final static GlCapabilities instance = new GlCapabilities();

        /** Returns Singleton instance */
        public static GlCapabilities getInstance() {
            return instance;
        }
    }

    private GlCapabilities() {
    }

    public static GlCapabilities getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Querying the safe GPU limits.
     * - Valid Thread : OpenGL thread
     * @param gl GL Interface
     */
    public void queryLimits(GL10 gl) {
        // The GL10 argument is unused; the query goes through GLES20 on the current context.
        int[] value = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, value, 0);
        maxTextureSize = value[0];

        lineWidthRange = new float[2];
        GLES20.glGetFloatv(GLES20.GL_ALIASED_LINE_WIDTH_RANGE, lineWidthRange, 0);
    }

    public int getMaxTextureSize() {
        return this.maxTextureSize;
    }
}
