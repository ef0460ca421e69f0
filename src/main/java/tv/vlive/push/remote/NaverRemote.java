package tv.vlive.push.remote;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.VersionUtil;
import com.navercorp.npush.NNIBroadcastReceiver;
import com.navercorp.npush.NNIMessaging;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.push.Remote;
import tv.vlive.push.worker.PushWorker;

public class NaverRemote implements Remote {
	private static final String logTag = "[PushManager]";
	private static final String manifestError = "MANIFEST_ERROR";

	/**
	 * Sets up the NNI ongoing-notification channel to reuse channel2, so the two share the same
	 * id.
	 */
	public NaverRemote() {
		if (VersionUtil.isOreoOrLater()) {
			NNIMessaging.initPushChannelOverOreo(
				V.getContext(),
				PushHelperLeftover.getChannel2Id(),
				R.drawable.android_push_white,
				0xFF464659,
				V.getContext().getString(R.string.push_ongoing_title),
				V.getContext().getString(R.string.push_ongoing_desc),
				"globalv://main?tab=my"
			);
		}
	}

	@Override
	public int getType() {
		return 16;
	}

	@Override
	public void setup(Context context) {
		// The receiver is only registered at runtime on Oreo and later, where manifest-declared
		// implicit broadcasts no longer arrive.
		if (!VersionUtil.isOreoOrLater()) {
			return;
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.GTALK_CONNECTED");
		intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
		intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
		intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		intentFilter.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
		// A failed registration is logged and push setup continues.
		try {
			context.registerReceiver(
				new NNIBroadcastReceiver(),
				intentFilter
			);
		} catch (Exception e) {
			LogManager.warning(logTag, "registerReceiver error:" + e.getMessage(),
				e);
		}
	}

	@Override
	public void register() {
		int ret = NNIMessaging.checkManifest(V.getContext());
		// A nonzero result is an SDK manifest check failure; in that case registration is skipped
		// and the code is logged.
		if (ret == 0) {
			NNIMessaging.register(V.getContext(), "globalv");
		} else {
			LogManager.error(logTag, manifestError + ret);
		}

	}

	@Override
	public void logPushType() {
		AnalyticsLogger.getInstance().setPushType(GA.PushType.NNI);
	}

	@Override
	public void unregister() {
		NNIMessaging.unregister(V.getContext());
	}

	@Override
	public void enqueueWorker(Data inputData) {
		OneTimeWorkRequest workRequest =
			new OneTimeWorkRequest.Builder(PushWorker.class)
				.setInputData(inputData)
				.build();

		WorkManager.getInstance(VApplication.getContext()).enqueue(workRequest);
	}

}
