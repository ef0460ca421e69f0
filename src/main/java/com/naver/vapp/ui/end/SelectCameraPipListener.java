package com.naver.vapp.ui.end;

import android.view.View;

/**
 * Selects pip mode; running selectPipMode again is harmless because it only sets state.
 */
class SelectCameraPipListener implements View.OnClickListener {

	SelectCameraDialog dialog;

	@Override
	public void onClick(View view) {
		if (!dialog.pipModeView.isSelected()) {
			dialog.selectPipMode();
		}
		dialog.selectPipMode();
	}
}
