package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Top-level optional settings; either child stays null when its key is absent or not an object.
 */
public class ConnInfoOptionalSettingsModel extends JsonModel {

    public ConnInfoOptionalSettingsVideoModel videoSettings;
    public ConnInfoOptionalSettingsCaptionModel captionSettings;

    public ConnInfoOptionalSettingsModel() {}

    public ConnInfoOptionalSettingsModel(JsonParser _jsonParser) throws IOException {
        loadJson(_jsonParser);
    }

    @Override
    public void loadJson(JsonParser parser) throws IOException {
        if (parser == null) return ;

        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String name = parser.getCurrentName();
            if (TextUtils.isEmpty(name)) continue;

            JsonToken token = parser.nextToken();

            // Child models read through their own END_OBJECT, keeping this loop aligned on the
            // next field name.
            if ("video".equals(name)) {
	            if (token == JsonToken.START_OBJECT) {
		            videoSettings = new ConnInfoOptionalSettingsVideoModel(parser);
		            continue;
		        }
            } else if("caption".equals(name)) {
	            if(token == JsonToken.START_OBJECT) {
		            captionSettings = new ConnInfoOptionalSettingsCaptionModel(parser);
		            continue;
		        }
            }

            ignoreUnknownField(parser, token);
        }
    }

    @Override
    public String toString() {
        // Null children print as "null" through string concatenation.
        return "{ video: " + videoSettings + ", caption: " + captionSettings + " }";
    }

}
