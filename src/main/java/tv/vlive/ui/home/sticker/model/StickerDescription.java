package tv.vlive.ui.home.sticker.model;

import com.naver.vapp.model.v2.v.sticker.StickerPack;

/**
 * Wraps one sticker pack as the model for its description row.
 */
public class StickerDescription {
    public final StickerPack pack;
    
    public StickerDescription(StickerPack pack) {
        this.pack = pack;
    }
}
