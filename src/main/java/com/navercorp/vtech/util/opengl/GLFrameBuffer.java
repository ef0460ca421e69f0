package com.navercorp.vtech.util.opengl;

import android.opengl.GLES20;

/**
 * A framebuffer object with one RGBA texture as its color attachment. Create it on the GL thread
 * with {@link #createFrameBuffer(int, int)} and free it there with {@link #release()}.
 */
public class GLFrameBuffer {
    private int frameBuffer = 0;
    private int frameBufferTexture = 0;
    private int width = 0;
    private int height = 0;

    /**
     * Creates the framebuffer and its texture at the given size, releasing any earlier one.
     */
    public void createFrameBuffer(int width, int height) {
        release();
        int[] values = new int[1];

        GLES20.glGenTextures(1, values, 0);
        GLUtil.checkGlError("glGenTextures");
        frameBufferTexture = values[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTexture);
        GLUtil.checkGlError("glBindTexture");
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtil.checkGlError("glTexParameter");

        GLES20.glGenFramebuffers(1, values, 0);
        GLUtil.checkGlError("glGenFramebuffers");
        frameBuffer = values[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLUtil.checkGlError("glBindFramebuffer");
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameBufferTexture, 0);
        GLUtil.checkGlError("glFramebufferTexture2D");
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException("Framebuffer not complete, status=" + status);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        this.width = width;
        this.height = height;
    }

    public int getFrameBuffer() {
        return frameBuffer;
    }

    public int getFrameBufferTexture() {
        return frameBufferTexture;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Deletes the framebuffer and its texture; safe to call when nothing was created.
     */
    public void release() {
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[] { frameBuffer }, 0);
            frameBuffer = 0;
        }
        if (frameBufferTexture != 0) {
            GLES20.glDeleteTextures(1, new int[] { frameBufferTexture }, 0);
            frameBufferTexture = 0;
        }
        width = 0;
        height = 0;
    }
}
