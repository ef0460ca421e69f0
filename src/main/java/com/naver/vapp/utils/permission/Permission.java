package com.naver.vapp.utils.permission;

import android.text.TextUtils;

/**
 * Each constant pairs a manifest permission name with its own request code.
 */
public enum Permission {
    Camera("android.permission.CAMERA", 1001),

    Mics("android.permission.RECORD_AUDIO", 1002),

    Storage("android.permission.WRITE_EXTERNAL_STORAGE", 1003),

    Phone("android.permission.READ_PHONE_STATE", 1005),

    Location("android.permission.ACCESS_FINE_LOCATION", 1006);

    private int requestCode;
    private String permissionName;

    Permission(String permissionName, int requestCode) {
        this.permissionName = permissionName;
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns the platform permission string, which requestPermissions and checkSelfPermission
     * expect.
     */
    @Override
    public String toString() {
        return permissionName;
    }

    /**
     * Returns null for any name not listed here, so callers can receive null entries.
     */
    public static Permission fromName(String name) {
        if (TextUtils.equals(Camera.toString(), name)) {
            return Camera;

        }  if (TextUtils.equals(Mics.toString(), name)) {
            return Mics;

        } if (TextUtils.equals(Storage.toString(), name)) {
            return Storage;

        } if (TextUtils.equals(Phone.toString(), name)) {
            return Phone;

        } if (TextUtils.equals(Location.toString(), name)) {
            return Location;

        } else {
            return null;

        }
    }
}
