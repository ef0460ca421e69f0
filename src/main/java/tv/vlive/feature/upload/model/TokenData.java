package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Token limits and identity; each field is left out of JSON while null.
 */
@Keep
public class TokenData {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Long durationLimit;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Long fileSizeLimit;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer serviceId;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String userId;

    public Long getDurationLimit() {
        return durationLimit;
    }

    public Long getFileSizeLimit() {
        return fileSizeLimit;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDurationLimit(Long durationLimit) {
        this.durationLimit = durationLimit;
    }

    public void setFileSizeLimit(Long fileSizeLimit) {
        this.fileSizeLimit = fileSizeLimit;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
