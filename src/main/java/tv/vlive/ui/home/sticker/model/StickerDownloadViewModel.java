package tv.vlive.ui.home.sticker.model;

import com.naver.vapp.model.v2.v.sticker.StickerPack;

public class StickerDownloadViewModel {
    public final StickerPack pack;

    public StickerDownloadViewModel(StickerPack pack) {
        this.pack = pack;
    }

    public String getImageUrl() {
        // Animated packs use the plain URL; static ones append the o240_200 type query.
        return isAnimation() ? pack.representedImageUrl : pack.representedImageUrl + "?type=o240_200";
    }

    public boolean isAnimation() {
        return pack.animationYn;
    }
}
