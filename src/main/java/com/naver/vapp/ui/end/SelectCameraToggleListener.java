package com.naver.vapp.ui.end;

import android.view.View;

/**
 * Flips dual mode, then re-checks the list for the new mode. Single mode shows one selected
 * camera; dual mode checks the selected external and internal cameras.
 */
class SelectCameraToggleListener implements View.OnClickListener {

	SelectCameraDialog dialog;

	@Override
	public void onClick(View view) {
		int state = dialog.getDualCamState();
		if (state == 1) {
			dialog.setDualCamEnabled(false);
			dialog.clearListChecks();
			dialog.cameraListView.setItemChecked(dialog.getListPosition(dialog.getSelectedCamera()), true);
		} else if (state == 0) {
			dialog.setDualCamEnabled(true);
			dialog.clearListChecks();
			// Normalizes each kind to exactly one selected camera before the results are checked
			// in the list.
			dialog.resolveSelectedCamera(dialog.externalCameras);
			dialog.resolveSelectedCamera(dialog.internalCameras);
			dialog.cameraListView.setItemChecked(dialog.getListPosition(dialog.resolveSelectedCamera(dialog.externalCameras)), true);
			dialog.cameraListView.setItemChecked(dialog.getListPosition(dialog.resolveSelectedCamera(dialog.internalCameras)), true);
		}
	}
}
