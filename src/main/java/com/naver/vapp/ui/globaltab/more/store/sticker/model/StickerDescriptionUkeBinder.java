package com.naver.vapp.ui.globaltab.more.store.sticker.model;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.model.store.sticker.V2StickerPack;

public class StickerDescriptionUkeBinder extends ViewModel<StickerDescription> {


    /**
     * Returns an empty string when the pack has no locale metadata; STICKER_DESC itself may still
     * be null.
     */
    public String getDescription() {
        V2StickerPack pack = model.stickerPack;
        String desc = "";
        if (pack.stickerLocaleMeta !=null) {
            desc = pack.stickerLocaleMeta.STICKER_DESC;
        }
        return desc;
    }

}
