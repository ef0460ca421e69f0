package com.naver.vapp.ui.end;

import android.content.DialogInterface;

/**
 * Closes the dialog through the wrapper, which skips the call when no dialog exists.
 */
class SelectCameraDismissListener implements DialogInterface.OnClickListener {

	SelectCameraDialog dialog;

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialog.dismiss();
	}
}
