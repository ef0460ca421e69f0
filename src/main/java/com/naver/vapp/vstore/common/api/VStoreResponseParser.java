package com.naver.vapp.vstore.common.api;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

public class VStoreResponseParser<Result> {

    /**
     * One mapper shared by all parsers and configured once when the class loads.
     */
    private static ObjectMapper mapper = new ObjectMapper();

    static {
        mapper.configure(JsonParser.Feature.IGNORE_UNDEFINED, true);
        // Unknown enum values become null instead of failing the whole response.
        mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public VStoreResponse<Result> parse(String json, Class<Result> resultClass) {
        VStoreResponse<Result> responseModel = null;
        try {
            // Builds VStoreResponse<resultClass> at runtime so the result field gets the caller's
            // type despite erasure.
            JavaType type = mapper.getTypeFactory().constructParametricType(VStoreResponse.class, resultClass);
            responseModel = (VStoreResponse<Result>) mapper.readValue(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseModel;
    }
}
