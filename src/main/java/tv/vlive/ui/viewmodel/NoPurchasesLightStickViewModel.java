package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.model.NoPurchasesLightStickModel;

/**
 * Empty state for light sticks; the store click is logged before the tab opens.
 */
public class NoPurchasesLightStickViewModel extends com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesLightStickViewModel {

    public NoPurchasesLightStickViewModel() {
    }

    public String getButtonText() {
        return getString(R.string.my_lightstick_empty_btn);
    }

    public String getEmptyMessage() {
        return getString(R.string.purchase_lightstick_empty);
    }

    public void execute() {
        AnalyticsLogger.getInstance().logLightStickStoreClick();

        VStore.show(getContext(), Tab.Code.LIGHT_STICK);
    }
}
