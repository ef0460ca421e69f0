package com.naver.vapp.sticker.download;

public final class DownloadConstant {
    /**
     * The root folder under the app files directory where unpacked packs are stored.
     */
    public static final String PACK_DIR_NAME = "stickerPack";
}
