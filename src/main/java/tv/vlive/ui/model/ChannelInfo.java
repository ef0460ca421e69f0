package tv.vlive.ui.model;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;

/**
 * Channel info row of the post screen: the post's channel and the viewer's own info for it.
 */
public class ChannelInfo {
    public final Channel channel;
    public final MyInfo myInfo;

    public ChannelInfo(Channel channel, MyInfo myInfo) {
        this.channel = channel;
        this.myInfo = myInfo;
    }
}
