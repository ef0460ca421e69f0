package com.naver.vapp.model.v2.chart;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.model.v.common.VideoModel;

public class ChartVideoModel extends VideoModel {
    /**
     * The raw string is mapped to a ChannelPlusType with safeParsing instead of being bound
     * directly.
     */
    @JsonSetter("channelPlusType")
    public void setChannelPlusType(String channelPlusType) {
        setChannelPlusType(ChannelPlusType.safeParsing(channelPlusType));
    }
}
