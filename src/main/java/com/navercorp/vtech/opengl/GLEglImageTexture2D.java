package com.navercorp.vtech.opengl;

import android.opengl.EGL14;
import android.opengl.EGL14Ext;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLImageKHR;
import android.opengl.GLES20Ext;

/**
 * Wraps an EGLImage made from a 2D texture of the context that is current when create runs, so the
 * image can be attached to other textures.
 */
public class GLEglImageTexture2D implements GLObject
{
    private static final String TAG = "GLEglImageTexture2D";

    private final EGLDisplay mDisplay;
    private final EGLImageKHR mImage;
    private volatile boolean mReleased = false;

    private GLEglImageTexture2D(EGLDisplay display, EGLImageKHR image)
    {
        mDisplay = display;
        mImage = image;
    }

    private void checkIsNotReleasedLocked()
    {
        if (mReleased)
        {
            throw new IllegalStateException("This object has been released");
        }
    }

    public static GLEglImageTexture2D create(int handle)
    {
        return create(handle, false);
    }

    /**
     * A display and context must be current on the calling thread, and handle must be a texture
     * name in that context.
     */
    public static GLEglImageTexture2D create(int handle, boolean preserved)
    {
        EGLDisplay disp = EGL14.eglGetCurrentDisplay();
        EGLContext ctx = EGL14.eglGetCurrentContext();

        if (disp == EGL14.EGL_NO_DISPLAY || ctx == EGL14.EGL_NO_CONTEXT)
        {
            throw new IllegalStateException("No current display/context");
        }

        // Holds one attribute pair plus a terminator. When not preserved, the first entry is
        // EGL_NONE, so the list is empty.
        int[] attribs = { EGL14.EGL_NONE, EGL14.EGL_NONE, EGL14.EGL_NONE };
        if (preserved)
        {
            // 12498 = EGL_IMAGE_PRESERVED_KHR
            attribs[0] = 12498;
            attribs[1] = EGL14.EGL_TRUE;
        }
        // 12465 = EGL_GL_TEXTURE_2D_KHR
        EGLImageKHR image =
        EGL14Ext.eglCreateImageKHR(disp,
                                   ctx,
                                   12465,
                                   handle,
                                   attribs,
                                   0);

        EglUtils.checkEglError("eglCreateImageKHR");

        return new GLEglImageTexture2D(disp, image);
    }

    /**
     * Returns the native EGLImage handle narrowed to int, and works even after release.
     */
    @Override
    public synchronized int getHandle()
    {
        return (int) mImage.getNativeHandle();
    }

    /**
     * Points the texture currently bound to target at this image.
     */
    public synchronized void bindToTargetTexture(int target)
    {
        checkIsNotReleasedLocked();

        GLES20Ext.glEGLImageTargetTexture2DOES(target, mImage);
        GLUtils.checkGlError("glEGLImageTargetTexture2DOES");
    }

    /**
     * Only the first call destroys the image; later calls do nothing.
     */
    public synchronized void release()
    {
        if (!mReleased)
        {
            EGL14Ext.eglDestroyImageKHR(mDisplay, mImage);
        }
        mReleased = true;
    }
}
