package com.naver.vapp.base.util.permission;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;

/**
 * Each entry wraps one manifest permission string with its own request code; toString returns the
 * manifest string.
 */
public enum Permission {
	Camera(Manifest.permission.CAMERA, 1001),
	Mics(Manifest.permission.RECORD_AUDIO, 1002),
	/**
	 * The Storage string depends on the running API level, so lookups by string match only the
	 * value chosen for this device.
	 */
	Storage(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE, 1003), //API 29 이상은 read 권한 사용
	Phone(Manifest.permission.READ_PHONE_STATE, 1005),
	Location(Manifest.permission.ACCESS_FINE_LOCATION, 1006);

	private String permission;
    private int requestCode;

	Permission(String perm, int req) {
		permission = perm;
        requestCode = req;
	}

    /**
     * 메니패스트의 권한을 넣으면 enum을 반환한다.
     * */
    public static Permission getPermission(String key) {
        if (TextUtils.equals(Camera.toString(), key)) {
            return Camera;
        }
        if (TextUtils.equals(Mics.toString(), key)) {
            return Mics;
        }
        if (TextUtils.equals(Storage.toString(), key)) {
            return Storage;
        }
        if (TextUtils.equals(Phone.toString(), key)) {
            return Phone;
        }
        if (TextUtils.equals(Location.toString(), key)) {
            return Location;
        }

        return null;
    }

	public int getRequestCode() {
		return requestCode;
	}

    @Override
    public String toString() {
        return permission;
    }
}
