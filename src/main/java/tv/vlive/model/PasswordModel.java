package tv.vlive.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Response carrying a return code and message. Only Jackson annotations are present.
 */
public class PasswordModel {

    protected final static String JSON_RETURN_CD = "rtn_cd";
    protected final static String JSON_RETURN_MSG = "rtn_msg";

    @JsonProperty(JSON_RETURN_CD)
    public int rtn_cd;

    @JsonProperty(JSON_RETURN_MSG)
    public String rtn_msg;

}
