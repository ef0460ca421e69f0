package com.naver.vapp.model.v.play;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;
import java.util.Locale;

/**
 * One subtitle track; source is a remote URL or, after download, a file: path.
 */
public class CaptionModel extends VResponseModel {
    private static final String JSON_SOURCE = "source";
    private static final String JSON_LOCALE = "locale";
    private static final String JSON_LANGUAGE = "language";
    private static final String JSON_COUNTRY = "country";
    private static final String JSON_LABEL = "label";
    private static final String JSON_SUBLABEL = "subLabel";
    private static final String JSON_TYPE = "type";
    private static final String JSON_FAN_NAME = "fanName";

    /**
     * Priority order CP (0) before FAN (1) before AUTO (2); a lower number ranks higher.
     */
    public enum CaptionType {
        CP(0), FAN(1), AUTO(2);

        private int mPriority = Integer.MAX_VALUE;
        CaptionType(int priority) {
            mPriority = priority;
        }

        /**
         * Case-insensitive; null or unknown names fall back to CP instead of throwing.
         */
        public static CaptionType safeParsing(String value) {
            try {
                return CaptionType.valueOf(value.toUpperCase(Locale.US));
            } catch (Exception e) {
                return CP;
            }
        }

        /**
         * True when this type outranks target, e.g. CP.isLarge(FAN) is true.
         */
        public boolean isLarge(CaptionType target) {
            return mPriority < target.mPriority;
        }

        /**
         * True when target outranks this type, e.g. AUTO.isSmall(CP) is true.
         */
        public boolean isSmall(CaptionType target) {
            return mPriority > target.mPriority;
        }
    }

    public String source;
    public String locale;
    public CaptionType type;
    public String language;
    public String country;
    public String label;
    public String subLabel;
    public String fanName;

    public CaptionModel() {
    }

    public CaptionModel(JsonParser jsonParser) throws IOException {
        super();
        this.parseObjectResult(jsonParser);
    }

    @Override
    public void parseObjectResult(JsonParser jsonParser) throws IOException {
        if (jsonParser != null) {
            JsonToken token;
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                if (TextUtils.isEmpty(fieldName))
                    continue;
                token = jsonParser.nextToken();

                if (JSON_SOURCE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        source = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_LOCALE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        locale = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_LANGUAGE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        language = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_COUNTRY.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        country = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_LABEL.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        label = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_SUBLABEL.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        subLabel = jsonParser.getText();
                        continue;
                    }
                } else if (JSON_TYPE.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        type = CaptionType.safeParsing(jsonParser.getText());
                        continue;
                    }
                } else if (JSON_FAN_NAME.equals(fieldName)) {
                    if (token == JsonToken.VALUE_STRING) {
                        fanName = jsonParser.getText();
                        continue;
                    }
                }
                ignoreUnknownField(jsonParser, token);
            }
        }
    }

    @Override
    public String toString() {
        return "source:" + source + "\nlocale:" + locale + "\nlanguage:" + language + "\ncountry:" + country + "\nlabel:" + this.label + "\nsubLabel:" + subLabel;
    }

    /**
     * A fan caption without a fan name does not count as a fan subtitle.
     */
    public boolean isFanSub() {
        return type == CaptionType.FAN && !TextUtils.isEmpty(this.fanName);
    }

    /**
     * Yields "label (subLabel)" when subLabel is present; a null label prints as "null".
     */
    public String getDisplayLabel() {

        StringBuilder builder = new StringBuilder();
        builder.append(label);
        if (!TextUtils.isEmpty(subLabel)) {
            builder.append(" (");
            builder.append(subLabel);
            builder.append(")");
        }

        return builder.toString();
    }

    public void setDownloadedCaptionPath(String path) {
        source = "file:/" + path;
    }

    public String getDownloadedCaptionPath() {
        // Drops the six-character "file:/" prefix, returning the path given to the setter; other
        // sources are returned as they are.
        return source != null && source.startsWith("file:/") ? source.substring(6) : source;
    }

    public boolean isSameLanguage(CaptionModel other) {
        // A null locale on this side never matches; other must not be null.
        return locale != null && locale.equals(other.locale);
    }

    /**
     * Case-insensitive match on enum names; empty or unknown input gives CP.
     */
    public static CaptionType convertMediatoCaptionType(String type) {
        if (TextUtils.isEmpty(type)) {
            return CaptionType.CP;
        }
        if (CaptionType.CP.name().toLowerCase().equals(type.toLowerCase())) {
            return CaptionType.CP;
        }
        if (CaptionType.FAN.name().toLowerCase().equals(type.toLowerCase())) {
            return CaptionType.FAN;
        }
        if (CaptionType.AUTO.name().toLowerCase().equals(type.toLowerCase())) {
            return CaptionType.AUTO;
        }
        return CaptionType.CP;
    }
}
