package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.model.NoPurchasesVlivePlusModel;

public class NoPurchasesVlivePlusViewModel extends com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesVlivePlusViewModel {

    public String getButtonText() {
        return getString(R.string.go_video_store);
    }

    public String getEmptyMessage() {
        // The empty-list message is the title string and the premium description joined by a
        // newline, so the two show as separate lines.
        return getString(R.string.my_buylist_empty) + "\n" + getString(R.string.buylist_empty_description_premium);
    }

    /**
     * Opens the store on the VLIVE_PLUS tab, the one this empty state points the user to.
     */
    public void execute() {
        VStore.show(getContext(), Tab.Code.VLIVE_PLUS);
    }

    public String getTitle() {
        return getString(R.string.my_buylist_empty);
    }
}
