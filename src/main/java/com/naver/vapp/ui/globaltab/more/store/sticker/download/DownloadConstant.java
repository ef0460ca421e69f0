package com.naver.vapp.ui.globaltab.more.store.sticker.download;

public final class DownloadConstant {
    // Pack Path Constant
    public static final String STICKER_PACK_DIR = "stickerPack";
}
