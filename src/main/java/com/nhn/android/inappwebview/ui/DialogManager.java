package com.nhn.android.inappwebview.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.nhn.android.webviewcore.R;

/**
 * Builds the app's alert and progress dialogs. The static methods return unshown builders; the
 * instance tracks at most one progress dialog and the activity that owns it.
 */
public class DialogManager {

	/**
	 * Resource ids for one dialog. A field left at -1 means "leave that part out" to the builders
	 * below.
	 */
	public static class DialogResource {
		public int mTitleResId; // 타이틀 문구
		public int mIcon; // 타이틀 왼쪽 아이콘(dialog 참조)
		public int mMessageTxtResId; // 메세지문구
		public int mPositiveBtnNameResId; // Positive 버튼 이름
		public int mNegativeBtnNameResId; // Negative 버튼 이름

		public DialogResource() {
			mTitleResId = -1;
			mIcon = -1;
			mMessageTxtResId = -1;
			mPositiveBtnNameResId = -1;
			mNegativeBtnNameResId = -1;

		}
	}

	/**
	 * Swallows only the search key so it cannot act on an open dialog; every other key goes
	 * through.
	 */
	public static class SearchKeyIgnoreListener implements DialogInterface.OnKeyListener {
		public static SearchKeyIgnoreListener mInstance = null;

