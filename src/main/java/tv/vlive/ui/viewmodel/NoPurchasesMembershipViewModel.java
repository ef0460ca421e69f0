package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.model.NoPurchasesMembershipModel;

/**
 * Empty state for memberships; it opens the FANSHIP tab, the same as the fanship view.
 */
public class NoPurchasesMembershipViewModel extends com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesMembershipViewModel {

    public NoPurchasesMembershipViewModel() {
    }

    public String getButtonText() {
        return getString(R.string.go_chplus_store);
    }

    public String getEmptyMessage() {
        return getString(R.string.my_buylist_chplus_empty) + "\n"+ getString(R.string.buylist_empty_description_chplus);
    }


    public void execute() {
        VStore.show(getContext(), Tab.Code.FANSHIP);
    }
}
