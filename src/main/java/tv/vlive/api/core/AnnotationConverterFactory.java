package tv.vlive.api.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Path;

public class AnnotationConverterFactory extends Converter.Factory {
    /**
     * Set when a response converter is looked up for a method marked GPOP, and cleared by the
     * first path value that reads it.
     */
    private GPOP gpop = null;

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for(Annotation annotation : annotations) {
            if(annotation.annotationType() == GPOP.class) {
                gpop = (GPOP)annotation;
            }
        }

        return super.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Path path = null;
        for(Annotation annotation : annotations) {
            if(annotation.annotationType() == Path.class) {
                path = (Path)annotation;
                break;
            }
        }

        // Only @Path parameters get a converter; returning null leaves other parameters to the
        // next converter.
        return path != null ? value -> {
            if (gpop != null) {
                gpop = null;
                // Wraps the value in brackets, e.g. 42 becomes "[42]", for one path value only.
                return "[" + String.valueOf(value.toString()) + "]";
            } else {
                return value.toString();
            }
        } : null;
    }
}
