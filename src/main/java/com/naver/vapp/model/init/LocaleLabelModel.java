package com.naver.vapp.model.init;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

@Keep
public class LocaleLabelModel {
  @Json(name = "locale")
  public String locale;

  @Json(name = "label")
  public String label;
  @Json(name = "subLabel")
  public String subLabel;
  @Json(name = "country")
  public String country;

  @Json(name = "language")
  public String language;

  @Json(name = "checkCountry")
  public boolean checkCountry;

  /**
   * Builds label plus " (subLabel)" when subLabel is non-empty, so label "English" with subLabel
   * "US" gives "English (US)". A null label is appended as the text "null".
   */
  public String getDisplayLabel() {
    StringBuilder builder = new StringBuilder();
    builder.append(label);

    if (subLabel != null && !subLabel.isEmpty()) {
      builder.append(" (")
          .append(subLabel)
          .append(")");
    }
    return builder.toString();
  }

  /**
   * The label alone, without the sub-label.
   */
  public String getSimpleLabel() {
    return label;
  }
}
