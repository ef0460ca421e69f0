package com.naver.vapp.model.store;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Gson uses the nested deserializer for this enum in place of its default name matching.
 */
@JsonAdapter(value = com.naver.vapp.model.store.Currency.CurrencySerializer.class)
public enum Currency {
  KRW, USD, VCOIN;

  /**
   * Anything other than KRW or USD gives "V".
   */
  public static String getSymbol(Currency currency) {
    switch (currency) {
      case KRW:
        return "₩";
      case USD:
        return "$";
      case VCOIN:
      default:
        return "V";
    }
  }

  /**
   * Exact, case-sensitive match; empty, null or unknown input all give VCOIN rather than null.
   */
  public static Currency safeParsing(String str) {
    if (TextUtils.isEmpty(str)) {
      return VCOIN;
    }
    for (Currency item : values()) {
      if (item.name().equals(str)) {
        return item;
      }
    }
    return VCOIN;
  }

  /**
   * Matches ignoring case, so "usd" gives USD; an unknown name gives VCOIN. A JSON null or
   * non-primitive element makes getAsString throw.
   */
  public static class CurrencySerializer implements JsonDeserializer<Enum<Currency>> {
    @Override
    public Enum<Currency> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      final Currency[] currencies = Currency.values();
      for (Currency currency : currencies) {
        if (currency.name().equalsIgnoreCase(json.getAsString())) {
          return currency;
        }
      }
      return VCOIN;
    }
  }
}
