package tv.vlive.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Both Gson and Jackson names map to languageCode and languageLabel.
 */
@Keep
public class LanguageFilter {
    @SerializedName("languageCode")
    @JsonProperty("languageCode")
    public String code = null;

    @SerializedName("languageLabel")
    @JsonProperty("languageLabel")
    public String label = "";

    @JsonIgnore
    public static LanguageFilter create(String c, String l) {
        LanguageFilter filter = new LanguageFilter();
        filter.code = c;
        filter.label = l;
        return filter;
    }
}
