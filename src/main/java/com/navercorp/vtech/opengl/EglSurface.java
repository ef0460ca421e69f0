package com.navercorp.vtech.opengl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Holds one EGL surface made from mEglCtx. A negative width or height means the size is unknown
 * and is queried from EGL on every call.
 */
public class EglSurface
{
    private static final String TAG = "EglSurface";

    public EglCtx mEglCtx;

    private EGLSurface mSurface = EGL14.EGL_NO_SURFACE;
    private int mWidth = -1;
    private int mHeight = -1;

    public EglSurface(EglCtx mEglCtx)
    {
        this.mEglCtx = mEglCtx;
    }

    /**
     * Each object holds at most one EGL surface, so a second make call throws. Window surfaces
     * leave width and height at -1.
     */
    public final void makeWindowSurface(Object surface)
    {
        if (mSurface != EGL14.EGL_NO_SURFACE)
        {
            throw new IllegalStateException("surface already created");
        }

        mSurface = mEglCtx.createWindowSurface(surface);
    }

    public final void makePbufferSurface(int width, int height)
    {
        if (mSurface != EGL14.EGL_NO_SURFACE)
        {
            throw new IllegalStateException("surface already created");
        }

        mSurface = mEglCtx.createPbufferSurface(width, height);

        mWidth = width;
        mHeight = height;
    }

    /**
     * A 1x1 pbuffer, enough to make a context current without a window.
     */
    public static EglSurface createDummyOffscreenSurface(EglCtx eglCtx)
    {
        return createOffscreenSurface(eglCtx, 1, 1);
    }

    public static EglSurface createOffscreenSurface(EglCtx eglCtx, int width, int height)
    {
        return new EglPbufferSurface(eglCtx, width, height);
    }

    public static EglSurface createWindowSurface(EglCtx eglCtx, Surface surface)
    {
        return createWindowSurface(eglCtx, surface, false);
    }

    public static EglSurface createWindowSurface(EglCtx eglCtx, Surface surface, boolean releaseOnRelease)
    {
        return new EglWindowSurface(eglCtx, surface, releaseOnRelease);
    }

    public static EglSurface createWindowSurface(EglCtx eglCtx, SurfaceTexture surfaceTexture)
    {
        return new EglWindowSurface(eglCtx, surfaceTexture);
    }

    public void release()
    {
        releaseEglSurface();
    }

    /**
     * Also drops the context reference, so every later call except release throws
     * IllegalStateException. Calling it twice does nothing more.
     */
    public void releaseEglSurface()
    {
        if (mSurface != EGL14.EGL_NO_SURFACE)
        {
            mEglCtx.releaseSurface(mSurface);
        }

        mSurface = EGL14.EGL_NO_SURFACE;
        mWidth = mHeight = -1;
        mEglCtx = null;
    }

    public void makeCurrent()
    {
        checkIsNotReleased();

        mEglCtx.makeCurrent(mSurface);
    }

    /**
     * Leaves nothing current afterwards, even if action throws. Whatever was current before is not
     * restored.
     */
    public void makeCurrent(Runnable action)
    {
        checkIsNotReleased();

        mEglCtx.makeCurrent(mSurface);

        try
        {
            action.run();

        }
        finally
        {
            mEglCtx.makeNothingCurrent();
        }
    }

    public void makeNothingCurrent()
    {
        checkIsNotReleased();

        mEglCtx.makeNothingCurrent();
    }

    public boolean swapBuffers()
    {
        checkIsNotReleased();

        boolean res = mEglCtx.swapBuffers(mSurface);

        if (!res)
        {
            Log.w(TAG, "WARNING: swapBuffers() failed");
        }

        return res;
    }

    /**
     * This surface must be current on the calling thread. The buffer holds width*height*4 bytes,
     * so 1280x720 gives 3,686,400 bytes. Rows come bottom-up in GL order, and the rewind makes
     * reads start at the first pixel.
     */
    public ByteBuffer readFrame()
    {
        checkIsNotReleased();

        if (!mEglCtx.isCurrent(mSurface))
        {
            throw new RuntimeException("Expected EGL context/surface is not current");
        }

        int width = getWidth();
        int height = getHeight();

        // 4 bytes per pixel (RGBA, unsigned byte)
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4)
            .order(ByteOrder.LITTLE_ENDIAN);

        GLES20.glReadPixels(0, 0,
                            width, height,
                            GLES20.GL_RGBA,
                            GLES20.GL_UNSIGNED_BYTE,
                            buffer);

        ((Buffer) buffer).rewind();

        return buffer;
    }

    public void setPresentationTimeNs(long nsecs)
    {
        checkIsNotReleased();

        mEglCtx.setPresentationTimeNs(mSurface, nsecs);
    }

    public int getWidth()
    {
        checkIsNotReleased();

        return mWidth < 0 ? mEglCtx.querySurface(mSurface, EGL14.EGL_WIDTH) :
                            mWidth;
    }

    public int getHeight()
    {
        checkIsNotReleased();

        return mHeight < 0 ? mEglCtx.querySurface(mSurface, EGL14.EGL_HEIGHT) :
                             mHeight;
    }

    private void checkIsNotReleased()
    {
        if (mSurface == EGL14.EGL_NO_SURFACE || mEglCtx == null)
        {
            throw new IllegalStateException("This object has been released");
        }
    }
}
