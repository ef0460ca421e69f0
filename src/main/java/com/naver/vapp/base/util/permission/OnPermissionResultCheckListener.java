package com.naver.vapp.base.util.permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Only the granted callback is required; the denied, permanently denied and cancelled callbacks do
 * nothing by default.
 */
public abstract class OnPermissionResultCheckListener {
	public abstract void onPermissionGranted(@NonNull PermissionGroup group);
	public void onPermissionDenied(@NonNull PermissionGroup group, @NonNull List<Permission> denied){}
	public void onPermissionDeniedPermanently(@NonNull PermissionGroup group, @NonNull List<Permission> deniedForever){}
	public void onCancelled(){}
}
