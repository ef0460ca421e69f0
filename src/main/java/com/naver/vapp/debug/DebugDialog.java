package com.naver.vapp.debug;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginListener;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.LoginResult;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.manager.PushManager;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.VersionUtil;

import com.naver.vapp.shared.V;

import io.reactivex.schedulers.Schedulers;

/**
 * Developer settings dialog built in code. Most choices persist through DebugSettings and then
 * restart the app, so the new value applies from startup.
 */
public class DebugDialog extends Dialog {
	private Activity activity;

	public DebugDialog(final Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Outside debug config the dialog is left with no content.
        if (!V.Config.debug) return;

		setTitle("Debug Setting");

		ScrollView scrollView = new ScrollView(activity);
		LinearLayout rootLayout = new LinearLayout(activity);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(rootLayout,
				DimenCalculator.dpToPx(300.0F), LayoutParams.MATCH_PARENT);
		setContentView(scrollView);

		TextView verTextView = new TextView(activity);
		verTextView.setText("Ver - " + VersionUtil.getVersionName(activity));
		verTextView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
		rootLayout.addView(verTextView);

		TextView titleTextView = new TextView(activity);
		titleTextView.setText("Server phase");
		rootLayout.addView(titleTextView);

		// radio btn
		RadioButton realRadioBtn = new RadioButton(activity);
		realRadioBtn.setText("real");
		// Button ids are the stored server phase values: real 0, dev 2, stage 3. checkedId goes
		// straight to setServerPhase, so changing an id changes what is stored.
		realRadioBtn.setId(0);

		RadioButton devRadioBtn = new RadioButton(activity);
		devRadioBtn.setText("dev");
		devRadioBtn.setId(2);

		RadioButton stageRadioBtn = new RadioButton(activity);
		stageRadioBtn.setText("stage");
		stageRadioBtn.setId(3);

		RadioGroup radioGroup = new RadioGroup(activity);
		radioGroup.setOrientation(RadioGroup.HORIZONTAL);

		radioGroup.addView(realRadioBtn);
		radioGroup.addView(devRadioBtn);
		radioGroup.addView(stageRadioBtn);

		if(V.Config.isReal()) {
			realRadioBtn.setChecked(true);
		} else if(V.Config.isStage()){
			stageRadioBtn.setChecked(true);
		} else {
			devRadioBtn.setChecked(true);
		}

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Connection info and login are reset before the phase is stored and the app
                // restarts, so nothing from the old server's session carries over.
                ConnInfoManager.INSTANCE.reset();
                LoginManager.clearToken(true);
				DebugSettings.setConnInfoPhase(checkedId);
				VApplication.restart();
			}
		});
		rootLayout.addView(radioGroup);

		TextView titleTextView2 = new TextView(activity);
		titleTextView2.setText("Write filelog");
		rootLayout.addView(titleTextView2);

		// radio btn
		RadioButton onRadioBtn = new RadioButton(activity);
		onRadioBtn.setText("on");
		// Id 0 means on; the listener stores checkedId == 0.
		onRadioBtn.setId(0);

		RadioButton offRadioBtn = new RadioButton(activity);
		offRadioBtn.setText("off");
		offRadioBtn.setId(1);

		RadioGroup onOffRadioGroup = new RadioGroup(activity);
		onOffRadioGroup.setOrientation(RadioGroup.HORIZONTAL);

		onOffRadioGroup.addView(onRadioBtn);
		onOffRadioGroup.addView(offRadioBtn);

		if(DebugSettings.isLogEnable()) {
			onRadioBtn.setChecked(true);
		} else {
			offRadioBtn.setChecked(true);
		}

		onOffRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				DebugSettings.setLogEnable(checkedId == 0);
				VApplication.restart();
			}
		});
		rootLayout.addView(onOffRadioGroup);

		TextView titleTextView3 = new TextView(activity);
		titleTextView3.setText("Show api result toast");
		rootLayout.addView(titleTextView3);

		// radio btn
		RadioButton onRadioBtn2 = new RadioButton(activity);
		onRadioBtn2.setText("on");
		onRadioBtn2.setId(0);

		RadioButton offRadioBtn2 = new RadioButton(activity);
		offRadioBtn2.setText("off");
		offRadioBtn2.setId(1);

		RadioGroup onOffRadioGroup2 = new RadioGroup(activity);
		onOffRadioGroup2.setOrientation(RadioGroup.HORIZONTAL);

		onOffRadioGroup2.addView(onRadioBtn2);
		onOffRadioGroup2.addView(offRadioBtn2);

		if(com.naver.vapp.shared.debug.DebugSettings.getInstance().isShowApiResultToast()) {
			onRadioBtn2.setChecked(true);
		} else {
			offRadioBtn2.setChecked(true);
		}

		onOffRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				com.naver.vapp.shared.debug.DebugSettings.getInstance().setShowApiResultToast(checkedId == 0);
				VApplication.restart();
			}
		});
		rootLayout.addView(onOffRadioGroup2);

		TextView gpopSettingTitle = new TextView(activity);
		gpopSettingTitle.setText("GPOP Setting");
		rootLayout.addView(gpopSettingTitle);

		// The group id comes from the title's hashCode. This lets setChildrenEnabled find this
		// group even though other groups' buttons reuse ids 0 to 3.
		final int id = gpopSettingTitle.hashCode();
		RadioButton gpopAutoRadioBtn = new RadioButton(activity);
		gpopAutoRadioBtn.setText("Auto");
		// Ids match stored GPOP values: 1 SG, 2 KR, 3 US. A stored 0, or any other value, shows
		// Auto.
		gpopAutoRadioBtn.setId(0);

		RadioButton gpopSgRadioBtn = new RadioButton(activity);
		gpopSgRadioBtn.setText("SG");
		gpopSgRadioBtn.setId(1);

		RadioButton gpopKrRadioBtn = new RadioButton(activity);
		gpopKrRadioBtn.setText("KR");
		gpopKrRadioBtn.setId(2);

		RadioButton gpopUsRadioBtn = new RadioButton(activity);
		gpopUsRadioBtn.setText("US");
		gpopUsRadioBtn.setId(3);

		final RadioGroup gpopRadioGroup = new RadioGroup(activity);
		gpopRadioGroup.addView(gpopAutoRadioBtn);
		gpopRadioGroup.addView(gpopSgRadioBtn);
		gpopRadioGroup.addView(gpopKrRadioBtn);
		gpopRadioGroup.addView(gpopUsRadioBtn);
		gpopRadioGroup.setId(id);

		int usingPoper = com.naver.vapp.shared.debug.DebugSettings.getInstance().getMcc();
		if(usingPoper == 1) {
			gpopSgRadioBtn.setChecked(true);
		} else if(usingPoper == 2) {
			gpopKrRadioBtn.setChecked(true);
		} else if(usingPoper == 3) {
			gpopUsRadioBtn.setChecked(true);
		} else {
			gpopAutoRadioBtn.setChecked(true);
		}

		gpopRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final RadioGroup radioGroup, final int newId) {
				// Stops when the choice equals the stored value. This also ends the repeat call
				// from the logout callback, since by then newId has been stored.
				if (newId == com.naver.vapp.shared.debug.DebugSettings.getInstance().getMcc()) {
					return;
				}

				if(LoginManager.isLoggedIn()) {
					// Storing and restarting below do not wait for this callback. When the
					// callback runs, its repeat call returns at the check above.
					LoginManager.logout(DebugDialog.this.getContext(), new LoginListener() {
						@Override
						public void onLoginResult(LoginResult loginResult) {
							onCheckedChanged(radioGroup, newId);
						}
					});
				}

				com.naver.vapp.shared.debug.DebugSettings.getInstance().setMcc(newId);
				ConnInfoManager.INSTANCE.reset();
				VApplication.restart();
			}
		});
		// The group must be in rootLayout before setChildrenEnabled runs, because that method
		// finds it by id inside this tree.
		rootLayout.addView(gpopRadioGroup);

		// GPOP selection is only enabled on the real server phase
		setChildrenEnabled(rootLayout, id, DebugSettings.getConnInfoPhase() == 0);

		// skip ad
		TextView skipAdTitleView = new TextView(activity);
		skipAdTitleView.setText("Skip Ad");
		rootLayout.addView(skipAdTitleView);

		CheckBox skipAdCheckBox = new CheckBox(getContext());
		skipAdCheckBox.setChecked(DebugPreferenceMgr.getBoolean(VApplication.getContext(), "SkipAd", false));
		skipAdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				buttonView.setChecked(isChecked);
				// Skip ad is stored at once, with no restart.
				DebugSettings.setSkipAd(isChecked);
			}
		});
		rootLayout.addView(skipAdCheckBox);

		// region setting
		TextView regionSettingTitle = new TextView(activity);
		regionSettingTitle.setText("Region Setting");
		rootLayout.addView(regionSettingTitle);

		final int regionId = regionSettingTitle.hashCode();
		RadioButton regionIp = new RadioButton(activity);
		regionIp.setText("IP");
		// Region ids are offsets from the title's hashCode. With a hashCode of 1000, IP is 1000,
		// Korea 1001, China 1002 and USA 1003. The listener maps back by the same offsets.
		regionIp.setId(regionId);

		RadioButton regionKr = new RadioButton(activity);
		regionKr.setText("Korea");
		regionKr.setId(regionId + 1);

		RadioButton regionCn = new RadioButton(activity);
		regionCn.setText("China");
		regionCn.setId(regionId + 2);

		RadioButton regionUs = new RadioButton(activity);
		regionUs.setText("USA");
		regionUs.setId(regionId + 3);

		RadioGroup regionRadioGroup = new RadioGroup(activity);
		regionRadioGroup.addView(regionIp);
		regionRadioGroup.addView(regionKr);
		regionRadioGroup.addView(regionCn);
		regionRadioGroup.addView(regionUs);

		String region = DebugSettings.getRegionCode();
		// An empty stored region checks IP. A non-empty value other than KR, CN or US leaves no
		// button checked.
		if(TextUtils.isEmpty(region)) {
			regionIp.setChecked(true);
		} else if(region.equals("KR")) {
			regionKr.setChecked(true);
		} else if(region.equals("CN")) {
			regionCn.setChecked(true);
		} else if(region.equals("US")) {
			regionUs.setChecked(true);
		}

		regionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == regionId) {
					// IP stores DebugSettings.DEFAULT_REGION_CODE, not an empty value.
					DebugSettings.setRegionCode(DebugSettings.DEFAULT_REGION_CODE);
				} else if(checkedId == regionId + 1) {
					DebugSettings.setRegionCode("KR");
				} else if(checkedId == regionId + 2) {
					DebugSettings.setRegionCode("CN");
				} else if(checkedId == regionId + 3) {
					DebugSettings.setRegionCode("US");
				}

                // Every region change, including an id matching no offset, resets connection info
                // and restarts.
                ConnInfoManager.INSTANCE.reset();
                VApplication.restart();
			}
		});
		rootLayout.addView(regionRadioGroup);

		// token 복사
		Button copyToken = new Button(activity);
		copyToken.setText("Copy push token");
		copyToken.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager) VApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(PushManager.from(V.getContext()).getToken());
				Toast.makeText(VApplication.getContext(), "token 복사 완료", Toast.LENGTH_SHORT).show();
			}
		});
		rootLayout.addView(copyToken);

		// API test
        Button btnVappTest = new Button(activity);
        btnVappTest.setText("API");
        btnVappTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// The results are read and dropped; the button only sends the request.
				ApiManager.from(activity).getFanshipApi().channelInfo("D764F9", "channelCode")
						.subscribeOn(Schedulers.io())
						.subscribe(info -> { }, e -> { });
            }
        });
        rootLayout.addView(btnVappTest);
	}

	/**
	 * Finds a RadioGroup by id under view and sets enabled on each direct child. An id that is not
	 * found does nothing. The view with that id must be a RadioGroup, or the cast throws.
	 */
	private void setChildrenEnabled(final View view, final int id, boolean enabled) {
		RadioGroup vGroup = (RadioGroup) view.findViewById(id);
		if(vGroup != null) {
			for (int i = 0; i < vGroup.getChildCount(); i++) {
				vGroup.getChildAt(i).setEnabled(enabled);
			}
		}
	}
}
