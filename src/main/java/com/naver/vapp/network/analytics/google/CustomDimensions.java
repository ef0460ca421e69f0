package com.naver.vapp.network.analytics.google;

import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.List;

public final class CustomDimensions {

    /**
     * Each call builds a fresh list with channel name (only if non-empty), channel seq and
     * channel-plus status.
     */
    public static List<CustomDimension> fromChannel(ChannelModel channelModel) {
        return new GACustomDimenBuilder().addChannel(channelModel).build();
    }

    /**
     * Each call builds a fresh list from a single video; see addVideo for which dimensions are
     * set.
     */
    public static List<CustomDimension> fromVideo(VideoModel vm) {
        return new GACustomDimenBuilder().addVideo(vm).build();
    }
}
