package com.naver.vapp.ui.end;

import android.content.DialogInterface;
import android.util.SparseBooleanArray;

import com.navercorp.vtech.broadcast.record.AVCaptureMgr;

/**
 * Gathers the checked cameras and reports them as main and sub. Only the last checked camera of
 * each kind is kept.
 */
class SelectCameraConfirmListener implements DialogInterface.OnClickListener {

	SelectCameraDialog dialog;

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();

		SparseBooleanArray data = dialog.cameraListView.getCheckedItemPositions();
		SelectCameraDialog.CameraModel webcamCamera = null;
		SelectCameraDialog.CameraModel internalCamera = null;
		SelectCameraDialog.CameraModel externalCamera = null;
		// Starts at 1 to match the list's 1-based camera positions.
		for (int j = 1; j < dialog.cameraListView.getCount(); j++) {
			if (data.get(j)) {
				SelectCameraDialog.CameraModel model = (SelectCameraDialog.CameraModel) dialog.cameraListView.getItemAtPosition(j);

				if (model.getKind() == 1) {
					internalCamera = model;
				} else {
					externalCamera = model;
				}
			}
		}

		if (dialog.getDualCamState() == 1) {
			// The primaryOrder setting decides which kind becomes the main camera. When it is 0,
			// the external camera is main and the internal camera becomes the sub.
			if (dialog.primaryOrder != 0) {
				webcamCamera = externalCamera;
			} else {
				webcamCamera = internalCamera;
				internalCamera = externalCamera;
			}
		} else {
			// In single mode, an external camera stands in as the main camera when no internal
			// camera is checked.
			if (internalCamera == null) {
				internalCamera = externalCamera;
			}
		}

		AVCaptureMgr.ViewMode viewMode = dialog.getViewMode();
		if (dialog.listener != null) {
			dialog.listener.onCameraSelected(viewMode, internalCamera, webcamCamera);
		}
	}
}
