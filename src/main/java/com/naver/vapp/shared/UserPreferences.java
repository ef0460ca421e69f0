package com.naver.vapp.shared;

import android.content.Context;

/**
 * User settings kept in the "user_default" preference file. The photo upload quality is 0 (640 px,
 * the default), 1 (1280 px) or 2 (1920 px), as the photo pickers read it.
 */
public class UserPreferences extends BaseSharedPreferences {

	private static final String photoUploadQuality = "photo_upload_quality";

	private static UserPreferences instance;

	public static UserPreferences getInstance() {
		if (instance == null) {
			instance = new UserPreferences();
		}
		return instance;
	}

	private UserPreferences() {
	}

	@Override
	public String getPreferenceName() {
		return "user_default";
	}

	@Override
	public int getPreferenceMode() {
		return Context.MODE_PRIVATE;
	}

	public int getPhotoUploadQuality() {
		return getWithDefault(photoUploadQuality, 0);
	}
}
