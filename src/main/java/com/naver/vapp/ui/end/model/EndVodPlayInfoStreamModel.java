package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.play.VodPlayInfoModel;

import java.io.IOException;

/**
 * One stream entry. Keys may arrive either as a single key object, a repeated key object, or a
 * keys array.
 */
public class EndVodPlayInfoStreamModel extends VResponseModel {
    private static final String JSON_TYPE = "type";
    private static final String JSON_KEY = "key";
    private static final String JSON_SOURCE = "source";
    private static final String JSON_KEYS = "keys";
    private static final String JSON_VIDEOS = "videos";

    public String type;
    public EndVodPlayInfoStreamKeyModel key;
    public VResponseModelList<EndVodPlayInfoStreamKeyModel> keys;
    public String source;
    public VResponseModelList<VodPlayInfoModel> videos;

    /**
     * type must be non-null here. A stream without a "type" field throws a NullPointerException.
     * The keys list takes precedence over the single key, and a key without type or name never
     * matches.
     */
    public String getEnKeyUrl() {
        if (!type.equals("SHLS")) {
            return "";
        }
        if (keys != null && keys.size() > 0) {
            for (EndVodPlayInfoStreamKeyModel key : keys) {
                if ("url".equals(key.type) && "auth".equals(key.name)) {
                    return key.value;
                }
            }
            return "";
        } else if (key != null) {
            if ("url".equals(key.type) && "auth".equals(key.name)) {
                return key.value;
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Builds a query string from the first key whose type is "param". For example, name "s" and
     * value "x" give "?s=x". The result is empty when no such key exists.
     */
    public String getSecureParam() {
        if (keys != null && keys.size() > 0) {
            for (EndVodPlayInfoStreamKeyModel key : keys) {
                if ("param".equals(key.type)) {
                    StringBuilder sb = new StringBuilder();
                    return sb.append("?").append(key.name).append("=").append(key.value).toString();
                }
            }
            return "";
        } else if (key != null) {
            if ("param".equals(key.type)) {
                StringBuilder sb = new StringBuilder();
                return sb.append("?").append(key.name).append("=").append(key.value).toString();
            }
            return "";
        } else {
            return "";
        }
    }

    public String getSourceUrl() {
        if (!TextUtils.isEmpty(source)) {
            return source;
        }
        return "";
    }

    public EndVodPlayInfoStreamModel() {
    }

    public EndVodPlayInfoStreamModel(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String name = jp.getCurrentName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            JsonToken nextToken = jp.nextToken();
            if (JSON_TYPE.equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    type = jp.getText();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_KEY.equals(name)) {
                // When a second "key" object arrives, both keys move into a new keys list and key
                // points at the latest one. A third "key" starts a fresh list holding only the
                // second and third keys.
                if (nextToken == JsonToken.START_OBJECT) {
                    // A repeated "key" field turns the single key into a key list
                    if (key != null) {
                        keys = new VResponseModelList<>();
                        keys.add(key);
                        key = new EndVodPlayInfoStreamKeyModel(jp);
                        keys.add(key);
                    } else {
                        key = new EndVodPlayInfoStreamKeyModel(jp);
                    }
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_SOURCE.equals(name)) {
                if (nextToken == JsonToken.VALUE_STRING) {
                    source = jp.getText();
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_KEYS.equals(name)) {
                // A later "keys" array replaces any list built from repeated "key" fields, and the
                // reverse is also true.
                if (nextToken == JsonToken.START_ARRAY) {
                    keys = new VResponseModelList<>(jp, EndVodPlayInfoStreamKeyModel.class);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else if (JSON_VIDEOS.equals(name)) {
                if (nextToken == JsonToken.START_ARRAY) {
                    videos = new VResponseModelList<>(jp, VodPlayInfoModel.class);
                } else {
                    JsonModel.ignoreUnknownField(jp, nextToken);
                }
            } else {
                JsonModel.ignoreUnknownField(jp, nextToken);
            }
        }
    }

    @Override
    public String toString() {
        return "type:" + type
                + "\nkey:" + key
                + "\nsource:" + source;
    }
}
