package tv.vlive.api.core;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Bridges a ParserClass-selected Parser into Retrofit; parse failures yield null instead of an
 * error.
 */
public class DelegateParserConverter<T> implements Converter<ResponseBody, T> {
    private java.lang.reflect.Type type;
    private Parser parser;

    public DelegateParserConverter(java.lang.reflect.Type type, Class<? extends Parser> parserClass) {
        this.type = type;
        try {
            // If instantiation fails, parser stays null and every convert returns null.
            parser = parserClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return (T)parser.parse(type, value);
        } catch (Exception e) {
            return null;
        } finally {
            // The body is closed whether parsing succeeded or not.
            value.close();
        }
    }
}
