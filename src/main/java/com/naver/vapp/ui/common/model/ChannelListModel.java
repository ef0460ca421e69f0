package com.naver.vapp.ui.common.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.ChannelModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Keep
public class ChannelListModel extends VResponseModel {

    public enum Order {
        LATEST,
        UPDATED,
        MOMENT_UPDATED;
    }

    @Deprecated
    private static final String JSON_CHANNEL_LIST = "channelList";
    @Deprecated
    private static final String JSON_TOTAL_CHANNEL_COUNT = "totalChannelCount";

    /**
     * Gson fills this from either key name; the related-channel form shares the same field.
     */
    @SerializedName(value = JSON_CHANNEL_LIST, alternate = "relatedChannelList")
    List<ChannelModel> mChannelList;

    /**
     * Both count names map here, so a payload holding both keeps whichever is read last.
     */
    @SerializedName(value = JSON_TOTAL_CHANNEL_COUNT, alternate = "totalRelatedChannelCount")
    int mTotalChannelCount;

    public ChannelListModel() {
        mChannelList = new ArrayList<>();
    }

    @JsonGetter(JSON_CHANNEL_LIST)
    public List<ChannelModel> getChannelList() {
        return mChannelList;
    }

    @JsonGetter(JSON_TOTAL_CHANNEL_COUNT)
    public int getCount() {
        return mTotalChannelCount;
    }

    @Deprecated
    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp != null) {
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();

                if (TextUtils.isEmpty(fieldName)) {
                    continue;
                }

                JsonToken token = jp.nextToken();

                if (JSON_CHANNEL_LIST.equals(fieldName)) {
                    // OLD API
                    if (token == JsonToken.START_ARRAY) {
                        // Skip the whole array so the next loop pass resumes at the following field.
                        jp.skipChildren();
                        continue;
                    }
                } else if (JSON_TOTAL_CHANNEL_COUNT.equals(fieldName)) {
                    // OLD API
                    if (token == JsonToken.VALUE_NUMBER_INT) {
                        mTotalChannelCount = jp.getIntValue();
                    }
                    continue;
                }

                JsonModel.ignoreUnknownField(jp, token);
            }
        }
    }

    @JsonSetter(JSON_TOTAL_CHANNEL_COUNT)
    public void setCount(int totalChannelCount) {
        mTotalChannelCount = totalChannelCount;
    }

    @JsonSetter("totalRelatedChannelCount")
    public void setRelatedChannelCount(int totalChannelCount) {
        mTotalChannelCount = totalChannelCount;
    }

    @JsonSetter("relatedChannelList")
    public void setRelatedChannelList(List<ChannelModel> channelList) {
        // Replaces contents in place, so references handed out by getChannelList see the new list.
        mChannelList.clear();
        mChannelList.addAll(channelList);
    }

    /**
     * A null list gives an empty list, never null.
     */
    public ChannelListModel(List<ChannelModel> channelList) {
        mChannelList = new ArrayList<>();
        if (channelList != null) {
            mChannelList.addAll(channelList);
        }
    }
}
