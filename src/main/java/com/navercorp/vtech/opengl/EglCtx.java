package com.navercorp.vtech.opengl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGL14Ext;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLImageKHR;
import android.opengl.EGLSurface;
import android.opengl.EGLSyncKHR;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Owns one EGL display connection and one context built from an attribute list. The list is kept
 * so shared contexts can reuse it. After release, every method except release and getGlVersion
 * throws.
 */
public class EglCtx
{
    private static final boolean DEBUG = false;
    private static final String TAG = "EglCtx";

    private EGLContext mContext = EGL14.EGL_NO_CONTEXT;
    private EGLDisplay mDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLConfig mConfig = null;
    private int mGlVersion = -1;
    private int[] mConfigSpec = null;

    public static int EGL_RECORDABLE_ANDROID = 0x3142;

    private EglCtx(int[] configSpec)
    {
        this(null, configSpec);
    }

    /**
     * A null share context means no sharing. configSpec must contain EGL_RENDERABLE_TYPE, or
     * IllegalStateException is thrown before any EGL call.
     */
    private EglCtx(EGLContext shareContext, int[] configSpec)
    {
        if (shareContext == null)
        {
            shareContext = EGL14.EGL_NO_CONTEXT;
        }

        int glVersion = getClientVersion(configSpec);

        mDisplay = EglUtils.getEGLDisplay();
        mConfig = EglUtils.getEGLConfig(mDisplay, configSpec);
        mContext = EglUtils.createEGLContext(shareContext, mDisplay, mConfig, glVersion);
        mConfigSpec = configSpec;
        mGlVersion = glVersion;

        // The granted client version is queried only for this log line; mGlVersion keeps the
        // requested one.
        int[] values = new int[1];
        EGL14.eglQueryContext(mDisplay, mContext, EGL14.EGL_CONTEXT_CLIENT_VERSION, values, 0);
        Log.d(TAG, "EGLContext created, client version " + values[0]);
    }

