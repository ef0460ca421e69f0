package com.naver.vapp.model.v2.chart;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.vapp.model.v.common.ChannelModel;

public class ChartChannelModel extends ChannelModel {
    /**
     * Maps the "channelName" JSON key onto the inherited name field.
     */
    @JsonSetter("channelName")
    public void setChannelName(String channelName) {
        setName(channelName);
    }
}
