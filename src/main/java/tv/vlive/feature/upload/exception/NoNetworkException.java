package tv.vlive.feature.upload.exception;

/**
 * Thrown when no network is available; catchable as the common UploadException.
 */
public class NoNetworkException extends UploadException {
}
