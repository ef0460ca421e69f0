package com.naver.vapp.model.v2.store;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson uses the nested deserializer; Jackson-style callers use safeParsing. Both fall back to
 * STOP.
 */
@JsonAdapter(PolicySaleStatus.PolicySaleStatusSerializer.class)
public enum PolicySaleStatus {
    // 판매중
    SALE,
    // 판매중지
    STOP;

    public static class PolicySaleStatusSerializer implements JsonDeserializer<Enum<PolicySaleStatus>> {
        @Override
        public Enum<PolicySaleStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (PolicySaleStatus saleStatus : PolicySaleStatus.values()) {
                // Case-insensitive here, unlike safeParsing, which needs an exact match. "sale"
                // gives SALE here but STOP there.
                if (saleStatus.name().equalsIgnoreCase(json.getAsString()))
                    return saleStatus;
            }
            // Unknown values read as stopped, so bad data never shows an item as on sale.
            return PolicySaleStatus.STOP;
        }
    }

    public static PolicySaleStatus safeParsing(String str) {
        // Null or empty input is treated as not on sale.
        if (TextUtils.isEmpty(str)) return STOP;
        else {
            for (PolicySaleStatus status : values()) {
                if (status.name().equals(str)) return status;
            }
            return STOP;
        }
    }
}
