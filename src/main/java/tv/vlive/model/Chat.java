package tv.vlive.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * 채팅 세션 정보.
 */
public class Chat {
    public String title;

    @JsonProperty("object_id") @SerializedName("object_id") public String objectId;

    @JsonProperty("is_joinable") @SerializedName("is_joinable") public boolean isJoinable;

    /**
     * Names follow the server JSON keys for both Jackson and Gson.
     */
    @JsonProperty("is_the_number_of_participants_fixed") @SerializedName("is_the_number_of_participants_fixed") public boolean isTheNumberOfParticipantsFixed;

    @JsonProperty("maximum_number_of_participants") @SerializedName("maximum_number_of_participants") public int maximumNumberOfParticipants;
}
