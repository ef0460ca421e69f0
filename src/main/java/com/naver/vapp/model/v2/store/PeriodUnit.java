package com.naver.vapp.model.v2.store;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson and safeParsing both match only exact-case names; anything else becomes INFINITE.
 */
@JsonAdapter(PeriodUnit.PeriodUnitSerializer.class)
public enum  PeriodUnit {
    YEAR, MONTH, DAY, HOUR, FIXED, INFINITE;

    /**
     * Empty, null or unknown text maps to INFINITE.
     */
    public static PeriodUnit safeParsing(String value) {
        if (TextUtils.isEmpty(value)) {
            return INFINITE;
        }

        PeriodUnit[] values = PeriodUnit.values();
        for (PeriodUnit unit : values) {
            if (unit.name().equals(value)) {
                return unit;
            }
        }

        return INFINITE;
    }

    /**
     * Calls getAsString, so non-primitive JSON throws rather than falling back to INFINITE.
     */
    public static class PeriodUnitSerializer implements JsonDeserializer<Enum<PeriodUnit>> {
        @Override
        public Enum<PeriodUnit> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            PeriodUnit[] unit = PeriodUnit.values();
            for (PeriodUnit e : unit) {
                if (e.name().equals(json.getAsString())) {
                    return e;
                }
            }
            return INFINITE;
        }
    }
}
