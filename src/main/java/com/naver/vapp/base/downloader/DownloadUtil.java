package com.naver.vapp.base.downloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.BaseExpandableListAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.downloader.model.DownloadResolutionChoiceDialog;
import com.naver.vapp.base.util.SecurityUtils;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.NetworkUtil;

import java.util.List;
import java.util.Locale;

import tv.vlive.feature.playback.zentemex.PlayerManager;

public class DownloadUtil
{
	private final static String QUALITY_144P = "144P";
	private final static String QUALITY_270P = "270P";
	private final static String QUALITY_360P = "360P";
	private final static String QUALITY_360P_PLUS = "360P+";
	private final static String QUALITY_480P = "480P";
	private final static String QUALITY_720P = "720P";
	private final static String QUALITY_1080P = "1080P";

	public static void cancelResume(long videoSeq)
	{
		VDownloadManager.getInstance().deleteDownloadedVideo(videoSeq, "User cancelled resuming download");
	}

	/**
	 * 해상도에 맞는 아이콘 리소스를 반환한다.
	 *
	 * @param resolution 예를 들어, 144P
	 */
	public static int getQualityIcon(String resolution)
	{
		// The match is exact and case-sensitive. Any unknown or lowercase value falls back to the
		// 144P icon, and a null value throws.
		if (resolution.equals(QUALITY_144P)) {
			return R.drawable.ic_quality_144p;
		} else if (resolution.equals(QUALITY_270P)) {
			return R.drawable.ic_quality_270p;
		} else if (resolution.equals(QUALITY_360P) || resolution.equals(QUALITY_360P_PLUS)) {
			return R.drawable.ic_quality_360p;
		} else if (resolution.equals(QUALITY_480P)) {
			return R.drawable.ic_quality_480p;
		} else if (resolution.equals(QUALITY_720P)) {
			return R.drawable.ic_quality_720p;
		} else if (resolution.equals(QUALITY_1080P)) {
			return R.drawable.ic_quality_1080p;
		} else {
			return R.drawable.ic_quality_144p;
		}
	}

	/**
	 * 바이트 단위 파일 크기를 MB, GB 단위의 표시용 문자열로 변환한다.
	 *
	 * @param sizeByte 바이트 단위 파일 크기
	 */
	public static String formatSize(long sizeByte)
	{
		if (sizeByte == 0) {
			return "0";
		} else if (sizeByte > (1024 * 1024 * 1024)) {
			// GB
			return String.format(Locale.US, "%.2fGB", (double)sizeByte / (1024 * 1024 * 1024));
		}

		// MB로 표기
		return String.format(Locale.US, "%.2fMB", (double)sizeByte / (1024 * 1024));
	}

	/**
	 * 네트워크 연결 상황을 검사한 후 다운로드 작업을 시작한다.
	 *
	 * @param videoSeq 다운로드 대상 VOD의 ID
	 */
	public static void downloadWithNetworkCheck(Activity activity, long videoSeq)
	{
		// An offline device gets the notify dialog, and a rooted device or emulator gets the
		// device error dialog. Only an online, unflagged device resumes the download.
		NetworkUtil networkUtil = NetworkUtil.Companion.getInstance();
		// 네트워크가 연결되지 않았을 경우 알림 창을 표시한다.
		if (networkUtil.isNetworkAvailable()) {
			if (DeviceInfoUtil.isRootedOrEmulator(activity)) {
				showDeviceErrorDialog(activity);
				return;
			} else {
				VDownloadManager.getInstance().resumeDownload(videoSeq);
			}
		} else {
			VDialogHelper.createNotifyDialog(activity);
		}
	}

	/**
	 * Holds the one open dialog shared by all the show methods. While it is non-null, any new
	 * request returns silently, and each dialog's dismiss listener clears it.
	 */
	private static Object currentDialog;

