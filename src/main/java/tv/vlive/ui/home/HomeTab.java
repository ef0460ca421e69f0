package tv.vlive.ui.home;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@Keep
@JsonAdapter(HomeTab.HomeTabSerializer.class)
public enum HomeTab {
    Feed,
    Discover,
    Store,
    VToday,
    My;

    /**
     * Any unknown value, including null, falls back to Feed instead of failing.
     */
    @JsonCreator
    public static HomeTab parse(String value) {
        for (HomeTab homeTabType : HomeTab.values()) {
            if (homeTabType.name().equalsIgnoreCase(value)) {
                return homeTabType;
            }
        }
        return Feed;
    }

    /**
     * This is the Gson counterpart of parse and uses the same case-insensitive match and the same
     * Feed fallback.
     */
    public static class HomeTabSerializer implements JsonDeserializer<Enum<HomeTab>> {
        @Override
        public Enum<HomeTab> deserialize(JsonElement json, Type typeOf, JsonDeserializationContext context) throws JsonParseException {
            for (HomeTab homeTabType : HomeTab.values()) {
                if (homeTabType.name().equalsIgnoreCase(json.getAsString())) {
                    return homeTabType;
                }
            }
            return HomeTab.Feed;
        }
    }
}
