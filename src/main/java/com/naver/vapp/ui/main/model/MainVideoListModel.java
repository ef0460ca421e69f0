package com.naver.vapp.ui.main.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.json.JsonArrayList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.BannerModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.vlive.model.EventBanner;

/**
 * Holds one page of main-screen videos; pages are merged into the first one through applyModel.
 */
public class MainVideoListModel extends VResponseModel {
    protected static final String JSON_EVENT_BANNER_LIST = "eventBannerList";
    protected static final String JSON_VIDEO_LIST = "videoList";

    public List<EventBanner> eventBannerList;
    @JsonProperty("videoList")
    protected List<VideoModel> mVideoList;
    protected List<BannerModel> mBannerList;

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp != null) {
            // Reads fields until the closing brace of this object; assumes the parser sits just
            // inside it.
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                if (! TextUtils.isEmpty(fieldName)) {
                    JsonToken nextToken = jp.nextToken();
                    // A videoList that is not an array falls through and is skipped like an
                    // unknown field.
                    if (JSON_VIDEO_LIST.equals(fieldName)) {
                        if (nextToken == JsonToken.START_ARRAY) {
                            mVideoList = new JsonArrayList<>(jp, VideoModel.class);
                            continue;
                        }
                    } else if (JSON_EVENT_BANNER_LIST.equals(fieldName)) {
                        if (nextToken == JsonToken.START_ARRAY) {
                            mBannerList = new JsonArrayList<>(jp, BannerModel.class);
                            continue;
                        }
                    }

                    ignoreUnknownField(jp, nextToken);
                }
            }
        }
    }

    public boolean isLast() {
        // An empty or missing list counts as the last page so paging stops.
        if (mVideoList != null && mVideoList.size() > 0) {
            return mVideoList.get(mVideoList.size() - 1).isLast;
        }
        return true;
    }
    public VideoModel getLastVideo() {
        if (mVideoList != null && mVideoList.size() > 0) {
            return mVideoList.get(mVideoList.size() - 1);
        }
        return null;
    }

    /**
     * Appends the next page; an empty next page marks the current last video as the end.
     */
    public void applyModel(MainVideoListModel mainVideo) {
        if (mVideoList == null) {
            mVideoList = mainVideo.mVideoList;
        } else if (mainVideo.mVideoList != null && mainVideo.mVideoList.size() > 0) {
            mVideoList.addAll(mainVideo.mVideoList);
        } else {
            // Reached only when mVideoList exists but the new page has no videos; throws if
            // mVideoList is empty.
            VideoModel lastVideo = getLastVideo();
            lastVideo.isLast = true;
        }
    }

    public List<VideoModel> getVideoList() {
        return mVideoList;
    }

    protected void checkValidVideoModel() {
        if (mVideoList != null) {
            // Collected first and removed afterwards, since removing inside the for-each would
            // throw a concurrent modification error.
            ArrayList<VideoModel> playlistEmpty = new ArrayList<>();
            for (VideoModel videoModel : mVideoList) {
                // Only playlists with a playlist object but no videos are dropped; a null playlist
                // is kept.
                if (videoModel != null
                    && VideoModel.VideoType.PLAYLIST == videoModel.type
                    && videoModel.playlist != null
                    && (videoModel.playlist.videoList == null || videoModel.playlist.videoList.size() == 0)) {
                        playlistEmpty.add(videoModel);
                }
            }
            if (playlistEmpty.size() > 0) {
                for (VideoModel emptyModel : playlistEmpty) {
                    mVideoList.remove(emptyModel);
                }
            }
        }
    }
}
