package com.naver.vapp.ui.end.model;

import com.fasterxml.jackson.core.JsonParser;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.VideoModel;
import tv.vlive.model.ModelCompat;

import java.io.IOException;

/**
 * The whole result object is parsed into a single VideoModel; a null parser leaves result null.
 */
public class EndLiveInfoModel extends VResponseModel {
    public VideoModel result;

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp != null) {
            result = ModelCompat.parse(jp, VideoModel.class);
        }
    }
}
