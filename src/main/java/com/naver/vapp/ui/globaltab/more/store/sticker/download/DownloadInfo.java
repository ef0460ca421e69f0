package com.naver.vapp.ui.globaltab.more.store.sticker.download;

import com.naver.vapp.model.store.main.StickerPack;

/**
 * Event record for a pack download; which fields are meaningful depends on type, e.g. exception
 * for EXCEPTION.
 */
public class DownloadInfo {
    public int progress;
    public StickerPack pack;

    public enum DownloadInfoType {
        PROGRESS, EXCEPTION, CANCELED, COMPLETED;
    }

    public DownloadInfoType type;
    public Exception exception;

}
