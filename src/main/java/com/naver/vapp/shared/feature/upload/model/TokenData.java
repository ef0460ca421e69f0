package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Token API Model
 */
@Keep
public class TokenData {

	/**
	 * Boxed types plus NON_NULL leave unset limits out of serialized JSON instead of sending 0.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Long durationLimit; // 영상 길이 제한

	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Long fileSizeLimit; // 파일 사이즈 제한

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
