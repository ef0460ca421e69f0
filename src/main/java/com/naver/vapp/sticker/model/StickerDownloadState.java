package com.naver.vapp.sticker.model;

/**
 * Where a sticker's pack is after a download request.
 */
public enum StickerDownloadState {
    /** Downloaded and ready to send. */
    COMPLETED
}
