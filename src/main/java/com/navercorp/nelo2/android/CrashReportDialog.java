package com.navercorp.nelo2.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.util.StringUtils;

/**
 * Shown in DIALOG mode. The positive button sends the crash through NeloLog; either button then
 * finishes the activity.
 */
public class CrashReportDialog extends Activity implements DialogInterface.OnClickListener {
	private static final String TAG = "[NELO2]";

	public AlertDialog mDialog;

	private String reportTitle = "App has crashed.";
	private String reportDesc = "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK.";
	private String sessionID = "-";
	private BrokenInfo brokenInfo = null;

	private View buildCustomView(Bundle savedInstanceState) {
		LinearLayout rootLayout = new LinearLayout(this);

		rootLayout.setOrientation(1);
		rootLayout.setPadding(10, 10, 10, 10);
		rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		rootLayout.setFocusable(true);
		rootLayout.setFocusableInTouchMode(true);

		ScrollView scrollView = new ScrollView(this);
		rootLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, -1, 1.0F));


		LinearLayout contentLayout = new LinearLayout(this);
		contentLayout.setOrientation(1);
		scrollView.addView(contentLayout);

		TextView descTextView = new TextView(this);

		// A resource id of 0 or less counts as unset, and the built-in English text is used
		// instead.
		if (brokenInfo != null && brokenInfo.getResDialogText() > 0) {
			descTextView.setText(brokenInfo.getResDialogText());
		} else {
			descTextView.setText(this.reportDesc);
		}

		contentLayout.addView(descTextView);

		return rootLayout;
	}

	/**
	 * With no BrokenInfo in the intent, a generic crash record is sent in place of the real error.
	 */
	private void sendCrash() {
		if (brokenInfo != null) {
			Throwable error = brokenInfo.getThrowable();
			NeloLog.crash(brokenInfo, StringUtils.defaultIsNull(error.getCause(), error.getMessage()), error.toString(), null, sessionID);
		} else {
			NeloLog.crash(null, "Nelo2 Crash Log", "Nelo2 Crash Log");
		}
	}

	public void cancelNotification() {
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(666);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// -1 is the positive (OK) button
		if (which == -1) {
			sendCrash();
		}

		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		// A missing session id is recorded as "-".
		this.sessionID = StringUtils.defaultIsNull(getIntent().getStringExtra("SessionID"), "-");
		brokenInfo = getIntent().getParcelableExtra("BROKEN_INFO");

		if (brokenInfo != null) {
			if (brokenInfo.getResDialogIcon() > 0) {
				localBuilder.setIcon(brokenInfo.getResDialogIcon());
			}

			if (brokenInfo.getResDialogTitle() > 0) {
				localBuilder.setTitle(brokenInfo.getResDialogTitle());
			} else {
				localBuilder.setTitle(this.reportTitle);
			}

			// Applies the settings captured when the crash happened, before any crash is sent. A
			// null or non-positive field leaves NeloLog's current value unchanged.
			if (brokenInfo.getCrashReportMode() != null) {
				NeloLog.setCrashMode(brokenInfo.getCrashReportMode());
			}

			if (brokenInfo.getNeloSendMode() != null) {
				NeloLog.setNeloSendMode(brokenInfo.getNeloSendMode());
			}

			if (brokenInfo.getNeloEnable() != null) {
				NeloLog.setNeloEnable(brokenInfo.getNeloEnable().booleanValue());
			}

			if (brokenInfo.getNeloDebug() != null) {
				NeloLog.setDebug(brokenInfo.getNeloDebug().booleanValue());
			}

			if (brokenInfo.getMaxFileSize() > 0) {
				NeloLog.setMaxFileSize(brokenInfo.getMaxFileSize());
			}

			if (brokenInfo.getSendInitLog() != null) {
				NeloLog.setSendInitLog(brokenInfo.getSendInitLog());
			}

		}

		localBuilder.setView(buildCustomView(savedInstanceState));

		localBuilder.setPositiveButton(17039370, this);
		localBuilder.setNegativeButton(17039360, this);

		cancelNotification();

		this.mDialog = localBuilder.create();
		// A touch outside the dialog does not close it without an answer.
		this.mDialog.setCanceledOnTouchOutside(false);
		this.mDialog.show();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
