package com.navercorp.vtech.opengl.utils;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.navercorp.vtech.opengl.GLFramebuffer;
import com.navercorp.vtech.opengl.GLTexture;
import com.navercorp.vtech.opengl.GLTextureImage2D;
import com.navercorp.vtech.opengl.GLUtils;

/**
 * Draws a texture into a target texture through an owned framebuffer and full-frame renderer, so
 * it can apply a 4x4 transform during the copy.
 */
public class TextureCopier {
    private static final String TAG = "TextureCopier";

    /**
     * Column-major 4x4 identity, so copy() without a matrix draws the texture untransformed.
     */
    private static final float[] IDENTITY_MATRIX = { 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f };

    private boolean mReleased;
    private final GLFramebuffer mFramebuffer;
    private final FullFrameTextureRenderer mTextureRenderer;

    private TextureCopier() {
        mReleased = false;
        mFramebuffer = GLFramebuffer.create();
        mTextureRenderer = FullFrameTextureRenderer.create();
    }

    private void checkIsNotReleased() {
        if (mReleased) {
            throw new IllegalStateException("This object has been released");
        }
    }

    public static TextureCopier create() {
        return new TextureCopier();
    }

    public void copy(GLTexture inTexture, GLTextureImage2D outTextureImage2D) {
        this.copy(inTexture, IDENTITY_MATRIX, outTextureImage2D);
    }

    public void release() {
        // Release is idempotent: the GL objects are freed once, and later calls only keep the flag
        // set.
        if (!mReleased) {
            mFramebuffer.release();
            mTextureRenderer.release();
        }
        mReleased = true;
    }

    /**
     * Throws IllegalStateException after release(). The GL viewport is restored after the copy.
     */
    public void copy(GLTexture inTexture, float[] xform, GLTextureImage2D outTextureImage2D) {
        this.checkIsNotReleased();
        Rect viewport = GLUtils.getViewport();

        mFramebuffer.bind(() -> {
            mFramebuffer.attachColorTexture2D(outTextureImage2D.getHandle(), () -> {
                GLES20.glViewport(0, 0, outTextureImage2D.getWidth(), outTextureImage2D.getHeight());

                // The target is cleared to opaque black first, so any area the renderer leaves
                // uncovered does not keep old contents.
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                mTextureRenderer.renderTexture(inTexture, xform);
            });
        });

        // The saved Rect is passed as x, y, width, height, so right and bottom are read as width
        // and height.
        GLES20.glViewport(viewport.left, viewport.top, viewport.right, viewport.bottom);
    }

}
