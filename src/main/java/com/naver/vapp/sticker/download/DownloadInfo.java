package com.naver.vapp.sticker.download;

import com.naver.vapp.sticker.model.StickerPack;

/**
 * 각 스티커 팩의 다운로드 정보를 저장하는 클래스
 */
public class DownloadInfo {
    public enum DownloadInfoType {
        PROGRESS,
        EXCEPTION,
        CANCELED,
        COMPLETED}


    /**
     * type decides which of progress, exception or pack carries the meaningful value.
     */
    public DownloadInfoType type;
    public StickerPack pack;
    public int progress;
    public Exception exception;
}
