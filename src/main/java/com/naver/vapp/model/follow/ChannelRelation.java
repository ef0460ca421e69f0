package com.naver.vapp.model.follow;

import com.naver.vapp.model.ChannelPlusType;

/**
 * Plain holder of one channel's relation for the user: its sequence number, whether it is
 * subscribed, and the plus type.
 */
public class ChannelRelation {
    public int channelSeq;
    public boolean subscribed;
    public ChannelPlusType channelPlusType;
}
