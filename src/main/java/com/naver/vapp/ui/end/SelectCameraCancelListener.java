package com.naver.vapp.ui.end;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on cancel only when a selection listener is set.
 */
class SelectCameraCancelListener implements DialogInterface.OnCancelListener {

	SelectCameraDialog dialog;

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (dialog.listener != null) {
			dialogInterface.dismiss();
		}
	}
}
