package com.naver.vapp.downloader;

/**
 * Shared constants, exception types and the listener contract for the downloader.
 */
public class DownloadCommons
{

    static final String LOG_TAG = "V_Downloader";

    public static final int BUFFER_SIZE = 16384;

    /**
     * Keeps the wrapped exception in a public field instead of passing it to Exception's own
     * cause, so getCause() returns null.
     */
    public static class DownloadException extends Exception
    {
        public Exception cause;

        public DownloadException(Exception e)
        {
            cause = e;
        }
    }

    public static class NoNetworkDownloadException extends DownloadException
    {
        public NoNetworkDownloadException(Exception e)
        {
            super(e);
        }
    }

    public static class ChecksumFailedDownloadException extends DownloadException
    {
        public ChecksumFailedDownloadException(Exception e)
        {
            super(e);
        }
    }

    public static class StorageShortageException extends DownloadException
    {
        public StorageShortageException(Exception e)
        {
            super(e);
        }
    }

    public static class ServerResponseException extends DownloadException
    {
        public ServerResponseException(Exception e)
        {
            super(e);
        }
    }

    public static class StopRequestException extends DownloadException
    {
        public StopRequestException(Exception e)
        {
            super(e);
        }
    }

    public static class RootedDeviceException extends DownloadException
    {
        public RootedDeviceException(Exception e)
        {
            super(e);
        }
    }

    public static class ExceedLimitedDeviceException extends DownloadException
    {
        public ExceedLimitedDeviceException(Exception e)
        {
            super(e);
        }
    }

    /**
     * Callbacks are keyed by video sequence number so one listener can follow several downloads.
     */
    public interface DownloadListener
    {
        void onProgress(int videoSeq, int progress);
        void onStateChanged(int videoSeq, DownloadState state);
        void onStateNotified(int videoSeq, DownloadState state);
    }
}
