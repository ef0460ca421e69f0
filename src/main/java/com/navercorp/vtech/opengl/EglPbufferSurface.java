package com.navercorp.vtech.opengl;

import android.opengl.GLES20;

public class EglPbufferSurface extends EglSurface
{
    public EglPbufferSurface(EglCtx eglCtx, int width, int height)
    {
        super(eglCtx);
        makePbufferSurface(width, height);
    }

    @Override
    public void release()
    {
        releaseEglSurface();
    }

    /**
     * Present the surface.
     *
     * @return false on failure
     */
    @Override
    public boolean swapBuffers()
    {
        // A pbuffer has nothing to present, so swapping only flushes pending GL commands and
        // always reports success.
        GLES20.glFlush();
        return true;
    }

    /**
     * Presentation times have no meaning for a pbuffer and are ignored.
     */
    @Override
    public void setPresentationTimeNs(long nsecs)
    {
        // do-nothing
    }
}
