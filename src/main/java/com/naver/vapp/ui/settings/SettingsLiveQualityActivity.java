package com.naver.vapp.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.PreferenceManager;

public class SettingsLiveQualityActivity extends BaseSettingsActivity {

	private SettingsItem networkAlertOption;
	private SettingsItem hdOption;
	private SettingsItem highOption;
	private SettingsItem normalOption;
	private EncodePresetSelector presetSelector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This is created before super.onCreate so that presetSelector is non-null if setupContent
		// runs during that call. setupContent calls applyPreset.
		presetSelector = new EncodePresetSelector();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setupContent() {
		final ViewGroup content = getContentLayout();

		// network alert
		networkAlertOption = new SettingsItem(this, SettingsItem.ItemStyle.DESCRIPTION);
		networkAlertOption.setTitle(R.string.network_alert);

		hdOption = new SettingsItem.RadioOptionItem(this);
		hdOption.setTitle(R.string.hd_quality);
		hdOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The presets are stored as strings. Each click writes its value and then unchecks
				// the other two, keeping exactly one option checked.
				PreferenceManager.putString(getApplicationContext(), "ENCODE_PRESET", "2000");
				hdOption.setChecked(true);
				highOption.setChecked(false);
				normalOption.setChecked(false);
			}
		});

		highOption = new SettingsItem.RadioOptionItem(this);
		highOption.setTitle(R.string.high_quality);
		highOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PreferenceManager.putString(getApplicationContext(), "ENCODE_PRESET", "1200");
				hdOption.setChecked(false);
				highOption.setChecked(true);
				normalOption.setChecked(false);
			}
		});

		normalOption = new SettingsItem.RadioOptionItem(this);
		normalOption.setTitle(R.string.normal_quality);
		normalOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PreferenceManager.putString(getApplicationContext(), "ENCODE_PRESET", "500");

				hdOption.setChecked(false);
				highOption.setChecked(false);
				normalOption.setChecked(true);
			}
		});


		content.addView(networkAlertOption.view);
		content.addView(hdOption.view);
		addDivider();
		content.addView(highOption.view);
		addDivider();
		content.addView(normalOption.view);


		presetSelector.applyPreset();
	}

	/**
	 * This reads the stored preset once, when constructed, and applyPreset reflects it in the
	 * three radio items.
	 */
	private class EncodePresetSelector {

		private String presetValue;

		public EncodePresetSelector() {
			loadPreset();
		}

		private void loadPreset() {
			// When nothing is stored, the default "1200" selects the high option.
			presetValue = PreferenceManager.getString(context, "ENCODE_PRESET", "1200");
		}

		private void applyPreset() {
			if (presetValue.equals("2000")) {
				hdOption.setChecked(true);
				highOption.setChecked(false);
				normalOption.setChecked(false);
			} else if (presetValue.equals("1200")) {
				hdOption.setChecked(false);
				highOption.setChecked(true);
				normalOption.setChecked(false);
			} else {
				hdOption.setChecked(false);
				highOption.setChecked(false);
				normalOption.setChecked(true);
			}
		}
	}

	@Override
	public String getTitleText() {
		return getString(R.string.video_quality);
	}

	@Override
	public boolean isToolbarEnabled() {
		return false;
	}
}
