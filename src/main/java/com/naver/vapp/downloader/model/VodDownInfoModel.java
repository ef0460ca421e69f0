package com.naver.vapp.downloader.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoCaptionsModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoThumbnailModel;
import com.naver.vapp.utils.LogManager;

import java.io.IOException;
import java.util.List;

/**
 * Top-level download info response holding the videos, captions and thumbnails objects; each is
 * only built when its value is a JSON object.
 */
public class VodDownInfoModel extends VResponseModel {
    private static final String TAG = "VodDownInfoModel";

    private static final String KEY_VIDEOS = "videos";
    private static final String KEY_CAPTIONS = "captions";

    public VodDownInfoVideoModel videos;
    public EndVodPlayInfoCaptionsModel captions;
    public EndVodPlayInfoThumbnailModel thumbnails;

    @Override
    public void parseObjectResult(JsonParser parser) throws IOException {
        if (parser == null) {
            return;
        }

        JsonToken jsonToken;
        String key;
        while (((jsonToken = parser.nextToken()) != JsonToken.END_OBJECT)) {
            key = parser.getCurrentName();

            if (TextUtils.isEmpty(key)) {
                continue;
            }

            jsonToken = parser.nextToken();

            if (KEY_VIDEOS.equals(key)) {
                if (jsonToken == JsonToken.START_OBJECT) {
                    videos = new VodDownInfoVideoModel(parser);
                    continue;
                }
            } else if (KEY_CAPTIONS.equals(key)) {
                if (jsonToken == JsonToken.START_OBJECT) {
                    captions = new EndVodPlayInfoCaptionsModel(parser);
                    continue;
                }
            } else if ("thumbnails".equals(key)) {
                if (jsonToken == JsonToken.START_OBJECT) {
                    thumbnails= new EndVodPlayInfoThumbnailModel(parser);
                    continue;
                }
            }

            JsonModel.ignoreUnknownField(parser, jsonToken);
        }
    }

    /**
     * 요청한 타입의 데이터를 반환한다
     */
    public VodDownInfoVideoListModel findVideoListModel(String type) {
        VodDownInfoVideoListModel result = null;

        try {
            List<VodDownInfoVideoListModel> list = videos.videoList;
            for (VodDownInfoVideoListModel each : list) {
                if (type.equals(each.getResolution())) {
                    result = each;
                    break;
                }
            }
        } catch (Exception e) {
            LogManager.error(TAG, "getVideoDownInfoVideoListModelByType error - type:" + type, e);
        }

        return result;
    }

    @Override
    public boolean isError() {
        return videos == null || super.isError();
    }
}
