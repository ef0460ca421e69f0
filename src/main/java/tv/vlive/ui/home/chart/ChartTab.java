package tv.vlive.ui.home.chart;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Tab descriptor parsed from JSON, with a case-insensitive code.
 */
public class ChartTab {

    public Code code;
    public String label;

    public static class CodeSerializer implements JsonDeserializer<Enum<Code>> {

        @Override
        public Enum<Code> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Matching ignores case, so "video" and "VIDEO" both map to VIDEO. Unknown names give
            // null.
            for (Code code : Code.values()) {
                if (code.name().equalsIgnoreCase(json.getAsString())) {
                    return code;
                }
            }
            return null;
        }
    }

    @JsonAdapter(CodeSerializer.class)
    public static enum Code {
        /**
         * The numbers 0, 1 and 2 match the pager positions used by DiscoverChartFragment.
         */
        VIDEO(0),
        CHANNEL(1),
        PREMIUM(2);

        private int value;

        private Code(int value) {
            this.value = value;
        }

        @JsonCreator
        public static Code fromName(String s) {
            for(Code tab : values()) {
                if(tab.name().equalsIgnoreCase(s)) {
                    return tab;
                }
            }
            return null;
        }

        public int getValue() {
            return this.value;
        }
    }
}
