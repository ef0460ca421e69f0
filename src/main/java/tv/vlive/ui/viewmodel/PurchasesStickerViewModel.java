package tv.vlive.ui.viewmodel;

import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.model.v2.v.sticker.StickerList;

/**
 * Purchased sticker pack row. The complete and pending indicators are mutually exclusive.
 */
public class PurchasesStickerViewModel extends ViewModel<StickerList> {
    /**
     * When set, the pack is shown as complete even if it has not been downloaded.
     */
    public boolean downloadSkipped = false;

    public String getStickerName() {
        // Throws if vStoreStickers is empty.
        return model.vStoreStickers.get(0).name;
    }

    public boolean isAnimated() {
        return model.animationYn ? true : false;
    }

    public int getCompleteVisibility() {
        // The isDownloading check has no effect, so downloading and not-yet-started packs look the
        // same.
        if (!model.isDownloaded() && !downloadSkipped) {
            if (model.isDownloading()) {}
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public int getPendingVisibility() {
        if (!model.isDownloaded() && !downloadSkipped) {
            if (model.isDownloading()) {}
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public String getTitle() {
        return model.packTitle;
    }
}
