package tv.vlive.feature.upload.exception;

/**
 * Catch-all upload failure that fits no narrower subtype of UploadException.
 */
public class UnexpectedException extends UploadException {
}
