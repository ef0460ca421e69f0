package com.naver.vapp.model.v2.v.sticker;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Each constant carries its wire value, and there are two parsing paths with different matching
 * rules.
 */
@JsonAdapter(StickerPaidType.StickerPaidTypeSerializer.class)
public enum StickerPaidType {
    FREE("free"),
    PAID("paid"),
    DEFAULT_PACK("defaultPack");

    private String value;

    private StickerPaidType(String value) {
        this.value = value;
    }

    /**
     * Matches the wire value exactly and case-sensitively, e.g. "paid" gives PAID but "PAID" does
     * not. Null or unknown input gives DEFAULT_PACK.
     */
    public static StickerPaidType safeParsing(String jsonString) {
        try {
            for (StickerPaidType type : StickerPaidType.values()) {
                if (type.value.equals(jsonString)) {
                    return type;
                }
            }
        } catch (Exception e) {
        }
        return DEFAULT_PACK;
    }

    public String getValue() {
        return value;
    }

    /**
     * A null packType throws inside the try, is caught, and gives DEFAULT_PACK.
     */
    public static StickerPaidType safeParsing(StickerPaidType packType) {
        try {
            for (StickerPaidType type : StickerPaidType.values()) {
                if (type.value.equals(packType.value)) {
                    return type;
                }
            }
        } catch (Exception e) {
        }
        return DEFAULT_PACK;
    }
    /**
     * Gson matches constant names ignoring case, e.g. "PAID" or "paid" gives PAID. "defaultPack"
     * matches no name and falls back to DEFAULT_PACK, which gives the same result.
     */
    public static class StickerPaidTypeSerializer implements JsonDeserializer<Enum<StickerPaidType>> {
        @Override
        public Enum<StickerPaidType> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            String jsonString = json.getAsString();

            for(StickerPaidType stickerPaidType : StickerPaidType.values()) {
                if (stickerPaidType.name().equalsIgnoreCase(jsonString)) {
                    return stickerPaidType;
                }
            }
            return StickerPaidType.DEFAULT_PACK;
        }
    }
}
