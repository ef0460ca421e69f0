package com.naver.vapp.ui.live.tool;

import android.content.Context;

import com.naver.vapp.base.widget.VProgressDialog;

/**
 * <pre>
 * 라이브 진행 상태를 알리기 위한 다이얼로그의 표시.
 * </pre>
 *
 */
public class Progress {
	private Context context;
	private VProgressDialog dialog;

	public Progress(final Context context) {
		this.context = context;
	}
	
	/**
	 * Errors from dismiss are swallowed, for example when the window is already gone.
	 */
	public void dismissDialog() {
		try {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Each call creates a new dialog; the old one is only hidden, and only the new one can be
	 * dismissed later.
	 */
	public void showDialog() {
		if (dialog != null) {
			dialog.hide();
		}
		
		try {
			dialog = new VProgressDialog(context);
			dialog.show();
		} catch (Exception e) {
		}
	}
}
