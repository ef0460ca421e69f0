package tv.vlive.ui.agreement;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tv.vlive.model.TermsAgree;

/**
 * Gson uses this adapter, so unmatched or differently cased names map to UNKNOWN instead of
 * failing; Jackson goes through fromString.
 */
@JsonAdapter(TermsType.TermsTypeSerializer.class)
public enum TermsType {
    AGENCY,
    TICKET_AGENCY,
    UNKNOWN;

    /**
     * Case-insensitive match on the constant name; null, empty or unmatched input gives UNKNOWN.
     */
    @JsonCreator
    public static TermsType fromString(String value){
        if(TextUtils.isEmpty(value)){
            return UNKNOWN;
        }
        for (TermsType type : values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns null for UNKNOWN or when no entry has the requested type.
     */
    public static TermsAgree findAgreement(TermsType type, ArrayList<TermsAgree> agreements) {
        switch (type){
            case AGENCY:
                for (final TermsAgree agree : agreements) {
                    if (agree.getType() == type) {
                        return agree;
                    }
                }
                break;
            case TICKET_AGENCY:
                TermsAgree ticketAgency = null;
                for (final TermsAgree agree : agreements) {
                    // Once a match is held, agreed entries are skipped, so an agreed match never
                    // replaces an earlier one, while a later non-agreed match still does.
                    if(ticketAgency != null && agree.isAgree() == true){
                        continue;
                    }
                    if (agree.getType() == type) {
                        ticketAgency = agree;
                    }
                }
                return ticketAgency;
        }
        return null;
    }

    public static class TermsTypeSerializer implements JsonDeserializer<Enum<TermsType>> {
        @Override
        public Enum<TermsType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (TermsType type : values()) {
                // getAsString throws if the element is not a primitive, such as a JSON object.
                if (type.name().equalsIgnoreCase(json.getAsString())) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
