package com.naver.vapp.model.store;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(value = com.naver.vapp.model.store.PolicySaleStatus.PolicySaleStatusSerializer.class)
public enum PolicySaleStatus {
  SALE, STOP;

  /**
   * Exact match; empty, null or unknown input gives STOP, so a value that can't be read counts as
   * not for sale.
   */
  public static PolicySaleStatus safeParsing(String str) {
    if (TextUtils.isEmpty(str)) {
      return STOP;
    }
    for (PolicySaleStatus item : values()) {
      if (item.name().equals(str)) {
        return item;
      }
    }
    return STOP;
  }

  /**
   * Ignores case, so "sale" gives SALE; anything else gives STOP.
   */
  public static class PolicySaleStatusSerializer implements JsonDeserializer<Enum<PolicySaleStatus>> {
    @Override
    public Enum<PolicySaleStatus> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      final PolicySaleStatus[] items = PolicySaleStatus.values();
      for (PolicySaleStatus item : items) {
        if (item.name().equalsIgnoreCase(json.getAsString())) {
          return item;
        }
      }
      return STOP;
    }
  }

}
