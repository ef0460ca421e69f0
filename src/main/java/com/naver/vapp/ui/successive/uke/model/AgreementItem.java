package com.naver.vapp.ui.successive.uke.model;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.BaseFragment;

import java.lang.reflect.Type;

/**
 * Kept from shrinking because Gson fills these fields by reflection.
 */
@Keep
public class AgreementItem {
    public AgreementItem(AgreementType type, String url, String agreedAt) {
        this.type = type;
        this.url = url;
        this.agreedAt = agreedAt;
    }

    /**
     * Leaves agreedAt null and isChecked false.
     */
    public AgreementItem(AgreementType type, String url) {
        this.type = type;
        this.url = url;
    }

    public AgreementItem(AgreementType type, String url, boolean checked) {
        this.type = type;
        this.url = url;
        this.isChecked = checked;
    }

    /**
     * Deserialized with a case-insensitive name match so server casing does not matter.
     */
    @JsonAdapter(value = AgreementType.AgreementTypeSerializer.class)
    public static enum AgreementType {
        PERSONAL_INFO(R.string.agreement_personal_info), //agreement
        AGENCY(R.string.agreement_agency), //agreement
        PAID_SERVICE(R.string.agreement_paid_service), //agreement
        PERSONAL_INFO_FANSHIP(R.string.agreement_personal_info), //agreement
        TICKET(R.string.agreement_ticket), //agreement
        /**
         * Fallback for unrecognised names; its string resource is 0, so it has no label to show.
         */
        UNKNOWN(0);

        @StringRes
        public int stringRes;

        AgreementType(@StringRes int stringRes) {
            this.stringRes = stringRes;
        }

        /**
         * Any string that matches no constant yields UNKNOWN instead of failing the parse.
         */
        public static class AgreementTypeSerializer implements JsonDeserializer<Enum<AgreementType>> {

            @Override
            public Enum<AgreementType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                for (AgreementType type : values()) {
                    // Expects a JSON string primitive; getAsString throws on objects or arrays.
                    if (type.name().equalsIgnoreCase(json.getAsString())) {
                        return type;
                    }
                }
                return UNKNOWN;
            }
        }
    }

    public AgreementType type;
    public String url;
    public String agreedAt;
    public boolean isChecked;
    public boolean agreedAlready;
    public BaseFragment fragment;
}
