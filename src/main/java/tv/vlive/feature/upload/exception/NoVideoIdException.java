package tv.vlive.feature.upload.exception;

/**
 * Thrown when no video id is available; catchable as UploadException.
 */
public class NoVideoIdException extends UploadException {
}
