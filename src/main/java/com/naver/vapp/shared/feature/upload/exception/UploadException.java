package com.naver.vapp.shared.feature.upload.exception;

/**
 * Checked base type for the upload exceptions, except UploadCancelException.
 */
public class UploadException extends Exception {

}
