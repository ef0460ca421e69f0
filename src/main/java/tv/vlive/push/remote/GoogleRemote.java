package tv.vlive.push.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.push.Remote;
import tv.vlive.push.SyncItem;
import tv.vlive.push.VPushTokenSyncPolicy;
import tv.vlive.push.worker.PushWorker;

public class GoogleRemote implements Remote {
	private static final String logTag = "[PushManager]";
	private static final String fcmRegisterError = "FCM_REGISTER_ERROR";
	private static final String fcmUnregisterError = "FCM_UNREGISTER_ERROR";

	@Override
	public int getType() {
		// 17 identifies FCM; NaverRemote uses 16, MiRemote 18 and UnknownRemote 0.
		return 17;
	}

	@Override
	public void setup(Context context) {

	}

	@Override
	public void register() {
		//Auto init
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
			PushManager pushManager = PushManager.from(V.getContext());
			if (!task.isSuccessful()) {
				pushManager.reportErrorAndMaybeStopReset(fcmRegisterError + "Task is NOT Successful");
				return;
			}
			if (task.getResult() == null) {
				pushManager.reportErrorAndMaybeStopReset(fcmRegisterError + "InstanceIdResult is NULL");
				return;
			}
			InstanceIdResult result = task.getResult();
			String token = result.getToken();
			LogManager.debug(logTag, "Google token = " + token + " // " + Thread.currentThread().getName());

			// The sync policy decides whether the token is pushed again even if it has not
			// changed.
			boolean force = VPushTokenSyncPolicy.needsTokenSync(pushManager);

			pushManager.onRegistered(new SyncItem(token, force), getType());
		});
	}

	@Override
	public void logPushType() {
		AnalyticsLogger.getInstance().setPushType(GA.PushType.FCM);
	}

	@Override
	public void unregister() {
		// Auto-init is turned off first so that no new token is made after the id is deleted.
		FirebaseMessaging.getInstance().setAutoInitEnabled(false);
		PushManager pushManager = PushManager.from(V.getContext());
		Handler handler = new Handler(Looper.getMainLooper());
		// deleteInstanceId blocks on network I/O, so it runs off the main thread and the results
		// are posted back.
		new Thread(() -> {
			try {
				FirebaseInstanceId.getInstance().deleteInstanceId();
			} catch (Exception e) {
				handler.post(() -> pushManager.reportErrorAndMaybeStopReset(fcmUnregisterError + e.getMessage()));
			} finally {
				// onUnregistered always runs, even after an error, so the flow carries on whatever
				// the result.
				handler.post(pushManager::onUnregistered);
			}
		}).start();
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
