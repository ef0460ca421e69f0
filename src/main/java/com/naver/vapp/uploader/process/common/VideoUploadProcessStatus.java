package com.naver.vapp.uploader.process.common;

/**
 * Outcome of the current step; a new state starts at Idle.
 */
public enum VideoUploadProcessStatus {

    Idle, Processing, Success, Failure
}
