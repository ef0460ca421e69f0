package tv.vlive.feature.upload.exception;

/**
 * Thrown when sending file data fails; catchable as the common UploadException.
 */
public class FailedToUploadException extends UploadException {
}
