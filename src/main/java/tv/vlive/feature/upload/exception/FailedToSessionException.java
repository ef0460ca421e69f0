package tv.vlive.feature.upload.exception;

/**
 * Thrown when an upload session cannot be opened; catchable as UploadException.
 */
public class FailedToSessionException extends UploadException {
}
