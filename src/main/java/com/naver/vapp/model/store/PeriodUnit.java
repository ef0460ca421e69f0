package com.naver.vapp.model.store;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(value = com.naver.vapp.model.store.PeriodUnit.PeriodUnitSerializer.class)
public enum PeriodUnit {
  YEAR, MONTH, DAY, HOUR, FIXED, INFINITE;

  /**
   * Exact, case-sensitive match; empty, null or unknown input gives INFINITE.
   */
  public static PeriodUnit safeParsing(String str) {
    if (TextUtils.isEmpty(str)) {
      return INFINITE;
    }
    for (PeriodUnit unit : values()) {
      if (unit.name().equals(str)) {
        return unit;
      }
    }
    return INFINITE;
  }

  /**
   * Case-sensitive, unlike the Currency and PolicySaleStatus deserializers, so "year" becomes
   * INFINITE.
   */
  public static class PeriodUnitSerializer implements JsonDeserializer<Enum<PeriodUnit>> {
    @Override
    public Enum<PeriodUnit> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      for (PeriodUnit unit : values()) {
        if (unit.name().equals(json.getAsString())) {
          return unit;
        }
      }
      return INFINITE;
    }
  }
}
