/*
 * Retrofit asks this factory for a body converter per service method, and it answers only when the
 * declared type is Bitmap; each converter decodes the whole stream and closes the body afterwards.
 */
package com.naver.vapp.shared.api.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Decodes a response body into a Bitmap for service methods that return Bitmap; other types are
 * left to the next converter.
 */
public final class BitmapConverterFactory extends Converter.Factory {

    public static BitmapConverterFactory create() {
        return new BitmapConverterFactory();
    }

    private BitmapConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // An identity test, so only the exact class Bitmap matches; any other type gets null and
        // Retrofit tries the next factory.
        if (type != Bitmap.class) {
            return null;
        }
        return (Converter<ResponseBody, Bitmap>) body -> {
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                // decodeStream returns null instead of throwing when the bytes are not an image,
                // so this turns that into an IOException that fails the call.
                if (bitmap == null) {
                    throw new IOException("Bitmap decode failed");
                }
                return bitmap;
            } finally {
                body.close();
            }
        };
    }
}
