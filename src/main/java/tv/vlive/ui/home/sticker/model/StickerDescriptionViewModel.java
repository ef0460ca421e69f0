package tv.vlive.ui.home.sticker.model;

import com.naver.support.presenteradapter.ViewModel;

public class StickerDescriptionViewModel extends ViewModel<StickerDescription> {
    public String getDescription() {
        // Falls back to an empty string when the pack has no locale metadata.
        return model.pack.stickerLocaleMeta != null ? model.pack.stickerLocaleMeta.STICKER_DESC : "";
    }
}
