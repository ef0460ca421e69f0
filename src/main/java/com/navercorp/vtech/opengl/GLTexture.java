package com.navercorp.vtech.opengl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * Base for texture wrappers; each owns a GL texture name and a target such as GL_TEXTURE_2D or the
 * external OES target.
 */
public abstract class GLTexture implements GLObject {
    public abstract void bind(Runnable r);
    public abstract void disable();
    public abstract void enable();
    public abstract void release();

    @Override
    public abstract int getHandle();
    public abstract int getTarget();

    public static GLTexture createTexture2D() {
        int handle = GLUtils.createTextureHandle(GLES20.GL_TEXTURE_2D);
        // createTextureHandle leaves the new texture bound; unbinding keeps creation from changing
        // the caller's binding.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return new GLTextureImpl(GLES20.GL_TEXTURE_2D, handle);
    }

    public static GLTexture createTextureExt() {
        int handle = GLUtils.createTextureHandle(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return new GLTextureImpl(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, handle);
    }

    /**
     * Plain wrapper of a target and handle; it owns the handle and deletes it in release.
     */
    public static class GLTextureImpl extends GLTexture {
        private static final String TAG = "GLTexture";
        private final int mTarget;
        private final int mHandle;
        /**
         * Not volatile, unlike GLProgram, so release state is only reliably seen on the creating
         * thread.
         */
        private boolean mReleased = false;

        public GLTextureImpl(int target, int handle) {
            mTarget = target;
            mHandle = handle;
        }

        private void checkIsNotReleased() {
            if (mReleased) {
                throw new IllegalStateException("This object has been released");
            }
        }

        @Override
        public void bind(Runnable r) {
            checkIsNotReleased();
            GLES20.glBindTexture(mTarget, mHandle);
            try {
                r.run();
            } finally {
                // Always unbinds to 0 rather than restoring the earlier binding, so a nested bind
                // leaves nothing bound for the outer code.
                GLES20.glBindTexture(mTarget, 0);
            }
        }

        @Override
        public void disable() {
            GLES20.glBindTexture(mTarget, 0);
        }

        @Override
        public void enable() {
            checkIsNotReleased();
            GLES20.glBindTexture(mTarget, mHandle);
        }

        @Override
        public int getHandle() {
            checkIsNotReleased();
            return mHandle;
        }

        @Override
        public int getTarget() {
            checkIsNotReleased();
            return mTarget;
        }

        @Override
        public void release() {
            if (!mReleased) {
                // Deletes once only, so a second release does not delete a GL name that may have
                // been reused.
                GLES20.glDeleteTextures(1, new int[] {mHandle}, 0);
            }
            mReleased = true;
        }
    }
}
