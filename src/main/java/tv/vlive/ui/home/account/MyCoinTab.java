package tv.vlive.ui.home.account;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@Keep
public class MyCoinTab {

    @JsonAdapter(Code.CodeSerializer.class)
    public enum Code {
        EARNED, SPENT;

        /**
         * Case-insensitive lookup for JSON mapping. An unknown or null name gives null, not an
         * exception.
         */
        @JsonCreator
        public static Code fromName(String name) {
            for (Code code : values())
                if (code.name().equalsIgnoreCase(name)) return code;
            return null;
        }

        /**
         * The Gson counterpart of fromName, with the same rules: name matching ignores case, and
         * unknown values give null.
         */
        public static class CodeSerializer implements JsonDeserializer<Enum<Code>> {
            @Override
            public Enum<Code> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                for (Code code : Code.values())
                    if (code.name().equalsIgnoreCase(json.getAsString())) return code;
                return null;
            }
        }
    }


    public String name;
    public Code code;

}
