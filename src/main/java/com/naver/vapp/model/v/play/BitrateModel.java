package com.naver.vapp.model.v.play;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * Video and audio bitrates of a stream; absent fields stay 0.0.
 */
public class BitrateModel extends VResponseModel {
    private static final String JSON_VIDEO = "video";
    private static final String JSON_AUDIO = "audio";

    public double video;
    public double audio;

    public BitrateModel() {
    }

    public BitrateModel(JsonParser jsonParser) throws IOException {
        super();
        this.parseObjectResult(jsonParser);
    }

    @Override
    public void parseObjectResult(JsonParser jsonParser) throws IOException {
        if (jsonParser != null) {
            JsonToken token;
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                if (TextUtils.isEmpty(fieldName))
                    continue;
                token = jsonParser.nextToken();
                if (JSON_VIDEO.equals(fieldName)) {
                    if (token == JsonToken.VALUE_NUMBER_FLOAT) {
                        video = jsonParser.getDoubleValue();
                        continue;
                    } else if (token == JsonToken.VALUE_NUMBER_INT) {
                        video = jsonParser.getIntValue();
                        continue;
                    }
                } else if (JSON_AUDIO.equals(fieldName)) {
                    if (token == JsonToken.VALUE_NUMBER_FLOAT) {
                        audio = jsonParser.getDoubleValue();
                        continue;
                    } else if (token == JsonToken.VALUE_NUMBER_INT) {
                        audio = jsonParser.getIntValue();
                        continue;
                    }
                }

                ignoreUnknownField(jsonParser, token);
            }
        }
    }

    @Override
    public String toString() {
        // Newline-separated, so embedding this in another toString spans several lines.
        return "video:" + video + "\naudio:" + audio;
    }

}
