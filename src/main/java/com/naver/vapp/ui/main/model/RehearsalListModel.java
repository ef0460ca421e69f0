package com.naver.vapp.ui.main.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.RehearsalModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RehearsalListModel extends VResponseModel {

    private static final String JSON_REHEARSAL_LIST = "rehearsalList";

    private VResponseModelList<RehearsalModel> mRehearsalList;
    private List<VideoModel> mVideoList;

    /**
     * Null when the response had no "rehearsalList" array.
     */
    public List<RehearsalModel> getRehearsalList() {
        return mRehearsalList;
    }

    /**
     * Built once on first call and cached; later parses do not rebuild it, and with no rehearsal
     * list it is an empty list, never null.
     */
    public List<VideoModel> getVideoList() {
        if (mVideoList == null) {
            mVideoList = new ArrayList<>();

            if (mRehearsalList != null) {
                for (RehearsalModel model : mRehearsalList) {
                    mVideoList.add(model.toVideoModel());
                }
            }
        }
        return mVideoList;
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp != null) {
            JsonToken currentToken;
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                if (TextUtils.isEmpty(fieldName)) {
                    continue;
                }

                currentToken = jp.nextToken();
                if (JSON_REHEARSAL_LIST.equals(fieldName)) {
                    // A non-array rehearsalList value is skipped, leaving mRehearsalList null.
                    if (currentToken == JsonToken.START_ARRAY) {
                        mRehearsalList = new VResponseModelList<>(jp, RehearsalModel.class);
                        continue;
                    }
                }
                JsonModel.ignoreUnknownField(jp, currentToken);
            }
        }
    }
}
