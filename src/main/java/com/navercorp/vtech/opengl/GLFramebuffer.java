package com.navercorp.vtech.opengl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;

/**
 * A framebuffer object tied to the context that was current at create. Every method except
 * detachColorTexture2D and disable requires that context to be current on the calling thread.
 */
public class GLFramebuffer implements GLObject
{
    private static String TAG = "GLFramebuffer";
    private final EGLContext mOwnerContext;
    private final int mHandle;
    private volatile boolean mReleased = false;

    private GLFramebuffer(EGLContext context, int handle)
    {
        mOwnerContext = context;
        mHandle = handle;
    }

    private void checkIsNotReleased()
    {
        if (mReleased)
        {
            throw new IllegalStateException("This object has been released");
        }
    }

    private void checkIsOwnerContext()
    {
        EGLContext currentCtx = EGL14.eglGetCurrentContext();

        if (!mOwnerContext.equals(currentCtx))
        {
            throw new IllegalStateException("Not owner context");
        }
    }

    public static GLFramebuffer create()
    {
        EGLContext currentCtx = EGL14.eglGetCurrentContext();

        if (currentCtx == EGL14.EGL_NO_CONTEXT)
        {
            throw new IllegalStateException("No current context");
        }

        int handle = createFramebuffer();

        return new GLFramebuffer(currentCtx, handle);
    }

    private static int createFramebuffer()
    {
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        GLUtils.checkGlError("glGenFramebuffers");

        return ids[0];
    }

    @Override
    public int getHandle()
    {
        checkIsOwnerContext();
        checkIsNotReleased();

        return mHandle;
    }

    /**
     * Attaches to whatever framebuffer is bound to GL_FRAMEBUFFER, so call it inside bind. An
     * incomplete status throws with error 0 before action runs and leaves the texture attached.
     * Otherwise the texture is detached after action, even if action throws.
     */
    public void attachColorTexture2D(int texture, Runnable action)
    {
        checkIsOwnerContext();
        checkIsNotReleased();

        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE)
        {
            String desc = "Framebuffer status incomplete: " + GLUtils.getFramebufferStatusString(status);
            throw new GLException(0, desc);
        }

        try
        {
            action.run();
        }
        finally
        {
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, 0, 0);
        }
    }

    /**
     * Same checks as the Runnable form, but the texture stays attached until detachColorTexture2D.
     */
    public void attachColorTexture2D(int texture)
    {
        checkIsOwnerContext();
        checkIsNotReleased();

        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE)
        {
            String desc = "Framebuffer status incomplete: " + GLUtils.getFramebufferStatusString(status);
            throw new GLException(0, desc);
        }
    }

    public void detachColorTexture2D()
    {
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, 0, 0);
    }

    /**
     * Restores the previously bound framebuffer afterwards, even when action throws.
     */
    public void bind(Runnable action)
    {
        checkIsOwnerContext();
        checkIsNotReleased();

        int prev = GLUtils.getCurrentFramebuffer();

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mHandle);

        try
        {
            action.run();
        }
        finally
        {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, prev);
        }
    }

    /**
     * Returns the previous binding for the caller to restore; disable binds 0 instead.
     */
    public int enable()
    {
        checkIsOwnerContext();
        checkIsNotReleased();

        int prev = GLUtils.getCurrentFramebuffer();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mHandle);
        return prev;
    }

    public void disable()
    {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * The owner check runs first, so a call from another context throws even after a successful
     * release. Only the first call deletes the framebuffer.
     */
    public void release()
    {
        checkIsOwnerContext();

        if (!mReleased)
        {
            GLES20.glDeleteFramebuffers(1, new int[]{mHandle}, 0);
        }
        mReleased = true;
    }
}