    @Override
    public void finalize() throws Throwable
    {
        try
        {
            if (mDisplay != EGL14.EGL_NO_DISPLAY)
            {
                // We're limited here -- finalizers don't run on the thread that holds
                // the EGL state, so if a surface or context is still current on another
                // thread we can't fully release it here.  Exceptions thrown from here
                // are quietly discarded.  Complain in the log file.
                Log.w(TAG, "WARNING: EglContext was not explicitly release -- state my be leaked");
                release();
            }
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Unbinds the context from the calling thread before destroying it, then releases thread state
     * and terminates the display. A second call skips the EGL calls and only resets fields already
     * reset.
     */
    public void release()
    {
        if (mDisplay != EGL14.EGL_NO_DISPLAY)
        {
            // Clear the current EGL context and surface for this thread.
            EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(mDisplay, mContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(mDisplay);
        }

        // checkIsNotReleased relies on these reset values to detect release.
        mDisplay = EGL14.EGL_NO_DISPLAY;
        mContext = EGL14.EGL_NO_CONTEXT;
        mConfig = null;
    }

    /**
     * Makes our EGL context current, using the supplied surface for both "draw" and "read".
     */
    public void makeCurrent(EGLSurface surface)
    {
        checkIsNotReleased();

        if (!EGL14.eglMakeCurrent(mDisplay, surface, surface, mContext))
        {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Makes our EGL context current, using the supplied "draw" and "read" surfaces.
     */
    public void makeCurrent(EGLSurface drawSurface, EGLSurface readSurface)
    {
        checkIsNotReleased();

        if (!EGL14.eglMakeCurrent(mDisplay, drawSurface, readSurface, mContext))
        {
            throw new RuntimeException("eglMakeCurrent(draw, read) failed");
        }
    }

    public EGLSurface createWindowSurface(Object surface)
    {
        checkIsNotReleased();

        // Only Surface and SurfaceTexture are accepted; anything else is rejected before reaching
        // EGL.
        if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture))
        {
            throw new RuntimeException("invalid surface: " + surface);
        }

        int[] surfaceAttribs = { EGL14.EGL_NONE };
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(mDisplay, mConfig, surface, surfaceAttribs, 0);
        EglUtils.checkEglError("eglCreateWindowSurface");
        if (eglSurface == null)
        {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    /**
     * Creates an EGL surface associated with an offscreen buffer.  The surface uses the same
     * configuration as the window surface.
     */
    public EGLSurface createPbufferSurface(int width, int height)
    {
        checkIsNotReleased();

        int[] surfaceAttribs =
        {
            EGL14.EGL_WIDTH, width,
            EGL14.EGL_HEIGHT, height,
            EGL14.EGL_NONE
        };
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(mDisplay, mConfig, surfaceAttribs, 0);
        EglUtils.checkEglError("eglCreatePbufferSurface");

        if (eglSurface == null)
        {
            throw new RuntimeException("surface was null");
        }

        return eglSurface;
    }

    /**
     * Used by Builder, so a shared context gets the builder's own attribute list instead of this
     * context's.
     */
    private EglCtx createSharedContext(int[] configSpec)
    {
        checkIsNotReleased();

        return new EglCtx(mContext, configSpec);
    }

    /**
     * The new context shares GL objects with this one and reuses this context's attribute list.
     */
    public EglCtx createSharedContext()
    {
        checkIsNotReleased();

        return new EglCtx(mContext, mConfigSpec);
    }

    public EGLImageKHR createImageTexture2D(int texture)
    {
        checkIsNotReleased();

        int[] attribs = { EGL14.EGL_NONE };
        // 12465 = EGL_GL_TEXTURE_2D_KHR
        EGLImageKHR image = EGL14Ext.eglCreateImageKHR(mDisplay, mContext, 12465, texture, attribs, 0);

        EglUtils.checkEglError("eglCreateImageKHR");

        return image;
    }

    /**
     * Creates a fence in the current GL command stream. The glFlush sends that command to the GPU,
     * so another context or thread waiting on the fence does not wait on a command that was never
     * submitted.
     */
    public EGLSyncKHR createSync()
    {
        checkIsNotReleased();

        int[] attribs = { EGL14.EGL_NONE };
        // 12537 = EGL_SYNC_FENCE_KHR
        EGLSyncKHR sync = EGL14Ext.eglCreateSyncKHR(mDisplay, 12537, attribs, 0);

        EglUtils.checkEglError("eglCreateSyncKHR");

        GLES20.glFlush();

        return sync;
    }

    /*
     * This function will wait on the server, but it has no return value.
     * The function will also not block the client.
     */
    public void waitSync(EGLSyncKHR sync)
    {
        checkIsNotReleased();

        EGL14Ext.eglWaitSyncKHR(mDisplay, sync, 0);
    }

    /**
     * Waits with no timeout.
     */
    public void clientWaitSync(EGLSyncKHR sync)
    {
        // -1 = EGL_FOREVER_KHR
        clientWaitSync(sync, -1L);
    }

    /*
     * This function will block until the object is signaled.
     */
    public void clientWaitSync(EGLSyncKHR sync, long timeout/*nano seconds*/)
    {
        // The wait status is discarded, so callers cannot tell a timeout from a signal. The flush
        // bit submits pending commands before blocking.
        checkIsNotReleased();

        // 1 = EGL_SYNC_FLUSH_COMMANDS_BIT_KHR
        EGL14Ext.eglClientWaitSyncKHR(mDisplay, sync, 1, timeout);
    }

    public void releaseSync(EGLSyncKHR sync)
    {
        checkIsNotReleased();

        EGL14Ext.eglDestroySyncKHR(mDisplay, sync);
        EglUtils.checkEglError("eglDestroySyncKHR");
    }

    public void releaseSurface(EGLSurface surface)
    {
        checkIsNotReleased();

        EGL14.eglDestroySurface(mDisplay, surface);
    }

    public void releaseImage(EGLImageKHR image)
    {
        checkIsNotReleased();

        EGL14Ext.eglDestroyImageKHR(mDisplay, image);

        EglUtils.checkEglError("eglDestroyImageKHR");
    }

    /**
     * True only when this context is current on the calling thread with surface as its draw
     * surface; the read surface is not compared.
     */
    public boolean isCurrent(EGLSurface surface)
    {
        checkIsNotReleased();

        return mContext.equals(EGL14.eglGetCurrentContext()) &&
               surface.equals(EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW));
    }

    /**
     * Issues the eglSwapBuffers call, and returns the result.
     */
    public boolean swapBuffers(EGLSurface surface)
    {
        checkIsNotReleased();

        return EGL14.eglSwapBuffers(mDisplay, surface);
    }

    /**
     * Sends the presentation time stamp to EGL.  Time is expressed in nanoseconds.
     */
    public void setPresentationTimeNs(EGLSurface surface, long nsecs)
    {
        checkIsNotReleased();

        EGLExt.eglPresentationTimeANDROID(mDisplay, surface, nsecs);
    }

    /**
     * Returns the requested version, 2 or 3, and is still readable after release.
     */
    public int getGlVersion()
    {
        return mGlVersion;
    }

    public String queryString(int name)
    {
        checkIsNotReleased();

        return EGL14.eglQueryString(mDisplay, name);
    }

    public int querySurface(EGLSurface surface, int attribute)
    {
        checkIsNotReleased();

        int[] values = new int[1];

        if (!EGL14.eglQuerySurface(mDisplay, surface, attribute, values, 0))
        {
            throw new RuntimeException("eglQuerySurface failed");
        }

        return values[0];
    }

    public void makeNothingCurrent()
    {
        checkIsNotReleased();

        if (!EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT))
        {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * If any of the three fields has been reset, release has run.
     */
    private void checkIsNotReleased()
    {
        if (mDisplay == EGL14.EGL_NO_DISPLAY ||
            mContext == EGL14.EGL_NO_CONTEXT ||
            mConfig == null)
        {
            throw new RuntimeException("This object has been released");
        }
    }

    /**
     * configSpec is read as attribute/value pairs from index 0. The first EGL_RENDERABLE_TYPE
     * decides the version: with the ES3 bit set it is 3, otherwise 2.
     */
    private static int getClientVersion(int[] configSpec)
    {
        for (int i = 0; i < configSpec.length; i += 2)
        {
            if (configSpec[i] == EGL14.EGL_RENDERABLE_TYPE)
            {
                if ((configSpec[i + 1] & EGLExt.EGL_OPENGL_ES3_BIT_KHR) != 0)
                {
                    return Builder.GLES_VERSION_3;
                }
                return Builder.GLES_VERSION_2;
            }
        }

        throw new IllegalStateException();
    }

    /**
     * Defaults are 8 bits per RGBA channel, no depth or stencil, GLES 2, not recordable.
     */
    public static class Builder
    {
        public static final int GLES_VERSION_2 = 2;
        public static final int GLES_VERSION_3 = 3;

        public static final int EGL_VERSION_10 = 10;
        public static final int EGL_VERSION_14 = 14;

        private @Nullable
        final EglCtx mSharedContext;

        private int mRedSize = 8;
        private int mGreenSize = 8;
        private int mBlueSize = 8;
        private int mAlphaSize = 8;
        private int mDepthSize = 0;
        private int mStencilSize = 0;

        private int mClientVersion = 2;
        private boolean mRecordable = false;

        private int mEglVersion = EGL_VERSION_14;

        public Builder()
        {
            mSharedContext = null;
        }

        public Builder(@NonNull EglCtx sharedContext)
        {
            mSharedContext = sharedContext;
        }

        public Builder redSize(int redSize)
        {
            mRedSize = redSize;
            return this;
        }

        public Builder greenSize(int greenSize)
        {
            mGreenSize = greenSize;
            return this;
        }

        public Builder blueSize(int blueSize)
        {
            mBlueSize = blueSize;
            return this;
        }

        public Builder alphaSize(int alphaSize)
        {
            mAlphaSize = alphaSize;
            return this;
        }

        public Builder depthSize(int depthSize)
        {
            mDepthSize = depthSize;
            return this;
        }

        public Builder stencilSize(int stencilSize)
        {
            mStencilSize = stencilSize;
            return this;
        }

        /**
         * Only 2 or 3 are accepted; any other value throws IllegalArgumentException.
         */
        public Builder clientVersion(int clientVersion)
        {
            if (clientVersion != GLES_VERSION_2 && clientVersion != GLES_VERSION_3)
            {
                throw new IllegalArgumentException();
            }

            mClientVersion = clientVersion;
            return this;
        }

        public Builder recordable()
        {
            return recordable(true);
        }

        public Builder recordable(boolean recordable)
        {
            mRecordable = recordable;
            return this;
        }

        public EglCtx build()
        {
            // Version 3 selects the ES3 renderable bit; version 2 selects the ES2 bit.
            int renderType = mClientVersion == GLES_VERSION_3? EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT;

            // Index of the final EGL_NONE. The six size pairs fill 0-11, the renderable pair
            // 12-13, and the spare pair 14-15.
            int len = 16;
            int[] configAttribs =
            {
                EGL14.EGL_RED_SIZE, mRedSize,
                EGL14.EGL_GREEN_SIZE, mGreenSize,
                EGL14.EGL_BLUE_SIZE, mBlueSize,
                EGL14.EGL_ALPHA_SIZE, mAlphaSize,
                EGL14.EGL_DEPTH_SIZE, mDepthSize,
                EGL14.EGL_STENCIL_SIZE, mStencilSize,
                EGL14.EGL_RENDERABLE_TYPE, renderType,
                EGL14.EGL_NONE, 0, // slot for EGL_RECORDABLE_ANDROID
                EGL14.EGL_NONE
            };

            // Without recording, the list ends at the EGL_NONE at index 14. With recording, len
            // drops back to 14, and indices 14, 15 and 16 become EGL_RECORDABLE_ANDROID, 1 and
            // EGL_NONE.
            if (mRecordable)
            {
                len -= 2;

                configAttribs[len++] = EGL_RECORDABLE_ANDROID;
                configAttribs[len++] = 1;
                configAttribs[len++] = EGL14.EGL_NONE;
            }

            // A shared context is built from this builder's attributes, not from the attributes of
            // the context it shares with.
            if (mSharedContext != null)
            {
                return mSharedContext.createSharedContext(configAttribs);
            }

            // Only the EGL 1.4 path builds a context; EGL 1.0 throws
            // UnsupportedOperationException.
            switch (mEglVersion)
            {
                case EGL_VERSION_10:
                    throw new UnsupportedOperationException();
                case EGL_VERSION_14:
                    return new EglCtx(configAttribs);
                default:
                    throw new IllegalStateException();
            }
        }
    }
}
