package com.naver.vapp.wxapi;

/**
 * WeChat login data as stored by {@link WXAccessTokenKeeper}: the user id, the access token, its
 * expiry time in epoch milliseconds and the refresh token.
 */
public class WXToken {
	private final String uid;
	private final String token;
	private final long expiresIn;
	private final String refreshToken;

	public WXToken(String uid, String token, long expiresIn, String refreshToken) {
		this.uid = uid;
		this.token = token;
		this.expiresIn = expiresIn;
		this.refreshToken = refreshToken;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public String getRefreshToken() {
		return refreshToken;
	}
}
