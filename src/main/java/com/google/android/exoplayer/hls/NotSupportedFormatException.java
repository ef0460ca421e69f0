package com.google.android.exoplayer.hls;

/**
 * Checked exception for a format that is not supported; it adds no fields to Exception.
 */
public class NotSupportedFormatException extends Exception {

    public NotSupportedFormatException() { super(); }

    public NotSupportedFormatException(String message) { super(message); }

    public NotSupportedFormatException(String message, Throwable cause) { super(message, cause); }

    public NotSupportedFormatException(Throwable cause) { super(cause); }

}
