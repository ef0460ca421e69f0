package tv.vlive.model;

import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.R;

import java.lang.reflect.Type;

/**
 * Unlike the other enums here, an unmatched name deserializes to null, so callers must null-check
 * the badge.
 */
@JsonAdapter(Badge.BadgeTypeSerializer.class)
public enum Badge {
    Vliveplus(R.drawable.vlive),
    Sticker(R.drawable.sticker),
    ChannelPlus(R.drawable.badge_fanship_h_20),
    Special(R.drawable.splive),
    Event(R.drawable.event),
    New_Channel(R.drawable.new_ch),
    V_Original(R.drawable.voriginal),
    Light_Stick(R.drawable.v_light_stick_badge),
    /**
     * Upcoming has no drawable. A resId of 0 is not a valid resource, so check getResId() before
     * using it.
     */
    Upcoming(0),
    Live(R.drawable.bnr_live),
    New(R.drawable.bnr_new),
    Vote(R.drawable.bnr_vote),
    V_HeartBeat(R.drawable.bnr_heartbeat),
    V_Today(R.drawable.bnr_vtoday),
    AD(R.drawable.bnr_ad);

    @DrawableRes
    int resId;
    Badge(@DrawableRes int resId) {
        this.resId = resId;
    }

    @DrawableRes
    public int getResId() {
        return resId;
    }

    public static class BadgeTypeSerializer implements JsonDeserializer<Enum<Badge>> {
        @Override
        public Enum<Badge> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (Badge e:Badge.values()) {
                if(e.name().equalsIgnoreCase(json.getAsString())){
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Returns null for unmatched or null input, the same as the Gson path.
     */
    @JsonCreator
    public static Badge parse(String jsonValue){
        for (Badge e:Badge.values()) {
            if(e.name().equalsIgnoreCase(jsonValue)){
                return e;
            }
        }
        return null;
    }

    /**
     * Label sent with analytics. Case-insensitive name matching means these labels are separate
     * from the parse keys. Editing one does not change how the other is read.
     */
    public String getBadgeNameForBA() {
        String badgeName = "";
        switch (this) {
            case Vliveplus:
                badgeName = "VLIVE+";
                break;
            case Sticker:
                badgeName = "STICKER";
                break;
            case ChannelPlus:
                badgeName = "FANSHIP";
                break;
            case Special:
                badgeName = "SPECIAL";
                break;
            case Event:
                badgeName = "EVENT";
                break;
            case New_Channel:
                badgeName = "NEW CHANNEL";
                break;
            case V_Original:
                badgeName = "V ORIGINAL";
                break;
            case Light_Stick:
                badgeName = "LIGHT STICK";
                break;
            case Upcoming:
                badgeName = "UPCOMING";
                break;
            case Live:
                badgeName = "LIVE";
                break;
            case New:
                badgeName = "NEW";
                break;
            case Vote:
                badgeName = "VOTE";
                break;
            case V_HeartBeat:
                badgeName = "V HEARTBEAT";
                break;
            case V_Today:
                badgeName = "V TODAY";
                break;
            case AD:
                badgeName = "AD";
                break;
        }
        return badgeName;
    }
}
