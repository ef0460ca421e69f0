/*
 * Wraps one fetched page of video models as VideoItem rows and records whether the page failed
 * (null) and whether another page may follow.
 */
package com.naver.vapp.ui.common.model;

import com.naver.vapp.model.remote.data.VideoItem;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a channel's latest videos; a null page is an error.
 */
public class RecentVideoList {
    public final List<VideoItem> items = new ArrayList<>();
    public final boolean hasMore;
    private final boolean error;

    public RecentVideoList(List<VideoModel> videos, int pageSize) {
        error = videos == null;
        if (videos != null) {
            for (VideoModel video : videos) {
                items.add(new VideoItem(video));
            }
        }
        // A full page hints at more: with pageSize 20, a 20-item page sets hasMore, while a 7-item
        // page or a null page does not.
        hasMore = videos != null && videos.size() >= pageSize;
    }

    public boolean isError() {
        return error;
    }
}
