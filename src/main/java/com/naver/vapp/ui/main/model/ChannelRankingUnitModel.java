package com.naver.vapp.ui.main.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.common.BaseItemModel;
import com.naver.vapp.ui.main.ChannelRankingType;

import java.io.IOException;
import java.util.List;

/**
 * 랭킹 Model 임. JSON 파싱해서 만들 때 정보가 모두 없으니, 해당 Model 만의 type 을 강제로 지정함.
 */
public class ChannelRankingUnitModel extends BaseItemModel {

    private static final String JSON_POSITION = "position";
    private static final String JSON_LIST = "list";

    /**
     * Set from JSON "position"; stays 0 when absent.
     */
    public int position;
    /**
     * Never parsed from JSON; only the constructors set it.
     */
    public ChannelRankingType type;
    public List<ChannelRankingModel> channelRankList;

    public ChannelRankingUnitModel() {

    }

    public ChannelRankingUnitModel(List<ChannelRankingModel> channelRankList, ChannelRankingType type) {
        this.channelRankList = channelRankList;
        this.type = type;
    }

    /**
     * type is set before parsing, so it is in place even if parsing throws partway.
     */
    public ChannelRankingUnitModel(JsonParser jp, ChannelRankingType type) throws IOException {
        this.type = type;

        parseObjectResult(jp);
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
                if (JSON_POSITION.equals(fieldName)) {
                    if (currentToken == JsonToken.VALUE_NUMBER_INT) {
                        position = jp.getIntValue();
                        continue;
                    }
                } else if (JSON_LIST.equals(fieldName)) {
                    // Only an array value is read as the list; any other value is skipped and
                    // channelRankList keeps its earlier value.
                    if (currentToken == JsonToken.START_ARRAY) {
                        channelRankList = new VResponseModelList<>(jp, ChannelRankingModel.class);
                        continue;
                    }
                }
                JsonModel.ignoreUnknownField(jp, currentToken);
            }
        }
    }

    /**
     * Fixed item type for this ranking unit whatever type holds.
     */
    @Override
    @JsonIgnore
    public int getItemType() {
        return 3;
    }
}
