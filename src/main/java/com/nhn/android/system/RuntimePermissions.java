/*
 * Camera, microphone and location requests share one path. If every listed permission is already
 * held, the callback runs at once. Otherwise the callback is parked in sPending under its request
 * code and the system dialog is shown. onRequestPermissionsResult takes the callback out, folds
 * the grant results into one allow flag and calls it.
 */
package com.nhn.android.system;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for dangerous permissions at run time. A request whose permissions are all held answers
 * at once; otherwise the answer comes when the hosting activity hands its
 * onRequestPermissionsResult to {@link #onRequestPermissionsResult}.
 */
public class RuntimePermissions {

	/**
	 * Codes passed to requestPermissions and handed back in the activity's result; showDenyToast
	 * turns them into a word for the message.
	 */
	public static final int REQUEST_CAMERA = 0x7101;
	public static final int REQUEST_MIC = 0x7102;
	public static final int REQUEST_LOCATION = 0x7103;
	public static final int REQUEST_STORAGE = 0x7104;

	private static final String[] CAMERA = {Manifest.permission.CAMERA};
	private static final String[] MIC = {Manifest.permission.RECORD_AUDIO};
	/**
	 * Both location permissions are asked for together; the request counts as granted only when
	 * each one in the array is held.
	 */
	private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
	private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Callbacks waiting for an answer, keyed by request code. A second request under the same code
	 * before the answer replaces the earlier callback.
	 */
	private static final SparseArray<OnPermissionResult> sPending = new SparseArray<>();

	public interface OnPermissionResult {
		void onResult(int requestCode, boolean allow, String[] permissions);
	}

	private RuntimePermissions() {}

	public static boolean isGrantedCamera(Context context) {
		return isGranted(context, CAMERA);
	}

	public static boolean isGrantedMic(Context context) {
		return isGranted(context, MIC);
	}

	public static boolean isGrantedStorage(Context context) {
		return isGranted(context, STORAGE);
	}

	public static void requestCamera(Activity activity, OnPermissionResult result) {
		request(activity, REQUEST_CAMERA, CAMERA, result);
	}

	public static void requestMic(Activity activity, OnPermissionResult result) {
		request(activity, REQUEST_MIC, MIC, result);
	}

	public static void requestLocation(Activity activity, OnPermissionResult result) {
		request(activity, REQUEST_LOCATION, LOCATION, result);
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A code with no waiting callback is ignored, e.g. another request of the same activity or
		// an answer already delivered.
		OnPermissionResult result = sPending.get(requestCode);
		if (result == null) {
			return;
		}
		// Removed before the call, so each parked callback runs once.
		sPending.remove(requestCode);
		// An empty or null result array counts as refused, and any single denial does too:
		// {GRANTED, DENIED} gives false.
		boolean allow = grantResults != null && grantResults.length > 0;
		if (grantResults != null) {
			for (int grant : grantResults) {
				if (grant != PackageManager.PERMISSION_GRANTED) {
					allow = false;
				}
			}
		}
		result.onResult(requestCode, allow, permissions);
	}

	/** Tells the user that the permission asked for under requestCode was refused. */
	public static void showDenyToast(Activity activity, int requestCode) {
		String what;
		switch (requestCode) {
			case REQUEST_CAMERA: what = "camera"; break;
			case REQUEST_MIC: what = "microphone"; break;
			case REQUEST_LOCATION: what = "location"; break;
			case REQUEST_STORAGE: what = "storage"; break;
			default: what = "the requested"; break;
		}
		Toast.makeText(activity, "Permission for " + what + " access was denied.", Toast.LENGTH_SHORT).show();
	}

	/**
	 * True only when every permission in the array is granted; an empty array gives true.
	 */
	private static boolean isGranted(Context context, String[] permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	private static void request(Activity activity, int requestCode, String[] permissions, OnPermissionResult result) {
		// Everything is already held, so no dialog is shown and nothing is parked; the callback
		// runs synchronously on the caller's thread.
		if (isGranted(activity, permissions)) {
			if (result != null) {
				result.onResult(requestCode, true, permissions);
			}
			return;
		}
		// With a null callback the dialog is still shown, but its answer finds no waiting callback
		// and is dropped.
		if (result != null) {
			sPending.put(requestCode, result);
		}
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}
}
