package com.naver.vapp.model.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;
import java.util.ArrayList;

import tv.vlive.model.ModelCompat;

/**
 * A list read from the JSON array the parser sits on (at its START_ARRAY), up to its END_ARRAY.
 * Each object element becomes one item: a {@link JsonModel} loads itself, any other class is
 * filled through {@link ModelCompat#parse}. Other elements are skipped, as are objects that fail.
 */
public class JsonArrayList<T> extends ArrayList<T> {
    private static final long serialVersionUID = 1L;

    public JsonArrayList() {
        super();
    }

    public JsonArrayList(JsonParser jp, Class<T> clazz) throws IOException {
        super();
        if (jp == null) {
            return;
        }
        JsonToken token;
        while ((token = jp.nextToken()) != JsonToken.END_ARRAY && token != null) {
            if (token != JsonToken.START_OBJECT) {
                JsonModel.ignoreUnknownField(jp, token);
                continue;
            }
            T item;
            if (JsonModel.class.isAssignableFrom(clazz) && !VResponseModel.class.isAssignableFrom(clazz)) {
                try {
                    item = clazz.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    jp.skipChildren();
                    continue;
                }
                ((JsonModel) item).loadJson(jp);
            } else {
                item = ModelCompat.parse(jp, clazz);
            }
            if (item != null) {
                add(item);
            }
        }
    }
}
