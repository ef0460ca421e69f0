package com.naver.vapp.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Persists WeChat login data in the private "wx_android" preferences file; save, load and clear
 * all work on that one file.
 */
public class WXAccessTokenKeeper {
	private static final String PREFS_NAME = "wx_android";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_REFRESH_TOKEN = "refresh_token";
	private static final String KEY_EXPIRES_IN = "expires_in";
	private static final String KEY_UID = "uid";

	public WXAccessTokenKeeper() {
	}

	/**
	 * 保存 Token 对象到 SharedPreferences。
	 *
	 * @param context Activity 。
	 * @param uid 用户uid。
	 * @param token Token 。
	 */
	public static void save(Context context, String uid, String token,
			long expiresIn, String refreshToken) {
		// With no context or no token nothing is written, and any earlier stored values stay in
		// place.
		if (context == null || token == null) {
			return;
		}

		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// Converts the lifetime in seconds to an absolute expiry in epoch milliseconds, e.g. 7200
		// becomes now + 7,200,000. The stored value is this expiry time, not the original
		// lifetime.
		expiresIn = System.currentTimeMillis() + expiresIn * 1000L;

		editor.putString(KEY_UID, uid);
		editor.putString(KEY_ACCESS_TOKEN, token);
		editor.putLong(KEY_EXPIRES_IN, expiresIn);
		editor.putString(KEY_REFRESH_TOKEN, refreshToken);

		// apply writes to disk asynchronously, but a load right after this still sees the new
		// values.
		editor.apply();
	}

	/**
	 * 从 SharedPreferences 读取 Token 信息。
	 *
	 * @param context Activity 。
	 *
	 * @return 返回 Token 对象。
	 */
	public static WXToken load(Context context) {
		if (context == null) {
			return null;
		}

		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		String uid = pref.getString(KEY_UID, "");
		String token = pref.getString(KEY_ACCESS_TOKEN, "");
		String refreshToken = pref.getString(KEY_REFRESH_TOKEN, "");
		long expiresIn = pref.getLong(KEY_EXPIRES_IN, 0);

		// Without both uid and access token, null is returned even if a refresh token is stored. A
		// missing expiry reads as 0.
		if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
			return null;
		}

		WXToken wxToken = new WXToken(uid, token, expiresIn, refreshToken);
		return wxToken;
	}

	/**
	 * 清空 SharedPreferences 中 Token信息。
	 *
	 * @param context Activity 。
	 */
	public static void clear(Context context) {
		if (context == null) {
			return;
		}

		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.apply();
	}
}
