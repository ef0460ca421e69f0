package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.model.NoPurchasesStickerModel;

/**
 * Empty state for stickers; the button opens the store's STICKER tab.
 */
public class NoPurchasesStickerViewModel extends com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesStickerViewModel {

    public NoPurchasesStickerViewModel() {
    }

    public String getButtonText() {
        return getString(R.string.go_sticker_store);
    }

    public String getEmptyMessage() {
        return getString(R.string.my_buylist_stickers_empty) + "\n" + getString(R.string.buylist_empty_description_stickers);
    }


    public void execute() {
        VStore.show(getContext(), Tab.Code.STICKER);
    }
}
