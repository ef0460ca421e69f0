package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.network.analytics.google.GAEcommerce;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.SeasonHome;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;

public class ArchiveChplusViewModel extends ViewModel<SeasonHome.Chplus> {
    /**
     * Navigation runs before both analytics calls, so the screen opens even if logging fails
     * afterwards.
     */
    public void onClick() {
        Screen.FanshipDetail.pushWithBundle(context, FanshipDetailFragment.createArgs(model.channelSeq));
        GAEcommerce.Click.addSeasonChplus(model).send3();
        AnalyticsLogger.getInstance().logFanshipDetailOpen("ArchiveChplusViewModel", model.name);
    }
}
