package com.naver.vapp.shared.feature.upload.exception;

/**
 * Extends Exception directly, so catching UploadException never catches this.
 */
public class UploadCancelException extends Exception {

}
