package tv.vlive.feature.upload.exception;

/**
 * Thrown when there is no file to upload; catchable as UploadException.
 */
public class NoFileException extends UploadException {
}
