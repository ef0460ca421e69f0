package com.naver.vapp.ui.common.model;

import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.List;

/**
 * One page of a channel or video search; nextToken is the token of the next video page.
 */
public class SearchResult extends VResponseModel {

    public List<ChannelModel> channels;
    public List<VideoModel> videos;
    public String nextToken;
    public boolean isLast;

    public List<ChannelModel> getChannels() {
        return channels;
    }

    public List<VideoModel> getVideos() {
        return videos;
    }
}
