package tv.vlive.ui.live.fragment.filter.tool;

import androidx.annotation.Keep;

import com.navercorp.vtech.broadcast.record.filter.sticker.StickerMetaInfo;

/**
 * Immutable bundle of sticker metadata plus flags for background mouth opening, face detection,
 * mouth opening and eye blinking.
 */
@Keep
public class FilterParseResult {
    
    public final StickerMetaInfo metaInfo;

    public final boolean openMouthForBGSticker;

    public final boolean faceDetection;

    public final boolean openMouth;

    public final boolean blinkEye;

    public FilterParseResult(StickerMetaInfo metaInfo, boolean openMouthForBGSticker, boolean faceDetection, boolean openMouth, boolean blinkEye) {
        this.metaInfo = metaInfo;
        this.openMouthForBGSticker = openMouthForBGSticker;
        this.faceDetection = faceDetection;
        this.openMouth = openMouth;
        this.blinkEye = blinkEye;
    }
}
