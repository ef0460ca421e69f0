package com.navercorp.vtech.opengl;

/**
 * Keeps the GL error code. GLFramebuffer passes 0 when the framebuffer status is incomplete.
 */
public class GLException extends RuntimeException
{
    private final int mError;

    public GLException(int error)
    {
        super(GLUtils.getGlErrorString(error));
        mError = error;
    }

    public GLException(int error, String message)
    {
        super(message);
        mError = error;
    }

    public int getError()
    {
        return mError;
    }
}
