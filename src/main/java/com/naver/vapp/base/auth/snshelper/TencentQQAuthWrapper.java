package com.naver.vapp.base.auth.snshelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.naver.vapp.shared.auth.SnsAuthWrapper;

/**
 * QQ sign-in. The Tencent SDK is not part of this build, so QQ sign-in is not available here:
 * every login or connect request reports a cancel (-1, no entity), the code the other wrappers
 * use when the user backs out.
 */
public class TencentQQAuthWrapper implements SnsAuthWrapper {
	private static volatile TencentQQAuthWrapper instance;

	public static TencentQQAuthWrapper getInstance() {
		if (instance == null) {
			synchronized (TencentQQAuthWrapper.class) {
				if (instance == null) {
					instance = new TencentQQAuthWrapper();
				}
			}
		}
		return instance;
	}

	private TencentQQAuthWrapper() {
	}

	/** Without the SDK no QQ session can be opened. */
	public boolean isSessionValid(Context context) {
		return false;
	}

	@Override
	public void startLogin(Context context, SnsAuthListener listener) {
		sendCancel(listener);
	}

	@Override
	public void startConnect(Context context, SnsAuthListener listener) {
		sendCancel(listener);
	}

	@Override
	public void startLoginWithActivity(Activity activity, SnsAuthListener listener) {
		sendCancel(listener);
	}

	/** No QQ request is ever started, so no result belongs to this wrapper. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	private void sendCancel(SnsAuthListener listener) {
		if (listener != null) {
			listener.onAuthResult(-1, null);
		}
	}
}
