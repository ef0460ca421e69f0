package tv.vlive.feature.upload.exception;

/**
 * Thrown when an upload token cannot be obtained; catchable as UploadException.
 */
public class FailedToTokenException extends UploadException {
}
