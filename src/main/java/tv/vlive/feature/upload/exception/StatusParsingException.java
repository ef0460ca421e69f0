package tv.vlive.feature.upload.exception;

/**
 * Thrown when a status response cannot be parsed; catchable as UploadException.
 */
public class StatusParsingException extends UploadException {
}
