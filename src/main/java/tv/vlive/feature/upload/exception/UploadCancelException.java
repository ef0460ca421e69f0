package tv.vlive.feature.upload.exception;

/**
 * Extends Exception directly, so a catch of UploadException does not catch cancellation.
 */
public class UploadCancelException extends Exception {
}
