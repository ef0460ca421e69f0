package com.naver.vapp.downloader.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

/**
 * Parses a video download info object from JSON and keeps its video list ordered from highest to
 * lowest bitrate.
 */
public class VodDownInfoVideoModel extends VResponseModel {

    private static final String typeKey = "type";
    private static final String hasPreviewKey = "hasPreview";
    private static final String canAutoPlayKey = "canAutoPlay";
    private static final String listKey = "list";

    public String videoType;
    public boolean hasPreview;
    public boolean canAutoPlay;
    public VResponseModelList<VodDownInfoVideoListModel> videoList;

    public VodDownInfoVideoModel(final JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {

        if (jp == null) {
            return;
        }

        // Reads field by field until the end of this object, so the parser must already be
        // positioned inside it.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // A token without a field name is not a key, so it is skipped without advancing to a
            // value.
            if (TextUtils.isEmpty(fieldName)) {
                continue;
            }
            // Moves to the value, so each branch below sees the token that belongs to this field.
            JsonToken token = jp.nextToken();

            if (typeKey.equals(fieldName)) {
                if (token == JsonToken.VALUE_STRING) {
                    videoType = jp.getText();
                    continue;
                }
            }
            else if (hasPreviewKey.equals(fieldName)) {
                if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
                    hasPreview = jp.getBooleanValue();
                    continue;
                }
            }
            else if(canAutoPlayKey.equals(fieldName)) {
                if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
                    canAutoPlay = jp.getBooleanValue();
                    continue;
                }
            }
            else if (listKey.equals(fieldName) && token == JsonToken.START_ARRAY) {
                videoList = new VResponseModelList<>(jp, VodDownInfoVideoListModel.class);
                continue;
            }
            // unknown fields and known fields with an unexpected token type are skipped
            JsonModel.ignoreUnknownField(jp, token);
        }

        // highest bitrate first
        if ((videoList != null) && (videoList.size() > 0)) {
            // Reversed comparison puts larger bitrates first, e.g. 2000, 1000, 500; equal bitrates
            // keep their relative order because the sort is stable.
            Comparator<VodDownInfoVideoListModel> sortVideoBitrate = new Comparator<VodDownInfoVideoListModel>() {
                @Override
                public int compare(VodDownInfoVideoListModel model1, VodDownInfoVideoListModel model2) {
                    if (model1.getVideoBitrate() < model2.getVideoBitrate()) {
                        return 1;
                    }
                    else if (model1.getVideoBitrate() == model2.getVideoBitrate()) {
                        return 0;
                    }
                    else {
                        return -1;
                    }
                }
            };
            Collections.sort(videoList, sortVideoBitrate);
        }
    }
}
