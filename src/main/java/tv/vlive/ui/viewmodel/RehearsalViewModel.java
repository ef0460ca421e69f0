package tv.vlive.ui.viewmodel;

import android.os.Bundle;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.RehearsalModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Row bound to view_rehearsal for a RehearsalModel.
 */
@ViewModelConfig(layoutResId = R.layout.view_rehearsal, modelClass = RehearsalModel.class)
public class RehearsalViewModel extends ViewModel<RehearsalModel> {
    
    public void openChannelHome() {
        Bundle bundle = ChannelHome.createArguments(model.channelSeq);
        // Navigates using the bound view's context; the channel click is logged after the push.
        Screen.ChannelHome.pushWithBundle(view.getContext(), bundle);
        
        AnalyticsLogger.event().clickRehearsalChannel(model.channelName);
    }

    public void openVideo() {
        // context must be a BaseActivity, or the cast throws.
        ActivityUtils.playVideoModel((BaseActivity) context, model.toVideoModel(), -1);
    }

    public String getChannelName() {
        return model.channelName;
    }

    public String getChannelProfileImg() {
        return model.channelProfileImg;
    }

    public String getCreatedAt() {
        return model.createdAt;
    }

    public String getThumbnailUrl() {
        // The query is appended as-is, so only thumbs flagged liveThumbYn get it, and thumb is
        // expected to carry no query of its own.
        return (model.liveThumbYn) ? model.thumb + "?type=f640_362" : model.thumb;
    }

    public VideoModel getVideoModel() {
        return model.toVideoModel();
    }

    public String getTitle() {
        return model.title;
    }
}
