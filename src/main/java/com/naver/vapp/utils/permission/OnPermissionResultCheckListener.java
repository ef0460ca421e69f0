package com.naver.vapp.utils.permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Callback set for dispatchResult; only onAllGranted must be overridden, the other outcomes are
 * ignored unless overridden.
 */
public abstract class OnPermissionResultCheckListener {

    public void onUnknownGroup() {}

    public void onPartiallyGranted(@NonNull PermissionGroup group, @NonNull List<Permission> deniedPermissions) {}

    public abstract void onAllGranted(@NonNull PermissionGroup group);

    public void onPermissionDenied(@NonNull PermissionGroup group, @NonNull List<Permission> notGrantedPermissions) {}
}
