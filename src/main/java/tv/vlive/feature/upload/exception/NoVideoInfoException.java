package tv.vlive.feature.upload.exception;

/**
 * Thrown when video info is missing; catchable as the common UploadException.
 */
public class NoVideoInfoException extends UploadException {
}
