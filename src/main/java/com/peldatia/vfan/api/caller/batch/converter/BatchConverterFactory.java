package com.peldatia.vfan.api.caller.batch.converter;

import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit factory for one batch request that bundles the calls in apiCalls into a single JSON
 * array and splits the array response back out per call.
 */
public final class BatchConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final List<ApiCall> apiCalls;
    private final String baseUrl;
    private final ApiOptions options;


    public static BatchConverterFactory create(String baseUrl, List<ApiCall> apiCalls, ApiOptions options) {
        // Field names are written and read in lower_case_with_underscores, so a field fooBar maps
        // to the JSON key foo_bar.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        return new BatchConverterFactory(gson, baseUrl, apiCalls, options);
    }

    private BatchConverterFactory(Gson gson, String baseUrl, List<ApiCall> apiCalls, ApiOptions options) {
        // Fails fast here so a missing Gson is caught when the factory is built, not when the
        // first request is converted.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.apiCalls = apiCalls;
        this.baseUrl = baseUrl;
        this.options = options;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is handed over but the request converter builds its payload from apiCalls,
        // not from the Retrofit argument.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BatchRequestBodyConverter<>(gson, adapter, baseUrl, apiCalls);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // The response converter shares apiCalls so the nth array entry can be decoded with the
        // nth call's response type.
        return new BatchResponseBodyConverter<>(gson, type, apiCalls, options);
    }
}
