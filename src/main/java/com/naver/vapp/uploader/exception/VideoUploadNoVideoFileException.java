package com.naver.vapp.uploader.exception;

/**
 * Checked exception marking a file that is not accepted as a video.
 */
public class VideoUploadNoVideoFileException extends Exception {
}
