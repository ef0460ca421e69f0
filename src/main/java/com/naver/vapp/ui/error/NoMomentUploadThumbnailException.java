package com.naver.vapp.ui.error;

/**
 * Checked exception with no message or cause of its own; the type alone carries the meaning.
 */
public class NoMomentUploadThumbnailException extends Exception { }
