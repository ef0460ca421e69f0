package tv.vlive.ui.viewmodel;

import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.naver.support.zenrorex.UkeViewModel;

import tv.vlive.ui.home.bo.ChannelBO;
import tv.vlive.ui.model.ChannelInfo;

public class ChannelInfoViewModel extends UkeViewModel<ChannelInfo> {

    public String getProfileImg() {
        return model().channel.getChannelProfileImg();
    }

    public int getFanCount() {
        return model().channel.getFanCount();
    }

    public String getChannelName() {
        return model().channel.getChannelName();
    }

    public String getChannelUrl() {
        return ChannelBO.formatEntityFanCount(context(), model().channel);
    }

    public boolean isSubscribed() {
        return model().myInfo.getIsSubscription();
    }

    public void onBoardWriteClick() {
        // Posts a UkeEvent with code 3 for write; the listener tells write from view by this code.
        event().emit(new PostViewFragment.UkeEvent(model(), 3));
    }

    public void onBoardViewClick() {
        // Code 2 requests the board view, matching the write event above.
        event().emit(new PostViewFragment.UkeEvent(model(), 2));
    }
}
