package com.peldatia.vfan.api.caller.batch.converter;

import android.os.Parcelable;

import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.caller.ApiCallException;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.entity.BatchResponse;
import com.peldatia.vfan.api.entity.BatchResponses;
import com.peldatia.vfan.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Parses the batch array response into BatchResponses, one entry per call and in the same order as
 * apiCalls.
 */
final class BatchResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Logger logger = Logger.forTag("BatchResponseBodyConverter");
    final private Gson gson;
    private final Type type;
    private final List<ApiCall> apiCalls;
    private final ApiOptions options;

    BatchResponseBodyConverter(Gson gson, Type type, List<ApiCall> apiCalls, ApiOptions options) {
        this.gson = gson;
        this.type = type;
        this.apiCalls = apiCalls;
        this.options = options;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T result;
        JsonReader jsonReader = gson.newJsonReader(value.charStream());

        try {
            JsonParser parser = new JsonParser();
            JsonElement responseJson = parser.parse(jsonReader);
            // A non-array top level means the whole batch failed, so it is raised as an error
            // carrying the returned JSON.
            if (!responseJson.isJsonArray()) {
                throw ApiCallException.create("Batch Response does not array!!", new ApiError(responseJson));
            }

            result = (T) toBatchResponses(responseJson);
        } catch (ApiCallException e) {
            logger.logThrowable(e);
            throw e;
        } catch (Exception e) {
            logger.logThrowable(e);
            throw new ApiCallException(e.getMessage());
        } finally {
            // The response body is closed on every path, including when an exception is thrown.
            value.close();
        }

        return result;
    }


    private BatchResponses toBatchResponses(JsonElement responseElement) {
        BatchResponses batchResponses = new BatchResponses();
        if (!responseElement.isJsonArray()) return batchResponses;

        JsonArray responseArr = responseElement.getAsJsonArray();
        for (int index = 0; index < responseArr.size(); index++) {
            JsonObject responseObj = responseArr.get(index).getAsJsonObject();
            // Each entry must be an object holding an integer "code" and an object "body". Entry
            // index selects the call, so extra entries beyond apiCalls throw.
            batchResponses.add(toBatchResponse(responseObj.get("code").getAsInt(), apiCalls.get(index).getResponseType(), responseObj.get("body").getAsJsonObject()));
        }

        return batchResponses;
    }

    private <E extends Parcelable> BatchResponse toBatchResponse(final int code, final Type responseType, JsonObject body) {
        BatchResponse<E> batchResponse = new BatchResponse<E>();
        batchResponse.setCode(code);
        // Only 2xx entries are decoded into the call's response type; any other code keeps the raw
        // body text as an ApiError.
        if (code >= 200 && code < 300) {
            batchResponse.setBody((E) gson.fromJson(body, responseType));

        } else {
            batchResponse.setApiError(ApiError.create(code, body.toString()));
        }

        return batchResponse;
    }


}