	/**
	 * 재생목록의 VOD 목록에 대한 확인 창을 표시한다.
	 *
	 * @param context
	 * @param videoSeqList - 대상 VOD의 ID 목록
	 */
	public static void showPlaylistDownloadDialog(Context context, int playlistId, List<Integer> videoSeqList)
	{
		// The open-dialog check comes before argument validation, so bad arguments do not throw
		// while another dialog is showing.
		if (currentDialog != null) {
			return;
		}
		if (context == null || videoSeqList == null || videoSeqList.size() < 1) {
			throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeqList.size < 1");
		}

		DialogInterface.OnClickListener onClickListener = (DialogInterface dialog, int result) -> {
			if (result == DialogInterface.BUTTON_POSITIVE) {
				VDownloadManager.getInstance().cancelDownloadListItem(playlistId, videoSeqList);
			}

			dialog.dismiss();
		};
		Dialog dialog = new VDialogBuilder(context).setMessageWrapperRes(R.string.download_cancel_confirm)
			.setPositiveButton(R.string.ok, onClickListener)
			.setNegativeButton(R.string.cancel, onClickListener)
			.create();
		currentDialog = dialog;
		dialog.setOnDismissListener((DialogInterface dialogInterface) -> {
			currentDialog = null;
		});
		dialog.show();
	}

