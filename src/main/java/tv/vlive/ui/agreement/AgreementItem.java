package tv.vlive.ui.agreement;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.R;

import java.lang.reflect.Type;

@Keep
public class AgreementItem {
    @JsonAdapter(AgreementType.AgreementTypeSerializer.class)
    public enum AgreementType {
        PERSONAL_INFO(R.string.profile_agreement),
        AGENCY(R.string.agree_management),
        PAID_SERVICE(R.string.paid_service_terms),
        PERSONAL_INFO_FANSHIP(R.string.profile_agreement),
        TICKET(R.string.agree_ticket_management),
        /**
         * 0 is not a valid string resource, so UNKNOWN has no label text.
         */
        UNKNOWN(0);

        public @StringRes int textRes;

        AgreementType(@StringRes int textRes) {
            this.textRes = textRes;
        }

        /**
         * Matches names ignoring case; any name it does not know maps to UNKNOWN instead of null
         * or an exception.
         */
        public static class AgreementTypeSerializer implements JsonDeserializer<Enum<AgreementType>> {
            @Override public Enum<AgreementType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                for (AgreementType item : AgreementType.values()) {
                    if (item.name().equalsIgnoreCase(json.getAsString())) {
                        return item;
                    }
                }

                return UNKNOWN;
            }
        }
    }

    public boolean isChecked;
    public AgreementType type;
    public String url;
    public String agreedAt;

    public AgreementItem(AgreementType type, String url) {
        this.type = type;
        this.url = url;
    }

    public AgreementItem(AgreementType type, String url, String agreedAt) {
        this(type, url);
        this.agreedAt = agreedAt;
    }
}
