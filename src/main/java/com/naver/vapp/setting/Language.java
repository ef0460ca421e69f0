package com.naver.vapp.setting;

import android.text.TextUtils;

import java.util.Locale;

public class Language {
  private final Locale locale;
  private final String localeId;
  private final String displayName;
  private final String fallbackName;

  public Language(String localeId) {
    this(localeId, null, null);
  }

  public String getDisplayLanguage() {
    return displayName != null ? displayName : (locale != null ? locale.getDisplayLanguage(locale) : "");
  }

  public String getLocalizedDisplayName() {
    return displayName != null ? displayName : (locale != null ? locale.getDisplayName(locale) : "");
  }

  public String getDefaultDisplayName() {
    return (locale != null ? locale.getDisplayName() : "");
  }

  public String getLocaleId() {
    return localeId;
  }

  /**
   * "zh_TW" gives "ZH"; an id without an underscore comes back unchanged and is not upper-cased.
   */
  public String getLanguageCode() {
    return (!TextUtils.isEmpty(localeId) && localeId.contains("_"))
        ? localeId.substring(0, localeId.indexOf("_")).toUpperCase(Locale.US)
        : localeId;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Language) {
      Language another = (Language) o;
      // Ids are compared ignoring case, and displayName and fallbackName play no part in equality.
      return this.localeId.equalsIgnoreCase(another.localeId);
    }

    return false;
  }

  public Locale getLocale() {
    return locale;
  }

  /**
   * A non-empty fallback name wins over any display name.
   */
  public String getTitle() {
    return !TextUtils.isEmpty(fallbackName) ? fallbackName : getDisplayLanguage();
  }

  @Override
  public String toString() {
    return localeId + " : " + displayName;
  }

  public Language(String localeId, String displayName) {
    this(localeId, displayName, null);
  }

  /**
   * Splits at the first underscore only, so "en_US" becomes language "en" and country "US"; an id
   * without an underscore is used whole as the language.
   */
  public Language(String localeId, String displayName, String fallbackName) {
    if (!TextUtils.isEmpty(localeId) && localeId.contains("_")) {
      int firstIndex = localeId.indexOf("_");
      locale =
          new Locale(localeId.substring(0, firstIndex),
              localeId.substring(firstIndex + 1));
    } else {
      locale = new Locale(localeId);
    }

    // The stored id is the Locale's own form, so "EN_us" is kept as "en_US"; equals and
    // getLocaleId see that form, not the raw input.
    this.localeId = locale.toString();
    this.displayName = displayName;
    this.fallbackName = fallbackName;
  }
}
