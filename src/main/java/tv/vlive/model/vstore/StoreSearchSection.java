package tv.vlive.model.vstore;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.model.v.Fanship;

import java.lang.reflect.Type;
import java.util.List;

import tv.vlive.model.Stick;

/**
 * Which of the lists is filled follows from code.
 */
public class StoreSearchSection {

    public Code code;
    public int resultCount;
    /*
     * 섹션 title
     */
    public String name;

    public List<StoreSearchProduct> products;

    public List<Sticker> stickers;

    public List<Fanship> fanships;

    public List<Stick> lightSticks;


    /**
     * Gson uses CodeTypeSerializer, Jackson uses parse; both match names case-insensitively and
     * return null for unknown codes.
     */
    @JsonAdapter(StoreSearchSection.Code.CodeTypeSerializer.class)
    public enum Code {
        Special,
        Package,
        Episode,
        Sticker,
        Fanship,
        /**
         * The underscore keeps the name matching the wire value LIGHT_STICK.
         */
        Light_Stick,
        ;

        public static class CodeTypeSerializer implements JsonDeserializer<Enum<Code>> {
            @Override
            public Enum<Code> deserialize(JsonElement json, Type typeOfT,
                                          JsonDeserializationContext context) throws JsonParseException {
                for (Code code : Code.values()) {
                    // Throws if the element is not a primitive; a JSON null string fails here too.
                    if (code.name().equalsIgnoreCase(json.getAsString()))
                        return code;
                }
                return null;
            }
        }

        @JsonCreator
        public static Code parse(String codeName) {
            for(Code code : Code.values()) {
                if(code.name().equalsIgnoreCase(codeName)) {
                    return code;
                }
            }
            return null;
        }

        /**
         * Upper-cases the name, e.g. Light_Stick becomes "LIGHT_STICK", which parse accepts again.
         */
        @Override
        public String toString() {
            return this.name().toUpperCase();
        }
    }

}
