package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.PublishingPointType;
import com.naver.vapp.model.v.common.StreamValueType;
import com.naver.vapp.model.v.play.LivePlayInfoModel;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.vlive.feature.gfp.GfpAdParam;

/**
 * Live playback info. After parsing, ppType is set from streamValueType, and the stream list may
 * be filtered by quality and is sorted by bitrate.
 */
@Keep
public class EndLivePlayInfoModel extends VResponseModel {
    private static final String JSON_PUBLISHING_POINT_TYPE = "ppType";
    private static final String JSON_STREAM_VALUE_TYPE = "streamValueType";
    private static final String JSON_STREAM_LIST = "streamList";
    private static final String JSON_AUDIO_STREAM_URL = "audioStreamUrl";
    private static final String JSON_ADAPTIVE_STREAM_URL = "adaptiveStreamUrl";

    public StreamValueType streamValueType;
    public PublishingPointType ppType;
    public String audioStreamUrl;
    public boolean videoAdEnabled;
    public boolean videoPostAdEnabled;
    public String adChannelId;
    public String adCpId;
    public GfpAdParam gfpAdParam;
    public String adaptiveStreamUrl;
    public String dashUrl;
    public VResponseModelList<LivePlayInfoModel> streamList;

    public int getStreamListSize() {
        if (streamList != null) {
            return streamList.size();
        }
        return 0;
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        // Reads fields until the end of the current object; a field whose value has an unexpected
        // token type falls through to ignoreUnknownField instead of being stored.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldname = jp.getCurrentName();
            if (TextUtils.isEmpty(fieldname)) {
                continue;
            }
            JsonToken jsonToken = jp.nextToken();
            if (JSON_PUBLISHING_POINT_TYPE.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    ppType = PublishingPointType.safeParseString(jp.getText());
                    continue;
                }
            } else if (JSON_STREAM_VALUE_TYPE.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    streamValueType = StreamValueType.safeParseString(jp.getText());
                    continue;
                }
            } else if (JSON_STREAM_LIST.equals(fieldname)) {
                if (jsonToken == JsonToken.START_ARRAY) {
                    streamList = new VResponseModelList<>(jp, LivePlayInfoModel.class);
                    continue;
                }
            } else if (JSON_AUDIO_STREAM_URL.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    audioStreamUrl = jp.getText();
                    continue;
                }
            } else if (JSON_ADAPTIVE_STREAM_URL.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    adaptiveStreamUrl = jp.getText();
                    continue;
                }
            } else if ("dashUrl".equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    dashUrl = jp.getText();
                    continue;
                }
            } else if ("videoAdEnabled".equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    videoAdEnabled = (jsonToken == JsonToken.VALUE_TRUE);
                    continue;
                }
            } else if ("videoPostAdEnabled".equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_TRUE || jsonToken == JsonToken.VALUE_FALSE) {
                    videoPostAdEnabled = (jsonToken == JsonToken.VALUE_TRUE);
                    continue;
                }
            } else if ("adChannelId".equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    adChannelId = jp.getText();
                    continue;
                }
            } else if ("adCpId".equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    adCpId = jp.getText();
                    continue;
                }
            } else if ("gfpAdParam".equals(fieldname)) {
                if (jsonToken == JsonToken.START_OBJECT) {
                    gfpAdParam = new GfpAdParam(jp);
                    continue;
                }
            }
            JsonModel.ignoreUnknownField(jp, jsonToken);
        }
        // ppType is derived from streamValueType, overriding the parsed value
        if (streamValueType != null && streamValueType == StreamValueType.BITRATE) {
            ppType = PublishingPointType.GENERAL;
        } else {
            ppType = PublishingPointType.BIG_EVENT;
        }
        // keep only the streams whose height is in the configured quality list
        if (streamList != null && streamList.size() > 0 && PublishingPointType.BIG_EVENT.equals(ppType)) {
            if (ModelManager.INSTANCE.getInitModel() != null) {
                List<Integer> qualities = ModelManager.INSTANCE.getInitModel().getQualityList();
                if (qualities != null && qualities.size() > 0) {
                    // Walks backwards so removing an element does not shift the indices still to
                    // be visited.
                    for (int i = streamList.size() - 1; i >= 0; i--) {
                        LivePlayInfoModel timeShift = streamList.get(i);
                        boolean matched = false;
                        for (int height : qualities) {
                            if (timeShift.getQualityHeight() == height) {
                                matched = true;
                                break;
                            }
                        }
                        if (!matched) {
                            // Every stream may be removed, leaving an empty list rather than null.
                            streamList.remove(timeShift);
                        }
                    }
                }
            }
        }
        // sort streams by bitrate, ascending
        if (streamList != null && streamList.size() > 0) {
            // Ascending by bitrate; equal bitrates compare 0.
            Comparator<LivePlayInfoModel> comparator = new Comparator<LivePlayInfoModel>() {
                @Override
                public int compare(LivePlayInfoModel lhs, LivePlayInfoModel rhs) {
                    if (lhs.getQualityBitrate() < rhs.getQualityBitrate()) {
                        return -1;
                    } else if (lhs.getQualityBitrate() == rhs.getQualityBitrate()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            };
            Collections.sort(streamList, comparator);
        }
    }

    @Override
    public String toString() {
        return "ppType:" + (ppType == null ? null : ppType.name()) + "\nstreamValueType:" + (streamValueType == null ? null : streamValueType.name()) + "\nstreamList:" + streamList + "\naudioStreamUrl:" + audioStreamUrl + "\nvideoAdEnabled:" + videoAdEnabled + "\nvideoPostAdEnabled:" + videoPostAdEnabled;
    }
}
