package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.play.CaptionModel;

import java.io.IOException;

/**
 * Caption list for VOD playback, parsed right in the constructor.
 */
public class EndVodPlayInfoCaptionsModel extends VResponseModel {
    public VResponseModelList<CaptionModel> list;
    private static final String JSON_LIST = "list";

    /**
     * The parser must be positioned at the start of the caption object; a null parser leaves list
     * null.
     */
    public EndVodPlayInfoCaptionsModel(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldname = jp.getCurrentName();
            if (TextUtils.isEmpty(fieldname)) {
                continue;
            }
            JsonToken jsonToken = jp.nextToken();
            if (JSON_LIST.equals(fieldname)) {
                if (jsonToken == JsonToken.START_ARRAY) {
                    list = new VResponseModelList<CaptionModel>(jp, CaptionModel.class);
                    continue;
                }
            }
            JsonModel.ignoreUnknownField(jp, jsonToken);
        }
    }

    @Override
    public String toString() {
        return "list:" + list;
    }
}
