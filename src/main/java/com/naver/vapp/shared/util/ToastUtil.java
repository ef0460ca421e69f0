package com.naver.vapp.shared.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.naver.vapp.shared.V;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Toast helpers: the show methods must run on a thread with a Looper (usually main); the post
 * methods can be called from any thread.
 */
public class ToastUtil {

	@IntDef({Toast.LENGTH_SHORT, Toast.LENGTH_LONG})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Duration {
	}

	/**
	 * Uses the application context from V, so the toast outlives the caller; the returned Toast
	 * lets callers cancel it.
	 */
	public static Toast showResourceToast(@StringRes int resId, @Duration int duration) {
		Toast toast = Toast.makeText(V.getContext(), resId, duration);
		toast.show();
		return toast;
	}

	public static Toast showTextToast(String text, @Duration int duration) {
		Toast toast = Toast.makeText(V.getContext(), text, duration);
		toast.show();
		return toast;
	}

	public static void showCenteredResourceToast(Context context, @StringRes final int resId) {
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		// getView() can return null (e.g. on newer platforms), so any failure just leaves the
		// default text gravity and the toast still shows.
		try {
			TextView v = toast.getView().findViewById(android.R.id.message);
			if (v != null) {
				v.setGravity(Gravity.CENTER);
			}

		} catch (Exception ignore) {
			// ignore
		}
		toast.show();
	}

	public static void postResourceToast(final int resId, final @Duration int duration) {
		// A new main-looper Handler per call; the toast shows on a later loop pass, not before
		// this returns.
		new Handler(Looper.getMainLooper()).post(() -> showResourceToast(resId, duration));
	}

	public static void postTextToast(final String text, final @Duration int duration) {
		new Handler(Looper.getMainLooper()).post(() -> showTextToast(text, duration));
	}

	public static void showShortResourceToast(Context context, @StringRes final int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showShortTextToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, @StringRes int resId) {
		showShortResourceToast(context, resId);
	}

	public static void show(Context context, String text) {
		showShortTextToast(context, text);
	}

	public static Toast show(@StringRes int resId, @Duration int duration) {
		return showResourceToast(resId, duration);
	}

	public static Toast show(String text, @Duration int duration) {
		return showTextToast(text, duration);
	}

	public static void showToast(Context context, @StringRes int resId) {
		show(context, resId);
	}
}
