package com.naver.vapp.ui.end;

import android.view.View;

/**
 * Selects split mode; running selectSplitMode again is harmless because it only sets state.
 */
class SelectCameraSplitListener implements View.OnClickListener {

	SelectCameraDialog dialog;

	@Override
	public void onClick(View view) {
		if (!dialog.splitModeView.isSelected()) {
			dialog.selectSplitMode();
		}
		dialog.selectSplitMode();
	}
}
