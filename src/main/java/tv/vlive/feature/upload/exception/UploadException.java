package tv.vlive.feature.upload.exception;

/**
 * Common checked parent of upload failures, letting callers catch them all in one clause.
 */
public class UploadException extends Exception {
}
