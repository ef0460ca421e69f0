package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.support.util.ListUtils;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.play.VodPlayInfoModel;
import com.naver.vapp.utils.LogManager;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.vlive.feature.gfp.GfpAdParam;

/**
 * Play info for a VOD end screen, filled by parseObjectResult from a JSON object. After parsing,
 * the valid video list is filtered by supported quality heights when no key URL exists, then
 * sorted by ascending bitrate.
 */
public class EndVodPlayInfoModel extends VResponseModel {
    private static final String TAG = "EndVodPlayInfoModel";

    private static final String JSON_META = "meta";
    private static final String JSON_VIDEOS = "videos";
    private static final String JSON_STREAMS = "streams";
    private static final String JSON_CAPTIONS = "captions";

    /**
     * 광고 표출 여부
     */
    public boolean videoAdEnabled;
    public boolean videoPostAdEnabled = false;

    /**
     * 광고 관련.
     */
    public String adChannelId;
    public String adCpId;
    /**
     * GFP 광고 관련
     */
    public GfpAdParam gfpAdParam;

    public EndVodPlayInfoThumbnailModel thumbnails;

    public EndVodPlayInfoMetaModel meta;

    public EndVodPlayInfoVideosModel videos;

    public VResponseModelList<EndVodPlayInfoStreamModel> streams;

    public EndVodPlayInfoCaptionsModel captions;

    /**
     * Only the first stream is consulted, and only when its type is exactly "SHLS". Otherwise it
     * returns an empty string, never null.
     */
    private String getEnKeyUrlToStream() {
        if (streams == null || streams.size() < 1 || streams.get(0).type == null || !streams.get(0).type.equals("SHLS")) {
            return "";
        }
        return streams.get(0).getEnKeyUrl();
    }

    /**
     * Falls back to the DRM license URL of the first entry in videos.list, the unfiltered list
     * rather than the valid one. Returns an empty string when that URL is empty or absent.
     */
    private String getEnKeyUrlToVideos() {
        if (videos == null || ListUtils.isEmpty(videos.list)) {
            return "";
        }
        VodPlayInfoModel listModel = videos.list.get(0);
        if (!TextUtils.isEmpty(listModel.getDrmLicenseUrl())) {
            return listModel.getDrmLicenseUrl();
        }
        return "";
    }

    /**
     * Returns null, not an empty string, when there is no stream, unlike getSourceUrl, which
     * returns an empty string.
     */
    @JsonIgnore
    public String getAdaptiveM3u8() {
        if (streams != null && streams.size() >= 1) {
            return streams.get(0).getSourceUrl();
        }
        return null;
    }

    /**
     * The stream auth URL takes precedence over the video DRM license URL. An empty result means
     * neither exists, and it is what triggers the quality filter during parsing.
     */
    @JsonIgnore
    public String getEnKeyUrl() {
        String enStreamUrl = getEnKeyUrlToStream();
        if (!TextUtils.isEmpty(enStreamUrl)) {
            return enStreamUrl;
        }
        String enVideosUrl = getEnKeyUrlToVideos();
        if (!TextUtils.isEmpty(enVideosUrl)) {
            return enVideosUrl;
        }
        return "";
    }

    @JsonIgnore
    public String getSecureParam() {
        if (streams == null || streams.size() < 1) {
            return "";
        }
        return streams.get(0).getSecureParam();
    }

    @JsonIgnore
    public String getSourceUrl() {
        if (streams == null || streams.size() < 1) {
            return "";
        }
        return streams.get(0).getSourceUrl();
    }

