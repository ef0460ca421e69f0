package com.peldatia.vfan.api.caller.converter;

import com.peldatia.vfan.api.entity.ApiOptions;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit factory for ordinary single calls; unlike the batch factory, it also passes the Gson
 * adapter to the request converter.
 */
public final class ApiGsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final ApiOptions options;


    public static ApiGsonConverterFactory create(ApiOptions options) {
        // Uses the same lower_case_with_underscores naming as the batch factory, so entity classes
        // map the same way on both paths.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        return new ApiGsonConverterFactory(gson, options);
    }

    private ApiGsonConverterFactory(Gson gson, ApiOptions options) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.options = options;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ApiGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The options are passed on so the response converter can decide between gateway-style
        // parsing and direct decoding.
        return new ApiGsonResponseBodyConverter<>(gson, type, options);
    }
}
