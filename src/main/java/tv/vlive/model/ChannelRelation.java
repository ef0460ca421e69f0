package tv.vlive.model;

import com.naver.vapp.model.v.common.ChannelPlusType;

/**
 * Subscription state of the user toward one channel.
 */
public class ChannelRelation {
    public int channelSeq;
    public boolean subscribed;
    public ChannelPlusType channelPlusType;
}
