package tv.vlive.feature.upload.exception;

/**
 * Thrown when no thumbnail is available; catchable as the common UploadException.
 */
public class NoThumbnailException extends UploadException {
}
