package com.naver.vapp.model.v2.store;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson reads this enum through CurrencySerializer, which ignores case; safeParsing is
 * case-sensitive.
 */
@JsonAdapter(Currency.CurrencySerializer.class)
public enum Currency {
    KRW, USD, VCOIN;
    /**
     * Any value other than KRW or USD, VCOIN included, gets the symbol V; a null currency throws
     * in the switch.
     */
    public static String getSymbol(Currency currency) {
        switch (currency) {
            case KRW:
                return "₩";
            case USD:
                return "$";
            default:
                return "V";
        }
    }

    /**
     * Empty or unknown text maps to VCOIN, and only exact-case names match.
     */
    public static Currency safeParsing(String value) {
        if (TextUtils.isEmpty(value)) {
            return VCOIN;
        }

        Currency[] values = Currency.values();
        for (Currency role : values) {
            if (role.name().equals(value)) {
                return role;
            }
        }

        return VCOIN;
    }

    /**
     * Calls getAsString, so a value that is not a JSON primitive throws rather than falling back
     * to VCOIN.
     */
    public static class CurrencySerializer implements JsonDeserializer<Enum<Currency>> {
        @Override
        public Enum<Currency> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            Currency[] values = Currency.values();
            for (Currency r : values) {
                if (r.name().equalsIgnoreCase(json.getAsString())) {
                    return r;
                }
            }
            return VCOIN;
        }
    }
}
