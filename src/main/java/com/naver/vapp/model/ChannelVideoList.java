package com.naver.vapp.model;

import androidx.annotation.Keep;

import com.naver.vapp.model.common.VideoModel;

import java.util.List;

/**
 * Kept so the field names survive shrinking for reflective mapping.
 */
@Keep
public class ChannelVideoList {
    public List<VideoModel> videoList;
    public List<Integer> yearList;
}
