package com.naver.vapp.model.v.play;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * One encoding option of a video, with its readiness flag.
 */
public class EncodingOptionModel extends VResponseModel {
    private static final String JSON_NAME = "name";
    private static final String JSON_ID = "id";
    private static final String JSON_PROFILE = "profile";
    private static final String JSON_IS_ENCODING_COMPLETE = "isEncodingComplete";

    public String name;
    public String id;
    public String profile;

    public boolean isEncodingComplete;

    public EncodingOptionModel() {
    }

    public EncodingOptionModel(JsonParser jsonParser) throws IOException {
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
                if (JSON_NAME.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        name = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_ID.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        id = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_PROFILE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        profile = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_IS_ENCODING_COMPLETE.equals(fieldName)) {
                    // Accepts JSON booleans and also string forms; a string is true only for
                    // "true" in any case, anything else is false.
                    if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
                        isEncodingComplete = jsonParser.getBooleanValue();
                        continue;
                    } else if (token == JsonToken.VALUE_STRING) {
                        isEncodingComplete = Boolean.parseBoolean(jsonParser.getText());
                        continue;
                    }
                }

                // Skips unknown fields and wrongly typed values, including nested ones.
                ignoreUnknownField(jsonParser, token);
            }
        }
    }

    @Override
    public String toString() {
        // Leaves out isEncodingComplete.
        return "name:" + name + "\nid:" + id + "\nprofile:" + profile;
    }

}
