package com.naver.vapp.utils.permission;

/**
 * Used by checkAndRequest, which calls onGranted only when everything is already granted.
 */
public interface OnRequestPermissionListener {

    void onGranted();

}