    /**
     * A null videos object is turned into a null result by catching the NullPointerException.
     * getValidList also returns null for an empty list.
     */
    @JsonIgnore
    public VResponseModelList<VodPlayInfoModel> getValidVideoList() {
        try {
            return videos.getValidList();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @JsonIgnore
    public int getValidVideoListSize() {
        VResponseModelList<VodPlayInfoModel> modelList = getValidVideoList();
        if (modelList != null) {
            return modelList.size();
        }
        return 0;
    }

    @JsonIgnore
    public VResponseModelList<EndVodPlayInfoStreamModel> getVideoStreamList() {
        return streams;
    }

    @JsonIgnore
    public int getVideoStreamSize() {
        if (streams != null) {
            return streams.size();
        }
        return 0;
    }

    @JsonIgnore
    public boolean is360() {
        if (videos != null) {
            return "360".equals(videos.dimension);
        }
        return false;
    }

    /**
     * isPreview counts only when hasPreview is true. If hasPreview is false, a true isPreview is
     * ignored.
     */
    @JsonIgnore
    public boolean isPreview() {
        boolean preview = false;

        if (videos != null) {
            if (videos.hasPreview) {
                preview = videos.isPreview;
            }
        }

        return preview;
    }

    @Override
    @JsonIgnore
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String name = jp.getCurrentName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            JsonToken nextToken = jp.nextToken();
            if (JSON_META.equals(name)) {
                if (nextToken == JsonToken.START_OBJECT) {
                    meta = new EndVodPlayInfoMetaModel(jp);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_VIDEOS.equals(name)) {
                if (nextToken == JsonToken.START_OBJECT) {
                    videos = new EndVodPlayInfoVideosModel(jp);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_STREAMS.equals(name)) {
                if (nextToken == JsonToken.START_ARRAY) {
                    streams = new VResponseModelList<>(jp, EndVodPlayInfoStreamModel.class);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_CAPTIONS.equals(name)) {
                if (nextToken == JsonToken.START_OBJECT) {
                    captions = new EndVodPlayInfoCaptionsModel(jp);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if ("videoAdEnabled".equals(name)) {
                if (nextToken == JsonToken.VALUE_TRUE || nextToken == JsonToken.VALUE_FALSE) {
                    videoAdEnabled = nextToken == JsonToken.VALUE_TRUE;
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if ("videoPostAdEnabled".equals(name)) {
                if (nextToken == JsonToken.VALUE_TRUE || nextToken == JsonToken.VALUE_FALSE) {
                    videoPostAdEnabled = nextToken == JsonToken.VALUE_TRUE;
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if ("adChannelId".equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    adChannelId = jp.getText();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if ("adCpId".equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    adCpId = jp.getText();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if ("thumbnails".equals(name)) {
                if (nextToken == JsonToken.START_OBJECT) {
                    thumbnails = new EndVodPlayInfoThumbnailModel(jp);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if ("gfpAdParam".equals(name)) {
                if (nextToken == JsonToken.START_OBJECT) {
                    gfpAdParam = new GfpAdParam(jp);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else {
                JsonModel.ignoreUnknownField(jp, nextToken);
            }
        }

        // This post-processing step depends on videos and streams already being parsed, because
        // getEnKeyUrl reads both. It must stay after the loop.
        if (getValidVideoListSize() > 0) {
            if (TextUtils.isEmpty(getEnKeyUrl())) {
                // Without a key URL, keep only videos whose height is in the supported quality list
                if (ModelManager.INSTANCE.getInitModel() == null) {
                    LogManager.error(TAG, "conninfo is null");
                } else if (ModelManager.INSTANCE.getInitModel().getQualityList() == null) {
                    LogManager.error(TAG, "conninfo.qualityList is null");
                } else if (ModelManager.INSTANCE.getInitModel().getQualityList().size() == 0) {
                    LogManager.error(TAG, "conninfo.qualityList.size() == 0");
                } else {
                    // Heights are compared exactly. For example, a video of height 720 is kept
                    // only if 720 appears in the quality list.
                    final List<Integer> qualityHeights = ModelManager.INSTANCE.getInitModel().getQualityList();
                    if (qualityHeights != null && qualityHeights.size() > 0) {
                        // The loop iterates backwards because entries are removed from the cached
                        // valid list while it runs. Each call to getValidVideoList returns the
                        // same cached list object, so the removals persist.
                        for (int i = getValidVideoListSize() - 1; i >= 0; --i) {
                            VodPlayInfoModel vodPlayInfoModel = getValidVideoList().get(i);
                            boolean supported = false;
                            for (int qualityHeight : qualityHeights) {
                                try {
                                    if (vodPlayInfoModel.getQualityHeight() == qualityHeight) {
                                        supported = true;
                                        break;
                                    }
                                } catch (Exception e) {
                                    LogManager.warning(TAG, "filter error", e);
                                }
                            }
                            if (!supported) {
                                getValidVideoList().remove(vodPlayInfoModel);
                            }
                        }
                    }
                }
            }

            // Sorts the list in ascending bitrate order, so index 0 is the lowest bitrate. Equal
            // bitrates compare as 0.
            Comparator<VodPlayInfoModel> comparator = new Comparator<VodPlayInfoModel>() {
                @Override
                public int compare(VodPlayInfoModel lhs, VodPlayInfoModel rhs) {
                    if ((lhs.getQualityBitrate()) < (rhs.getQualityBitrate())) {
                        return -1;
                    } else if (lhs.getQualityBitrate() == rhs.getQualityBitrate()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            };
            Collections.sort(getValidVideoList(), comparator);
        }
    }

    @Override
    public String toString() {
        return "meta:" + meta
                + "\nvideos:" + videos
                + "\nstreams:" + streams
                + "\ncaptions:" + captions
                + "\nvideoAdEnabled:" + videoAdEnabled
                + "\nvideoPostAdEnabled:" + videoPostAdEnabled + "\nthumbnails:" + thumbnails;
    }
}
