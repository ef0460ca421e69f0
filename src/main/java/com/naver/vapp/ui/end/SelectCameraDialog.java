package com.naver.vapp.ui.end;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.navercorp.vtech.broadcast.record.AVCaptureMgr;
import com.navercorp.vtech.broadcast.record.CAMInfo;

import java.util.ArrayList;

/**
 * Dialog for picking one camera, or a main and sub camera in dual mode. The list holds external
 * cameras first, then internal ones, at list positions starting from 1.
 */
public class SelectCameraDialog {

	private Activity activity;

	private View singleCameraView;

	private View dualCamSwitch;

	private View dualCamOptionsView;

	View pipModeView;

	View splitModeView;

	/**
	 * Read by the confirm listener to decide which checked camera becomes the sub camera.
	 */
	int primaryOrder; // 0이 아니면 internal 이 1번, 0이면 external이 1번

	ListView cameraListView;

	ArrayList<CameraModel> externalCameras;

	ArrayList<CameraModel> internalCameras;

	private Dialog dialog;

	private SelectCameraDialog.CameraAdapter adapter;

	OnSelectCameraListener listener;

	/**
	 * 1 when the dual camera switch is selected, 0 otherwise; the adapter and listeners branch on
	 * these two values.
	 */
	final int getDualCamState() {
		return dualCamSwitch.isSelected() ? 1 : 0;
	}

	/**
	 * The pip or split choice only counts while dual mode is on; otherwise, or with neither
	 * selected, this is SINGLE_MODE.
	 */
	final AVCaptureMgr.ViewMode getViewMode() {
		if (dualCamSwitch.isSelected()) {
			if (pipModeView.isSelected()) {
				return AVCaptureMgr.ViewMode.DUAL_PIP_MODE;
			} else if (splitModeView.isSelected()) {
				return AVCaptureMgr.ViewMode.DUAL_SPLIT_MODE;
			}
		}
		return AVCaptureMgr.ViewMode.SINGLE_MODE;
	}

	final void selectSplitMode() {
		pipModeView.setSelected(false);
		splitModeView.setSelected(true);
		splitModeView.findViewById(R.id.tv_one_on_one_main).setVisibility(View.VISIBLE);
		splitModeView.findViewById(R.id.tv_one_on_one_sub).setVisibility(View.VISIBLE);
		pipModeView.findViewById(R.id.tv_main).setVisibility(View.GONE);
		pipModeView.findViewById(R.id.tv_sub).setVisibility(View.GONE);
	}

	final void selectPipMode() {
		pipModeView.setSelected(true);
		splitModeView.setSelected(false);
		pipModeView.findViewById(R.id.tv_main).setVisibility(View.VISIBLE);
		pipModeView.findViewById(R.id.tv_sub).setVisibility(View.VISIBLE);
		splitModeView.findViewById(R.id.tv_one_on_one_main).setVisibility(View.GONE);
		splitModeView.findViewById(R.id.tv_one_on_one_sub).setVisibility(View.GONE);
	}

	/**
	 * List positions start at 1, so this clears 1 through getCount() rather than 0 through
	 * getCount()-1.
	 */
	final void clearListChecks() {
		for (int j = 1; j <= adapter.getCount(); j++) {
			cameraListView.setItemChecked(j, false);
		}
	}

	/**
	 * Searches external cameras before internal ones, so with nothing selected the first external
	 * camera wins, or the first internal one if there are no external cameras.
	 */
	final CameraModel getSelectedCamera() {
		ArrayList<CameraModel> temp = new ArrayList<CameraModel>();
		temp.addAll(externalCameras);
		temp.addAll(internalCameras);
		return resolveSelectedCamera(temp);
	}

