package tv.vlive.ui.model;

import com.naver.vapp.model.v.common.ChannelModel;

import tv.vlive.model.Chemi;
import tv.vlive.model.MyActivity;
import tv.vlive.ui.home.chemi.ChemiFragment;

/**
 * Row model for the follow prompt shown while the user does not follow the channel: the screen
 * status with the channel, the user's chemi and activity it was worked out from.
 */
public class ChemiFollow {
    public final ChemiFragment.Status status;
    public final ChannelModel channel;
    public final Chemi chemi;
    public final MyActivity activity;

    public ChemiFollow(ChemiFragment.Status status, ChannelModel channel, Chemi chemi, MyActivity activity) {
        this.status = status;
        this.channel = channel;
        this.chemi = chemi;
        this.activity = activity;
    }
}