		public static SearchKeyIgnoreListener getInstnace() {
			if (mInstance == null) {
				mInstance = new SearchKeyIgnoreListener();
			}
			return mInstance;
		}

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Returning true marks the key as handled, so the dialog does nothing more with it.
			return (keyCode == KeyEvent.KEYCODE_SEARCH);
		}

	}

	public static DialogManager mInstance = null;
	private Dialog mSimpleDialog;
	private ProgressDialog mDialog;
	private Activity mActivity;

	public static DialogResource mNetworkErrorDlgRes = null;
	public static DialogResource mServerErrorDlgRes = null;
	public static DialogResource mNoUrlErrorDlgRes = null;
	public static DialogResource mAuthErrorDlgRes = null;
	public static DialogResource mGenericErrorDlgRes = null;
	public static DialogResource mNetworkErrorSimpleNotifyDlgRes = null;
	public static DialogResource mLocAgreementDlgRes = null;

	public static DialogResource mTelephoneyErrorDlgRes = null;

	static {
		mNetworkErrorDlgRes = new DialogResource();
		mNetworkErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_network;
		mNetworkErrorDlgRes.mIcon = -1;
		mNetworkErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_network;
		mNetworkErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_retry;
		mNetworkErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

		mServerErrorDlgRes = null;
		mServerErrorDlgRes = new DialogResource();
		mServerErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_server_error;
		mServerErrorDlgRes.mIcon = -1;
		mServerErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_server_error;
		mServerErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mServerErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

		mNoUrlErrorDlgRes = null;
		mNoUrlErrorDlgRes = new DialogResource();
		mNoUrlErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_address_error;
		mNoUrlErrorDlgRes.mIcon = -1;
		mNoUrlErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_address_error;
		mNoUrlErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mNoUrlErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

		mAuthErrorDlgRes = null;
		mAuthErrorDlgRes = new DialogResource();
		mAuthErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_auth_error;
		mAuthErrorDlgRes.mIcon = -1;
		mAuthErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_auth_error;
		mAuthErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mAuthErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

		mGenericErrorDlgRes = null;
		mGenericErrorDlgRes = new DialogResource();
		mGenericErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_normal_error;
		mGenericErrorDlgRes.mIcon = -1;
		mGenericErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_normal_error;
		mGenericErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mGenericErrorDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

		mNetworkErrorSimpleNotifyDlgRes = null;
		mNetworkErrorSimpleNotifyDlgRes = new DialogResource();
		mNetworkErrorSimpleNotifyDlgRes.mIcon = -1;
		mNetworkErrorSimpleNotifyDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_temp_network_error;
		mNetworkErrorSimpleNotifyDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;

		mLocAgreementDlgRes = null;
		mLocAgreementDlgRes = new DialogResource();
		mLocAgreementDlgRes.mTitleResId = R.string.appcore_dialog_title_location_info_agree;
		mLocAgreementDlgRes.mIcon = android.R.drawable.ic_dialog_alert;
		mLocAgreementDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_location_info_agree;
		mLocAgreementDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_agree;
		mLocAgreementDlgRes.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

		mTelephoneyErrorDlgRes = null;
		mTelephoneyErrorDlgRes = new DialogResource();
		mTelephoneyErrorDlgRes.mTitleResId = R.string.appcore_dialog_title_3g_notsupport;
		mTelephoneyErrorDlgRes.mIcon = android.R.drawable.ic_dialog_info;
		mTelephoneyErrorDlgRes.mMessageTxtResId = R.string.appcore_dialog_msg_3g_notsupport;
		mTelephoneyErrorDlgRes.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mTelephoneyErrorDlgRes.mNegativeBtnNameResId = -1;

	}

	/**
	 * Sets only the parts whose id is not -1, so a resource with no negative id gives a one-button
	 * dialog. dialogRes must not be null. The caller shows the returned builder.
	 */
	public static AlertDialog.Builder createAlertDialog(Context context, DialogResource dialogRes, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		if (dialogRes.mTitleResId != -1) {
			builder.setTitle(dialogRes.mTitleResId);
		}
		if (dialogRes.mIcon != -1) {
			builder.setIcon(dialogRes.mIcon);
		}
		if (dialogRes.mMessageTxtResId != -1) {
			builder.setMessage(dialogRes.mMessageTxtResId);
		}
		if (dialogRes.mPositiveBtnNameResId != -1) {
			builder.setPositiveButton(dialogRes.mPositiveBtnNameResId, positiveListener);
		}
		if (dialogRes.mNegativeBtnNameResId != -1) {
			builder.setNegativeButton(dialogRes.mNegativeBtnNameResId, negativeListener);
		}

		builder.setOnKeyListener(SearchKeyIgnoreListener.getInstnace());// 검색키 무시 설정.

		return builder;
	}

	public static AlertDialog.Builder createLocationAgreeDialog(Context context, String serviceName, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		// Returns null on a null context, so callers must check before calling show().
		if (context == null) {
			return null;
		}

		AlertDialog.Builder builder = DialogManager.createAlertDialog(context, mLocAgreementDlgRes, positiveListener, negativeListener);
		// Replaces the plain message set above with the same string formatted with serviceName.
		// The string is expected to hold one format placeholder.
		builder.setMessage(String.format(context.getResources().getString(R.string.appcore_dialog_msg_location_info_agree), serviceName));

		return builder;
	}

	public static AlertDialog.Builder createLocationAgreeDialog(Context context, String serviceName) {
		return createLocationAgreeDialog(context, serviceName, null, null);
	}

	/**
	 * Returns null if the activity is finishing or anything throws. A null activity also ends up
	 * here, because the NullPointerException is caught.
	 */
	public static AlertDialog.Builder createNetworkErrorDialog(final Activity activity, DialogInterface.OnClickListener retryListener, int errorCode,
			String description, String failUrl) {
		try {
			if (activity.isFinishing()) {
				return null;
			}

			DialogResource dialogResource = mGenericErrorDlgRes;
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

			switch (errorCode) {
			// 0. 네트워크 오류
			case -6:
			case -8:
			case -2:
				dialogResource = mNetworkErrorDlgRes;
				break;
			// 1. 문서를 찾을수 없습니다.
			case -12:
			case -10:
			case -3:
				dialogResource = mNoUrlErrorDlgRes;
				break;
			// 2. 서버오류
			case -14:
			case -13:
			case -7:
				dialogResource = mServerErrorDlgRes;
				break;
			// 3. 인증오류
			case -4:
			case -11:
			case -5:
				dialogResource = mAuthErrorDlgRes; 
				break;
			default:
				dialogResource = mGenericErrorDlgRes;
			}

			if (dialogResource.mTitleResId != -1) {
				dialogBuilder.setTitle(dialogResource.mTitleResId);
			}

			// Always the alert icon, whatever the resource's mIcon says.
			dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);

			if (dialogResource.mMessageTxtResId != -1) {
				dialogBuilder.setMessage(dialogResource.mMessageTxtResId);
			}
			if (dialogResource.mPositiveBtnNameResId != -1) {
				// The positive button gets retryListener even for server and address errors, where
				// its label is OK rather than retry. The negative button just closes the dialog.
				dialogBuilder.setPositiveButton(dialogResource.mPositiveBtnNameResId, retryListener);
			}
			if (dialogResource.mNegativeBtnNameResId != -1) {
				dialogBuilder.setNegativeButton(dialogResource.mNegativeBtnNameResId, null);
			}

			return dialogBuilder;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static AlertDialog.Builder createNetworkErrorSimpleNotifyDialog(final Activity activity) {
		try {
			if (activity.isFinishing()) {
				return null;
			}

			DialogResource dialogResource = mNetworkErrorSimpleNotifyDlgRes;
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
			// This resource has no title or negative button, so only the message and OK are set.
			dialogBuilder.setMessage(dialogResource.mMessageTxtResId);
			dialogBuilder.setPositiveButton(dialogResource.mPositiveBtnNameResId, null);

			return dialogBuilder;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Info icon and a single OK button, because the negative id is -1. Both clicks only close the
	 * dialog.
	 */
	public static AlertDialog.Builder createTelephonyError(Context context) {
		return createAlertDialog(context, mTelephoneyErrorDlgRes, null, null);
	}

	public static void showDownloadCompleteToast(Context context) {
	}

	public static void showDownloadFailureToast(Context context) {
	}

	public static DialogManager getInstance() {
		if (mInstance == null) {
			mInstance = new DialogManager();
		}
		return mInstance;
	}

	public static Dialog showProgressDialog(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {

		// Used for the simple indicator: a bare spinner on a translucent, title-less dialog, shown
		// at once. The title is set but is not drawn under this theme.
		ProgressBar progressBar = new ProgressBar(context);
		Dialog progressDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

		progressDialog.setTitle(title);
		progressDialog.setCancelable(cancelable);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setContentView(progressBar);
		progressDialog.show();
		return progressDialog;
	}

	/**
	 * Closes whichever indicator is open and drops the activity reference. Dismiss is skipped when
	 * the activity is finishing, but the references are still cleared.
	 */
	public void hideIndecator() {
		if (mSimpleDialog != null) {
			if (mActivity != null && !mActivity.isFinishing()) {
				mSimpleDialog.dismiss();
			}
			// Clearing mActivity here means the mDialog branch below will not dismiss if both
			// dialogs were set.
			mActivity = null;
			mSimpleDialog = null;
		}

		if (mDialog != null) {
			if (mActivity != null && !mActivity.isFinishing()) {
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
			}
			mActivity = null;
			mDialog = null;
		}
	}

	/**
	 * Same as hideIndecator but checks mDialog first, so with both set only mDialog can be
	 * dismissed.
	 */
	public void hideSimpleIndicator() {
		if (mDialog != null) {
			if (mActivity != null && !mActivity.isFinishing() && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			mActivity = null;
			mDialog = null;
		}

		if (mSimpleDialog != null) {
			if (mActivity != null && !mActivity.isFinishing()) {
				mSimpleDialog.dismiss();
			}
			mActivity = null;
			mSimpleDialog = null;
		}

	}

	/**
	 * Looks only at the ProgressDialog, not the simple indicator.
	 */
	public boolean isIndecatorLoading() {
		if (mDialog != null && mDialog.isShowing()) {
			return true;
		}
		return false;
	}

	/**
	 * Only one indicator type is kept at a time, so this first drops any simple indicator. The id
	 * argument is not used.
	 */
	public void showIndicater(Activity activity, int id, String msg) {
		if (mSimpleDialog != null) {
			if (mActivity != null && !mActivity.isFinishing()) {
				mSimpleDialog.dismiss();
			}
			mActivity = null;
			mSimpleDialog = null;
		}

		if (activity == null || activity.isFinishing()) {
			return;
		}

		// Reuses an existing ProgressDialog only for the same activity, with the new msg.
		if (mDialog != null && mActivity != activity) {
			if (mActivity != null && !mActivity.isFinishing() && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			mDialog = null;
		}
		if (mDialog == null) {
			mActivity = activity;
			mDialog = new ProgressDialog(mActivity);
			mDialog.setIndeterminate(true);
			mDialog.setCancelable(true);
			mDialog.setOnKeyListener(SearchKeyIgnoreListener.getInstnace());
		}

		mDialog.setMessage(msg);
		mDialog.show();
	}

	/**
	 * Drops any ProgressDialog and then returns the single shared simple dialog, creating it only
	 * if there is none. activity must not be null.
	 */
	public Dialog showSimpleIndicater(Activity activity) {

		if (mDialog != null) {
			if (mActivity != null && !mActivity.isFinishing() && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			mActivity = null;
			mDialog = null;
		}

		// Gives back the current dialog, which may be null, without creating one for a finishing
		// activity.
		if (activity.isFinishing()) {
			return mSimpleDialog;
		}

		if (mSimpleDialog == null) {
			mActivity = activity;
			mSimpleDialog = DialogManager.showProgressDialog(activity, null, null, true, true, null);
		}

		return mSimpleDialog;
	}
}
