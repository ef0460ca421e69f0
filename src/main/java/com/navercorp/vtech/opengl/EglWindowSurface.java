package com.navercorp.vtech.opengl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * The Surface passed in is released with this object only when releaseOnRelease is true. A
 * SurfaceTexture is never released here.
 */
public class EglWindowSurface extends EglSurface
{
    private Surface mSurface;
    private boolean mReleaseSurface;

    public EglWindowSurface(EglCtx eglCtx, Surface surface, boolean releaseOnRelease)
    {
        super(eglCtx);
        makeWindowSurface(surface);

        mSurface = surface;
        mReleaseSurface = releaseOnRelease;
    }

    public EglWindowSurface(EglCtx eglCtx, SurfaceTexture surfaceTexture)
    {
        super(eglCtx);
        makeWindowSurface(surfaceTexture);
    }

    @Override
    public void release()
    {
        // The EGL surface is destroyed before the Surface it draws into.
        releaseEglSurface();

        if (mSurface != null)
        {
            if (mReleaseSurface)
            {
                mSurface.release();
            }
            mSurface = null;
        }
    }
}
