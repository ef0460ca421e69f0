package tv.vlive.api.core;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Converts a raw response body into an object of the given type.
 */
public interface Parser {
    Object parse(Type type, ResponseBody body);
}