	/**
	 * Pauses the download of the given VOD: the running one is stopped, and listeners are told
	 * it is paused.
	 *
	 * @param adapter VOD 목록의 데이터를 갱신해야 하는 경우 전달
	 */
	public static void pauseDownload(Context context, long videoSeq, BaseExpandableListAdapter adapter)
	{
		VDownloadManager manager = VDownloadManager.getInstance();
		if (manager.getCurrentVideoSeq() == videoSeq) {
			manager.stopCurrent();
		}
		manager.updateState(videoSeq, DownloadState.PAUSED);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public static void showRemoveDownloadDialog(Context context, long videoSeq, BaseExpandableListAdapter adapter)
	{
		if (currentDialog != null) {
			return;
		}
		if (context == null || videoSeq < 0) {
			throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeq < 0");
		}

		DialogInterface.OnClickListener onClickListener = (DialogInterface dialog, int result) -> {
			if (result == DialogInterface.BUTTON_POSITIVE) {
				VDownloadManager.getInstance().cancelDownload(videoSeq);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}

			dialog.dismiss();
		};
		Dialog dialog = new VDialogBuilder(context).setMessageWrapperRes(R.string.download_cancel_confirm).setPositiveButton(R.string.ok, onClickListener).setNegativeButton(R.string.cancel, onClickListener).create();
		currentDialog = dialog;
		dialog.setOnDismissListener((DialogInterface dialogInterface) -> {
			currentDialog = null;
		});
		dialog.show();
	}

	/**
	 * 해당 VOD의 다운로드 정보를 삭제하는 확인 창을 표시한다.
	 *
	 * @param context 창을 표시할 Activity
	 * @param videoSeq 삭제 대상 VOD의 ID
	 * @param postDeleteRunnable null이 아닌 값이 전달되는 경우 삭제 완료 후 실행한다.
	 */
	/**
	 * Plays the downloaded copy of the video; onPlay runs once the offline playback has started.
	 */
	public static void playDownloadedVideo(Activity activity, long videoSeq, Runnable onPlay)
	{
		if (PlayerManager.startOfflinePlayback(activity, (int) videoSeq) && onPlay != null) {
			onPlay.run();
		}
	}

	public static void showDeleteDialog(Context context, long videoSeq, Runnable postDeleteRunnable)
	{
		if (currentDialog != null) {
			return;
		}

		if (context == null || videoSeq < 0) {
			throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeq < 0");
		}

		DialogInterface.OnClickListener onClickListener = (DialogInterface dialog, int result) -> {
			if (result == DialogInterface.BUTTON_POSITIVE) {
				VDownloadManager.getInstance().deleteDownloadedVideo(videoSeq, "User deleted");

				if (postDeleteRunnable != null) {
					postDeleteRunnable.run();
				}
			}

			dialog.dismiss();
		};
		Dialog dialog = new VDialogBuilder(context).setMessageWrapperRes(R.string.download_delete_confirm).setPositiveButton(R.string.delete, onClickListener).setNegativeButton(R.string.cancel, onClickListener).create();
		currentDialog = dialog;
		dialog.setOnDismissListener((DialogInterface dialogInterface) -> {
			currentDialog = null;
		});
		dialog.show();
	}

	/**
	 * 해당 VOD의 다운로드를 재개 또는 취소하는 확인 창을 표시한다.
	 *
	 * @param activity 창을 표시할 Activity
	 * @param videoSeq 재개 대상 VOD의 ID
	 * @param adapter VOD 목록의 데이터를 갱신해야 하는 경우 전달
	 */
	public static void showResumeDownloadDialog(Activity activity, long videoSeq, BaseExpandableListAdapter adapter)
	{
		if (currentDialog != null) {
			return;
		}
		if (activity == null || videoSeq < 0) {
			throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeq < 0");
		}

		DialogInterface.OnClickListener onClickListener = (DialogInterface dialog, int result) -> {
			// Dismisses without acting when the activity is finishing.
			if (activity.isFinishing()) {
				dialog.dismiss();
				return;
			}

			if (result == DialogInterface.BUTTON_POSITIVE) {
				downloadWithNetworkCheck(activity, videoSeq);

				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				cancelResume(videoSeq);

				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}

			dialog.dismiss();
		};
		Dialog dialog = new VDialogBuilder(activity).setMessageWrapperRes(R.string.download_resume_confirm).setPositiveButton(R.string.resume, onClickListener).setNegativeButton(R.string.cancel, onClickListener).create();
		currentDialog = dialog;
		dialog.setOnDismissListener((DialogInterface dialogInterface) -> {
			currentDialog = null;
		});
		dialog.show();
	}

	/**
	 * 루팅 또는 에뮬레이터로 탐지된 경우 창을 표시한다.
	 */
	private static void showDeviceErrorDialog(Context context)
	{
		new VDialogBuilder(context).setMessageWrapper(context.getString(R.string.device_not_supported) + "\n(" + DeviceInfoUtil.getDetectionReason() + ")")
			.setPositiveButton(R.string.ok, (DialogInterface dialog, int result) -> {
				dialog.dismiss();
			})
			.show();
	}

	/**
	 * 다운로드할 VOD의 해상도 선택 창을 표시한다.
	 *
	 * @param activity 창을 표시할 Activity
	 * @param itemSeq 다운로드할 VOD의 ID
	 */
	public static void showResolutionChoiceDialog(Activity activity, Long itemSeq)
	{
		// There is no currentDialog check here, so this dialog replaces the tracked reference even
		// if another dialog is open.
		if (activity == null || itemSeq == null || itemSeq < 0) {
			throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeq < 0");
		}

		// The security check runs before the root and emulator check, so a device that fails both
		// sees only the security message.
		if (!SecurityUtils.isSecure()) {
			VDialogHelper.showMessageResAndMaybeFinish(activity, R.string.security_check_failed, false);
			return;
		}
		if (DeviceInfoUtil.isRootedOrEmulator(activity)) {
			showDeviceErrorDialog(activity);
			return;
		}

		DownloadResolutionChoiceDialog dialog = new DownloadResolutionChoiceDialog(activity, itemSeq);

		currentDialog = dialog;
		dialog.setOnDismissListener(dialogInterface -> currentDialog = null);
		dialog.show();
	}

	/**
	 * 오류 코드에 맞는 메시지 리소스를 반환한다.
	 *
	 * @param sdkErrorCode 오류 코드
	 */
	public static int getErrorMessageRes(int sdkErrorCode)
	{
		if (sdkErrorCode == Integer.MAX_VALUE) {
			return R.string.download_error_unknown;
		} else if (sdkErrorCode == 9113) {
			return R.string.download_error_9113;
		} else if (sdkErrorCode == 9114 || sdkErrorCode == 9115) {
			return R.string.download_error_9114;
		} else if (sdkErrorCode == 9116) {
			return R.string.download_error_9116;
		} else if (sdkErrorCode == 9117) {
			return R.string.download_error_9117;
		} else if (sdkErrorCode == 9118 || sdkErrorCode == 9119) {
			return R.string.download_error_9118;
		} else if (sdkErrorCode == 9121) {
			return R.string.download_error_9121;
		} else {
			return R.string.download_error_unknown;
		}
	}
}
