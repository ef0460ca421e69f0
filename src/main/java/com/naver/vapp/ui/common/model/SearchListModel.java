package com.naver.vapp.ui.common.model;

import com.google.gson.annotations.SerializedName;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.List;

/**
 * Gson fills the public fields by the listed key names; any absent key leaves its field null,
 * including both lists returned by the getters.
 */
public class SearchListModel {

    private static final String JSON_CHANNEL_LIST = "channelList";
    private static final String JSON_YEAR_LIST = "yearList";
    private static final String JSON_SOFFSET = "sOffset";
    private static final String JSON_VIDEO_LIST = "videoList";

    @SerializedName(JSON_CHANNEL_LIST)
    public List<ChannelModel> mChannelList;
    @SerializedName(JSON_YEAR_LIST)
    public List<Integer> mYearList;
    @SerializedName(JSON_SOFFSET)
    public String mSOffset;
    @SerializedName(JSON_VIDEO_LIST)
    public List<VideoModel> mVideoList;

    public List<ChannelModel> getChannelList() { return mChannelList; }
    public List<VideoModel> getVideoList() { return mVideoList; }

}
