package com.naver.vapp.model.v.play;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * DRM playback info: license server URL, media source and type strings.
 */
public class DrmModel extends VResponseModel {

    // drm playback api
    private final String JSON_LICENSEURL = "licenseUrl";
    private final String JSON_SOURCE = "source";
    private final String JSON_SOURCE_FROM = "sourceFrom";
    private final String JSON_TYPE = "type";

    public String licenseUrl;
    public String source;
    public String sourceFrom;
    public String type;

    /**
     * This class has only this constructor, so an instance is built by parsing.
     */
    public DrmModel(JsonParser jsonParser) throws IOException {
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

                if (JSON_LICENSEURL.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        licenseUrl = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_SOURCE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        source = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_SOURCE_FROM.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        sourceFrom = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_TYPE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        type = jsonParser.getText();
                        continue;
                    }
                }
                // Skips unknown names and wrongly typed known fields, including nested values.
                ignoreUnknownField(jsonParser, token);
            }
        }
    }

    @Override
    public String toString() {
        return "licenseUrl:" + licenseUrl + "\nsource:" + source + "\nsourceFrom:" + sourceFrom + "\ntype:" + type + "/";
    }
}
