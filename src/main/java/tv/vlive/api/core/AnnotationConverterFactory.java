package tv.vlive.api.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Path;

public class AnnotationConverterFactory extends Converter.Factory {
    /**
     * Path converters created for the method being parsed. Retrofit creates them before the
     * method's response converter, which marks the first of them when the method carries GPOP.
     */
    private final List<PathConverter> pending = new ArrayList<>();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for(Annotation annotation : annotations) {
            if(annotation.annotationType() == GPOP.class && !pending.isEmpty()) {
                pending.get(0).bracket = true;
            }
        }
        pending.clear();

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
        if (path == null) {
            return null;
        }
        PathConverter converter = new PathConverter();
        pending.add(converter);
        return converter;
    }

    private static final class PathConverter implements Converter<Object, String> {
        boolean bracket;

        @Override
        public String convert(Object value) {
            if (bracket) {
                // Wraps the value in brackets, e.g. 42 becomes "[42]", for one path value only.
                return "[" + String.valueOf(value.toString()) + "]";
            } else {
                return value.toString();
            }
        }
    }
}
