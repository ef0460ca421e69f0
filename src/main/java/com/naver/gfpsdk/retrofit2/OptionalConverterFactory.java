package com.naver.gfpsdk.retrofit2;

import com.naver.gfpsdk.okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/** A {@linkplain Converter.Factory converter} for {@link Optional} response types. */
@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter.Factory {
    public static final Converter.Factory INSTANCE = new OptionalConverterFactory();

    @Override
    public @Nullable Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next factory for non-Optional types.
        if (getRawType(type) != Optional.class) {
            return null;
        }
        // The body is decoded by the converter Retrofit picks for the type argument;
        // Optional<User> delegates to the User converter.
        Converter<ResponseBody, Object> delegate =
                retrofit.responseBodyConverter(
                        getParameterUpperBound(0, (ParameterizedType) type), annotations);
        return new OptionalConverter<>(delegate);
    }

    @IgnoreJRERequirement
    public static final class OptionalConverter<T> implements Converter<ResponseBody, Optional<T>> {
        public final Converter<ResponseBody, T> delegate;

        public OptionalConverter(Converter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Optional<T> convert(ResponseBody value) throws IOException {
            // A null result from the delegate becomes Optional.empty() rather than null.
            return Optional.ofNullable(delegate.convert(value));
        }
    }
}
