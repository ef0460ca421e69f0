package tv.vlive.api.core;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tv.vlive.util.gson.GsonUtil;

/**
 * Chooses Gson or a custom parser per method, with the method's Config overriding the client
 * default.
 */
public class DelegateParserConverterFactory extends Converter.Factory {
    private GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(GsonUtil.Companion.getGson());
    private final ParserClass parserClass;

    public DelegateParserConverterFactory(@NonNull ParserClass parserClass) {
        this.parserClass = parserClass;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        ParserClass parserClass = this.parserClass;

        Config config = Util.findAnnotation(methodAnnotations, Config.class);
        if (config != null) {
            if (config.parserClass() != ParserClass.Inherit) {
                parserClass = config.parserClass();
            }
        }

        // Returning null lets Retrofit try the next factory for request bodies when a custom
        // parser is chosen.
        if (parserClass != ParserClass.Default && parserClass != ParserClass.Inherit) {
            return null;
        }

        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        ParserClass parserClass = this.parserClass;

        Config config = Util.findAnnotation(annotations, Config.class);
        if (config != null) {
            if (config.parserClass() != ParserClass.Inherit) {
                parserClass = config.parserClass();
            }
        }

        if (parserClass == ParserClass.Default || parserClass == ParserClass.Inherit) {
            return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        }
        // Custom parsers apply only to responses; request bodies still need another factory.
        return new DelegateParserConverter<>(type, parserClass.cls);
    }
}