	/**
	 * Dual mode switches the list to multiple choice so one internal and one external camera can
	 * both be checked.
	 */
	void setDualCamEnabled(boolean enabled) {
		dualCamSwitch.setSelected(enabled);
		if (enabled) {
			singleCameraView.setVisibility(View.GONE);
			dualCamOptionsView.findViewById(R.id.toggle_dualcam_onoff).setVisibility(View.VISIBLE);
			cameraListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			if (pipModeView.isSelected()) {
				selectPipMode();
			} else if (splitModeView.isSelected()) {
				selectSplitMode();
			}
		} else {
			singleCameraView.setVisibility(View.VISIBLE);
			dualCamOptionsView.findViewById(R.id.toggle_dualcam_onoff).setVisibility(View.GONE);
			cameraListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}

		// Makes pip the default when neither layout is selected, so getViewMode never falls
		// through to SINGLE_MODE while dual mode is on.
		if (!pipModeView.isSelected() && !splitModeView.isSelected()) {
			pipModeView.setSelected(true);
		}
	}

	/**
	 * Maps a model to its list position: external index + 1, or external count + internal index +
	 * 1. With 2 external cameras, internal index 0 is position 3. Matching is by reference, and 0
	 * means not found.
	 */
	final int getListPosition(CameraModel model) {
		int position = 0;
		for (int i = 0; i < externalCameras.size(); i++) {
			CameraModel m = externalCameras.get(i);
			if (model == m) {
				position = i + 1;
				return position;
			}
		}

		for (int i = 0; i < internalCameras.size(); i++) {
			CameraModel m = internalCameras.get(i);
			if (model == m) {
				position = externalCameras.size() + i + 1;
				return position;
			}
		}

		return 0;
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	private CameraModel selectCamera(CameraModel camera) {
		ArrayList<CameraModel> temp = new ArrayList<CameraModel>();
		temp.addAll(externalCameras);
		temp.addAll(internalCameras);
		selectCameraInList(temp, camera);
		return camera;
	}

	/**
	 * Keeps only the first selected model and clears the flag on any later ones. If none is
	 * selected it selects the first. It returns null only for an empty list.
	 */
	CameraModel resolveSelectedCamera(ArrayList<CameraModel> list) {
		CameraModel selected = null;
		for (CameraModel model : list) {
			if (model.isSelected()) {
				if (selected == null) {
					selected = model;
				} else {
					model.setSelected(false);
				}
			}
		}

		if (selected == null && list.size() > 0) {
			selected = list.get(0);
			selected.setSelected(true);
		}

		return selected;
	}

	/**
	 * Marks only the given camera, matched by reference, as selected and returns it so calls can
	 * be chained into getListPosition.
	 */
	private CameraModel selectCameraInList(ArrayList<CameraModel> list, CameraModel camera) {
		for (CameraModel model : list) {
			if (model == camera) {
				model.setSelected(true);
			} else {
				model.setSelected(false);
			}
		}
		return camera;
	}

	// //////////////////////////////////////////////////
	// Custom adapter
	// //////////////////////////////////////////////////
	private class CameraAdapter extends BaseAdapter {

		SelectCameraDialog dialog;

		@Override
		public int getCount() {
			// External cameras come first, so getItem indexes internal cameras after subtracting
			// the external count.
			return dialog.externalCameras.size() + dialog.internalCameras.size();
		}

		@Override
		public CameraModel getItem(int position) {
			if (position < dialog.externalCameras.size()) {
				return dialog.externalCameras.get(position);
			} else {
				return dialog.internalCameras.get(position - dialog.externalCameras.size());
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Matches the two values of getKind: 0 is an external row, 1 is a phone row.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return getItem(position).getKind();
		}

		private class Holder {
			protected View rootView;
			protected TextView nameText;
			protected ImageView cameraIcon;
			protected TextView orderText;
			protected ImageView checkIcon;
		}

		private class PhoneHolder extends Holder {
			public PhoneHolder(View view) {
				super();
				nameText = (TextView) view.findViewById(R.id.tv_select_camera_phone);
				cameraIcon = (ImageView) view.findViewById(R.id.iv_icon_camera);
				orderText = (TextView) view.findViewById(R.id.tv_order);
				checkIcon = (ImageView) view.findViewById(R.id.iv_selected);
				rootView = view;
			}
		}

		private class OtgHolder extends Holder {
			public OtgHolder(View view) {
				super();
				nameText = (TextView) view.findViewById(R.id.tv_select_camera_otg);
				cameraIcon = (ImageView) view.findViewById(R.id.iv_icon_camera);
				orderText = (TextView) view.findViewById(R.id.tv_order);
				checkIcon = (ImageView) view.findViewById(R.id.iv_selected);
				rootView = view;
			}
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final CameraModel item = getItem(position);
			Holder holder = null;
			int type = getItemViewType(position);
			switch (type) {
				case 0:
					if (convertView == null) {
						convertView = LayoutInflater.from(dialog.activity).inflate(R.layout.listitem_select_camera_external, parent, false);
						holder = new OtgHolder(convertView);
						convertView.setTag(holder);
					} else {
						holder = (Holder) convertView.getTag();
					}
					break;
				case 1:
					if (convertView == null) {
						convertView = LayoutInflater.from(dialog.activity).inflate(R.layout.listitem_select_camera_internal, parent, false);
						holder = new PhoneHolder(convertView);
						convertView.setTag(holder);
					} else {
						holder = (Holder) convertView.getTag();
					}
					break;
			}

			holder.nameText.setText(item.getDisplayName(dialog.activity));
			if (dialog.getDualCamState() == 0) {
				holder.cameraIcon.setVisibility(View.VISIBLE);
				holder.orderText.setVisibility(View.GONE);
				holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
			} else {
				holder.cameraIcon.setVisibility(View.GONE);
				holder.orderText.setVisibility(View.VISIBLE);
				holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.5f);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The adapter position is offset by 1 to match the list positions used by
					// getListPosition.
					if (dialog.cameraListView.isItemChecked(position + 1)) {
						return;
					}

					// 기존에 선택이 안되어 있는 셀을 선택해야 하는 경우
					int dualCameraState = dialog.getDualCamState();
					switch (dualCameraState) {
						case 0:
							dialog.cameraListView.setItemChecked(dialog.getListPosition(dialog.selectCamera(item)), true);
							break;
						case 1:
							// In dual mode, one camera of each kind stays checked. Clicking a
							// camera replaces the checked one of its own kind and re-checks the
							// selected one of the other kind.
							dialog.clearListChecks();
							if (item.getKind() == 1) {
								dialog.cameraListView.setItemChecked(dialog.getListPosition(dialog.selectCameraInList(dialog.internalCameras, item)), true);
								CameraModel externalModel = dialog.resolveSelectedCamera(dialog.externalCameras);
								dialog.cameraListView.setItemChecked(dialog.getListPosition(externalModel), true);
							} else if (item.getKind() == 0) {
								CameraModel internalModel = dialog.resolveSelectedCamera(dialog.internalCameras);
								dialog.cameraListView.setItemChecked(dialog.getListPosition(internalModel), true);
								dialog.cameraListView.setItemChecked(dialog.getListPosition(dialog.selectCameraInList(dialog.externalCameras, item)), true);
							}
							break;
					}
					notifyDataSetChanged();
				}
			});

			return convertView;
		}
	}

	public static class CameraModel {
		private CAMInfo camInfo;

		private boolean selected;

		/**
		 * Front and back phone cameras use localized labels; any other type shows the camera's own
		 * description.
		 */
		public String getDisplayName(Context context) {
			if (camInfo == null) {
				return null;
			}
			switch (camInfo.type()) {
				case 1:
					return context.getString(R.string.camera_front);
				case 0:
					return context.getString(R.string.camera_back);
				default:
					return camInfo.desc();
			}
		}

		// 1: phone camera (front/back), 0: external camera
		public int getKind() {
			if (camInfo != null) {
				switch (camInfo.type()) {
					case 1:
					case 0:
						break;
					default:
						return 0;
				}
			}
			return 1;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public boolean isSelected() {
			return selected;
		}
	}

	public interface OnSelectCameraListener {
		void onCameraSelected(AVCaptureMgr.ViewMode viewMode, CameraModel mainCamera, CameraModel subCamera);
	}
}
