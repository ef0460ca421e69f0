package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.model.ChannelArrow;

@ViewModelConfig(layoutResId = R.layout.view_channel_arrow, modelClass = ChannelArrow.class)
public class ChannelArrowViewModel extends ViewModel<ChannelArrow> {

    /**
     * Always opens the Following screen; the arrow direction changes only which extra analytics
     * event is sent.
     */
    public void onClick() {
        Screen.Following.pushPlain(context);
        AnalyticsLogger.getInstance().logFollowingMoreClick();
        if (model.isNew) {
            AnalyticsLogger.getInstance().logFollowingMoreUpClick();
        } else {
            AnalyticsLogger.getInstance().logFollowingMoreDownClick();
        }
    }

}
