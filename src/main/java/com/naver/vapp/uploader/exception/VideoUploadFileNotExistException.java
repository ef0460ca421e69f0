package com.naver.vapp.uploader.exception;

/**
 * Checked exception marking an upload source file that does not exist.
 */
public class VideoUploadFileNotExistException extends Exception {
}
