package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * Playlist status: a list of live status entries under "videoList".
 */
public class EndPlaylistStatusModel extends VResponseModel {

    private static final String JSON_VIDEO_LIST = "videoList";
    public VResponseModelList<EndLiveStatusModel> videoList;

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        // videoList stays null if the field is absent or is not an array.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldname = jp.getCurrentName();
            if (TextUtils.isEmpty(fieldname)) {
                continue;
            }
            JsonToken jsonToken = jp.nextToken();
            if (JSON_VIDEO_LIST.equals(fieldname)) {
                if (jsonToken == JsonToken.START_ARRAY) {
                    videoList = new VResponseModelList<EndLiveStatusModel>(jp, EndLiveStatusModel.class);
                    continue;
                }
            }
            JsonModel.ignoreUnknownField(jp, jsonToken);
        }
    }
}
