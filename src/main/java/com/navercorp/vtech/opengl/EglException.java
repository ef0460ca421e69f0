package com.navercorp.vtech.opengl;

/**
 * Keeps the EGL error code. The one-argument form builds the message from that code.
 */
public class EglException extends RuntimeException
{
    private final int mError;

    public EglException(int error)
    {
        super(EglUtils.getEglErrorString(error));
        mError = error;
    }

    public EglException(int error, String message)
    {
        super(message);
        mError = error;
    }

    public int getError()
    {
        return mError;
    }
}
