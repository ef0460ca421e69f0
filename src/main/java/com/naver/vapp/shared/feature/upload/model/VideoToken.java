package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Token API Model
 */
@Keep
public class VideoToken {

	/**
	 * Boxed fields stay null when the response leaves them out.
	 */
	private Long createTime;

	private TokenData data;

	private Long expireTime;
	private String token;
	private String type;
	private String version;

	public Long getCreateTime() {
		return createTime;
	}

	public TokenData getData() {
		return data;
	}

	public Long getExpireTime() {
		return expireTime;
	}

	public String getToken() {
		return token;
	}
	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setData(TokenData data) {
		this.data = data;
	}
	public void setExpireTime(Long expireTime) {
		this.expireTime = expireTime;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
