package tv.vlive.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Keys use snake_case on the wire. Both Jackson and Gson annotations map them, so renaming a field
 * keeps its key.
 */
public class EmailCheckModel {
    protected static final String ID = "id";
    protected static final String SVCCD = "svc_cd";
    protected static final String RESULTCD = "result_cd";

    @JsonProperty(ID)
    @SerializedName(ID)
    public String id;

    @JsonProperty(SVCCD)
    @SerializedName(SVCCD)
    public String svc_cd;

    @JsonProperty(RESULTCD)
    @SerializedName(RESULTCD)
    public String result_cd;
}
