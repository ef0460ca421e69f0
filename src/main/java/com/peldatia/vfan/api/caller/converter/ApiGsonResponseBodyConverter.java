package com.peldatia.vfan.api.caller.converter;

import com.peldatia.vfan.api.caller.ApiCallException;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Decodes one API response; in gateway mode, an object containing error_code is turned into an
 * exception rather than a result.
 */
final class ApiGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String ERROR_CODE_KEY = "error_code";
    private static final Logger logger = Logger.forTag("ApiGatewayGsonResponseBodyConverter");
    private final Gson gson;
    private final Type type;
    private final ApiOptions options;

    ApiGsonResponseBodyConverter(Gson gson, Type type, ApiOptions options) {
        this.gson = gson;
        this.type = type;
        this.options = options;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        T result;
        JsonReader jsonReader = gson.newJsonReader(value.charStream());

        try {
            // Gateway responses are parsed to a tree first so error objects can be detected before
            // they are mapped to the target type.
            if(options.isUseApiGateway()) {
                JsonParser parser = new JsonParser();
                JsonElement responseJson = parser.parse(jsonReader);

                if(responseJson == null) {
                    throw ApiCallException.create("null Api response", new ApiError());
                } else if(responseJson.isJsonArray()) {
                    // A top-level array is decoded directly to the target type; no error check
                    // applies to it.
                    result = (T) gson.fromJson(responseJson.getAsJsonArray(), type);
                } else if(responseJson.isJsonObject()) {
                    JsonObject responseJsonObject = responseJson.getAsJsonObject();
                    // A response carrying error_code counts as an error even if it would also fit
                    // the expected type.
                    if(responseJsonObject.has(ERROR_CODE_KEY)) {
                        throw ApiCallException.create("ApiGatewayCode Error occurred!!", new ApiError(responseJson));
                    } else {
                        result = gson.fromJson(responseJsonObject, type);
                    }
                } else {
                    throw ApiCallException.create("Api response does not JsonObject!!", new ApiError());
                }
            } else {
                // Without the gateway, the stream is read straight into the type with no check for
                // error fields.
                TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
                result = (T) adapter.read(jsonReader);
            }

        } catch(ApiCallException e) {
            logger.logThrowable(e);
            throw e;
        } catch(Exception e) {
            logger.logThrowable(e);
            throw new ApiCallException(e.getMessage());
        } finally {
            value.close();
        }

        return result;
    }
}
