package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.model.NoPurchasesFanshipModel;

/**
 * Empty state for fanship purchases; the button opens the store's FANSHIP tab.
 */
public class NoPurchasesFanshipViewModel extends com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesFanshipViewModel {

    public NoPurchasesFanshipViewModel() {
    }

    public String getButtonText() {
        return getString(R.string.go_fanship_store);
    }

    public String getEmptyMessage() {
        // The two messages are joined with a space, whereas the other empty states use a newline.
        return getString(R.string.my_buylist_no_fanship_subscription) + " " +
                getString(R.string.buylist_empty_description_fanship);
    }


    public void execute() {
        VStore.show(getContext(), Tab.Code.FANSHIP);
    }
}
