package com.naver.vapp.ui.live.filter.tool;

import androidx.annotation.Keep;

import com.navercorp.vtech.broadcast.record.filter.sticker.StickerMetaInfo;

@Keep
public class FilterParseResult {

    public final StickerMetaInfo metaInfo;

    public final boolean openMouthForBGSticker;
    public final boolean faceDetection;
    public final boolean openMouth;
    public final boolean blinkEye;

    public FilterParseResult(
            StickerMetaInfo metaInfo,
            boolean openMouthForBGSticker,
            boolean faceDetection,
            boolean openMouth,
            boolean blinkEye) {
        this.metaInfo = metaInfo;
        this.openMouthForBGSticker = openMouthForBGSticker;
        this.faceDetection = faceDetection;
        this.openMouth = openMouth;
        this.blinkEye = blinkEye;
    }
}
