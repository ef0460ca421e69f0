package com.naver.vapp.model.collection;

import com.fasterxml.jackson.core.JsonParser;
import com.naver.vapp.model.json.JsonArrayList;

import java.io.IOException;

/**
 * A list of models read from the JSON array the parser sits on; reads like {@link JsonArrayList}.
 */
public class ModelArrayList<T> extends JsonArrayList<T> {
    private static final long serialVersionUID = 1L;

    public ModelArrayList() {
        super();
    }

    public ModelArrayList(JsonParser jp, Class<T> clazz) throws IOException {
        super(jp, clazz);
    }
}
