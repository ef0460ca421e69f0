package tv.vlive.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Password-check response. Each field carries both Jackson and Gson annotations with the same key
 * constant, so both libraries map the same wire names.
 */
public class PasswordCheckModel {

    protected final static String JSON_REASON = "reason";
    protected final static String JSON_RESULT_CD = "result_cd";
    protected final static String JSON_SVC_CD = "svc_cd";
    protected final static String JSON_ID = "id";
    protected final static String JSON_ISMYID = "isMyId";
    /**
     * The wire key is "isUpdatePassword", while the Java field is named isUpdatedPassword.
     */
    protected final static String JSON_ISUPDATEDPASSWORD = "isUpdatePassword";

    @JsonProperty(JSON_REASON)
    @SerializedName(JSON_REASON)
    public List<String> reason;

    @JsonProperty(JSON_RESULT_CD)
    @SerializedName(JSON_RESULT_CD)
    public String result_cd;

    @JsonProperty(JSON_SVC_CD)
    @SerializedName(JSON_SVC_CD)
    public String svc_cd;

    @JsonProperty(JSON_ID)
    @SerializedName(JSON_ID)
    public String id;

    /**
     * Absent keys leave the boolean fields false.
     */
    @JsonProperty(JSON_ISMYID)
    @SerializedName(JSON_ISMYID)
    public boolean isMyid;

    @JsonProperty(JSON_ISUPDATEDPASSWORD)
    @SerializedName(JSON_ISUPDATEDPASSWORD)
    public boolean isUpdatedPassword;
}
