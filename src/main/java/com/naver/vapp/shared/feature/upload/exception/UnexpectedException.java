package com.naver.vapp.shared.feature.upload.exception;

/**
 * Subtype of UploadException; catching UploadException also catches this one.
 */
public class UnexpectedException extends UploadException {

}
