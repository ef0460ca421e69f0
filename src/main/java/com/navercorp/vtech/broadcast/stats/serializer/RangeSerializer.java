package com.navercorp.vtech.broadcast.stats.serializer;

import android.util.Range;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a Range as an object with "min" and "max" keys; each bound goes through the context, so
 * Gson handles the element type.
 */
public class RangeSerializer<T extends Comparable<? super T>>
        implements JsonSerializer<Range<T>> {

    /**
     * The Type argument is not used; only the bounds' own runtime types drive serialization.
     */
    public JsonElement serializeRange(Range<T> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject range = new JsonObject();
        range.add("min", context.serialize(src.getLower()));
        range.add("max", context.serialize(src.getUpper()));
        return range;
    }

    @Override
    public JsonElement serialize(Range<T> src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeRange(src, typeOfSrc, context);
    }
}
