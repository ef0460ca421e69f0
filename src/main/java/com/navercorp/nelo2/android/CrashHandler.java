package com.navercorp.nelo2.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.navercorp.nelo2.android.errorreport.ActivityLifecycleCallbacksCompat;
import com.navercorp.nelo2.android.errorreport.ApplicationHelper;
import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.errorreport.Compatibility;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Installs itself as the process-wide default handler when constructed, and handles each uncaught
 * exception according to the CrashReportMode it was given.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * TAG
	 */
	private static String TAG = "[NELO2] " + CrashHandler.class.getSimpleName();

	/**
	 * default crash handler
	 */
	private final Thread.UncaughtExceptionHandler defaultCrashHandler;

	/**
	 * crash report mode
	 * @see CrashReportMode
	 */
	private final CrashReportMode crashReportMode;

	/**
	 * instanceName
	 */
	private final String instanceName;

	/**
	 * application
	 */
	private final Application application;

	/**
	 * NeloCrashCallback
	 * 크래쉬와 관련된 이벤트가 발생할 경우 개발자가 직접 핸들링 할 수 있도록 합니다.
	 * before-send-nelo-crash : 로그를 전송 하기전 이벤트가 발생합니다.
	 * finish-send-nelo-crash : 로그를 전송 하고난 후 이벤트 발생합니다.
	 * before-instance-send-nelo-crash : 특정 로그 인스턴스가 주어졌을 때, 해당 인스턴스 전송하기전 이벤트가 발생합니다.
	 * finish-instance-send-nelo-crash : 특정 로그 인스턴스가 주어졌을 때, 해당 인스턴스 전송하고난 후 이벤트 발생합니다.
	 */
	private NeloCrashCallback neloCrashCallback;

	/**
	 * debug
	 * debug==true일 경우, LogCat 이용해서 디버깅 가능합니다.
	 */
	private final boolean debug;

	/**
	 * Held weakly so a destroyed activity is not kept alive. It stays empty until the first
	 * activity is created, and stays empty for good below API 14, where no lifecycle callbacks are
	 * registered.
	 */
	public WeakReference<Activity> lastActivityCreated = new WeakReference<Activity>(null);

	public CrashHandler(Application app, CrashReportMode crashMode, String instanceName, boolean debug) {
		this.application = app;
		this.instanceName = instanceName;
		this.debug = debug;
		this.crashReportMode = crashMode;

        LogUtil.printDebugLog(debug, TAG, "[CrashHandler] crashReportMode : " + crashReportMode);
		// Lifecycle callbacks are only registered from API 14. Below that, endApplication has no
		// activity to finish and only kills the process.
		if (Compatibility.getAPILevel() >= 14) {
            LogUtil.printDebugLog(debug, TAG, "Compatibility.getAPILevel() ?= 14");
			/**
			 * registerActivityLifecycleCallbacks
             * tracks the last created activity (other than the crash dialog)
			 */
			ApplicationHelper.registerActivityLifecycleCallbacks(app, new ActivityLifecycleCallbacksCompat() {
				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
					// The report dialog is excluded so that endApplication finishes the app's own
					// activity and not the dialog.
					if (!(activity instanceof CrashReportDialog))
						lastActivityCreated = new WeakReference<Activity>(activity);
				}

				@Override
				public void onActivityDestroyed(Activity activity) {
				}

				@Override
				public void onActivityPaused(Activity activity) {
				}

				@Override
				public void onActivityResumed(Activity activity) {
				}

				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
				}

				@Override
				public void onActivityStarted(Activity activity) {
				}

				@Override
				public void onActivityStopped(Activity activity) {
				}
			});
		} else {
            LogUtil.printDebugLog(debug, TAG, "CrashReportDialog.getAPILevel() < 14");
		}
		/**
		 * keep the previous default handler so it can be restored or chained
		 */
		this.defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
		// This must follow the capture above. Otherwise defaultCrashHandler would point to this
		// handler, and chaining would call itself.
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	private String activityPrintName(Activity activity) {
		if (activity == null)
			return "[Activity is null]";

		return activity.getPackageName() + "/" + activity.getLocalClassName();
	}

	/**
	 * get-nelo-crash-callback
	 * 크래쉬 이벤트 관련된 콜백을 받을 수 있습니다.
	 * @return the neloCrashCallback
	 */
	public NeloCrashCallback getNeloCrashCallback() {
		return neloCrashCallback;
	}

	/**
	 * set-nelo-crash-callback
	 * 받을 크래쉬 이벤트 콜백을 설정합니다.
	 * @param neloCrashCallback the neloCrashCallback to set
	 */
	public void setNeloCrashCallback(NeloCrashCallback neloCrashCallback) {
		this.neloCrashCallback = neloCrashCallback;
	}

	/**
	 * Returns false when no handler was installed before this one. In that case this handler stays
	 * installed.
	 */
	public boolean stopCrashHandler() {
		if (defaultCrashHandler == null) {
			return false;
		}
		Thread.setDefaultUncaughtExceptionHandler(defaultCrashHandler);
		return true;
	}

	/**
	 * NONE, SLIENT, unknown modes and any failure all pass the crash on to the previous handler.
	 * DIALOG does not: the process is ended by endApplication after the dialog is started.
	 */
	@Override
	public void uncaughtException(final Thread thread, final Throwable ex) {
		try {
			if (crashReportMode == CrashReportMode.NONE) {
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] CrashReportMode is None. Don't send any infomation");
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());
				if (defaultCrashHandler != null) {
					defaultCrashHandler.uncaughtException(thread, ex);
				}
			} else if (crashReportMode == CrashReportMode.SLIENT) {
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] CrashReportMode is SLIENT. Don't ask for user");
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());
				try {
					// Blocks the crashing thread for at most 2 seconds. On timeout or failure the
					// crash is still passed on, so a slow send can be cut off by the process
					// ending.
					new CrashSilentTransport(this, thread, ex).execute().get(2, TimeUnit.SECONDS);
				} catch (final CancellationException ce) {
                    LogUtil.printDebugLog(debug, TAG, "CancellationException ex: " + ce.toString());
				} catch (final ExecutionException ee) {
                    LogUtil.printDebugLog(debug, TAG, "ExecutionException ex: " + ee.toString());
				} catch (final InterruptedException ie) {
                    LogUtil.printDebugLog(debug, TAG, "InterruptedException ex: " + ie.toString());
				} catch (final TimeoutException te) {
                    LogUtil.printDebugLog(debug, TAG, "TimeoutException ex: " + te.toString());
				}
				if (defaultCrashHandler != null) {
					defaultCrashHandler.uncaughtException(thread, ex);
				}
			} else if (crashReportMode == CrashReportMode.DIALOG) {
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] CrashReportMode is DIALOG.");
                LogUtil.printDebugLog(debug, TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());
				new CrashReportDialogAsyncTask().execute(ex);
			} else {
                Log.e(TAG, "[uncaughtException] CrashReportMode is unknown");
                Log.e(TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());
				if (defaultCrashHandler != null) {
					defaultCrashHandler.uncaughtException(thread, ex);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "[uncaughtException] error occur : " + ex.toString() + " / message : " + ex.getMessage());
			if (defaultCrashHandler != null) {
				defaultCrashHandler.uncaughtException(thread, ex);
			}
		}
	}

	/**
	 * Finishes the last tracked activity before killing the process. System.exit is a fallback in
	 * case the kill does not end the process at once.
	 */
	private void endApplication() {
		Activity lastActivity = lastActivityCreated.get();
		if (lastActivity != null) {
			lastActivity.finish();
			lastActivityCreated.clear();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}

	/**
	 * Static and holding the handler weakly, so a pending task does not keep the handler alive. If
	 * the handler has been collected, nothing is sent. If beforeSendNeloCrash returns false, both
	 * the send and finishSendNeloCrash are skipped.
	 */
	public static class CrashSilentTransport extends AsyncTask<Void, Void, Void> {
		private final WeakReference<CrashHandler> ref;
		private final Thread thread;
		private final Throwable ex;

		public CrashSilentTransport(final CrashHandler ch, final Thread thread, final Throwable ex) {
			this.ref = new WeakReference<CrashHandler>(ch);
			this.thread = thread;
			this.ex = ex;
		}

		@Override
		public Void doInBackground(Void... params) {
			final CrashHandler ch = ref.get();
			if (ch == null) {
				return null;
			}
			if(ch.neloCrashCallback != null) {
				if(ch.neloCrashCallback.beforeSendNeloCrash(this.ex)) {
					ch.sendCrashLogSlient(this.thread, this.ex);
					ch.neloCrashCallback.finishSendNeloCrash();
				}
			} else {
				ch.sendCrashLogSlient(this.thread, this.ex);
			}
			
			return null;
		}
	}

	/**
	 * endApplication runs even when the argument is invalid or the dialog fails to start, so in
	 * DIALOG mode the process always ends here.
	 */
	public class CrashReportDialogAsyncTask extends AsyncTask<Throwable, Void, Void> {
		@Override
		public Void doInBackground(Throwable... errors) {

			if(errors != null && errors.length == 1) {
				notifyDialog(errors[0]);
			} else {
				Log.e(TAG, "[CrashReportDialogAsyncTask] doInBackground : errors is null or length is not 1");
			}

			endApplication();

			return null;
		}
	}

	/**
	 * Skips instances that are null or not initialized. For the others, a false from
	 * beforeInstanceSendNeloCrash only skips the SESSION_BASE flush and the finish callback. The
	 * crash record below is written whatever the callback returns.
	 */
	private void sendCrashLogSlient(Thread thread, Throwable error) {
		Map<String, NeloLogInstance> instances = NeloLog.getInstanceList();

		Iterator<Map.Entry<String, NeloLogInstance>> instanceList = instances.entrySet().iterator();
		while(instanceList.hasNext()) {
			Map.Entry<String, NeloLogInstance> entry = instanceList.next();
			String key = entry.getKey();
			NeloLogInstance value = entry.getValue();

			if(value == null || !value.isInit()) {
				Log.e(TAG, "[Nelo2] Nelo need initialized.");
				continue;
			}

			
			if(this.neloCrashCallback != null) {
				if(this.neloCrashCallback.beforeInstanceSendNeloCrash(key)) {
					//SESSION_BASE 모드이면 flush call
					if(value.getNeloSendMode() == NeloSendMode.SESSION_BASE) {
						value.flush();
					}
					this.neloCrashCallback.finishInstanceSendNeloCrash(key);
				}
			} else {
				//SESSION_BASE 모드이면 flush call
				if(value.getNeloSendMode() == NeloSendMode.SESSION_BASE) {
					value.flush();
				}
			}
			
			// Only the instance whose name matches the crash instance name, ignoring case,
			// receives the crash record. Its transport is left in ALL mode afterwards.
			if(key.equalsIgnoreCase(NeloLog.getCrashInstanceName())) {
				if (error != null) {
					value.getTransport().setNeloSendMode(NeloSendMode.ALL);
					value.crash(error, StringUtils.defaultIsNull(error.getCause(), error.getMessage()), error.toString(), null, true);
				} else {
					value.getTransport().setNeloSendMode(NeloSendMode.ALL);
					value.crash(null, "Nelo2 Crash Log", "Nelo2 Crash Log");
				}
			}
		}
	}

	/**
	 * Copies the current NeloLog settings into BrokenInfo so that CrashReportDialog.onCreate can
	 * apply them before sending. A failure to build or start the dialog is only logged.
	 */
	public void notifyDialog(Throwable error) {
		//If want change mode silent or none, change CrashReportMode
		//If app has crashed, Intent CrashReport Dialog.
		if(application != null) {
			Intent intent = new Intent(application, CrashReportDialog.class);
			try {
				BrokenInfo brokenInfo = new BrokenInfo();

				brokenInfo.setThrowable(error);
				brokenInfo.setResDialogIcon(NeloLog.getConfig().resDialogIcon());
				brokenInfo.setResDialogTitle(NeloLog.getConfig().resDialogTitle());
				brokenInfo.setResDialogText(NeloLog.getConfig().resDialogText());
				brokenInfo.setCrashReportMode(NeloLog.getCrashMode());
				brokenInfo.setNeloSendMode(NeloLog.getNeloSendMode());
				brokenInfo.setNeloEnable(NeloLog.getNeloEnable());
				brokenInfo.setNeloDebug(NeloLog.getDebug());
				brokenInfo.setMaxFileSize(NeloLog.getMaxFileSize());
				brokenInfo.setSendInitLog(NeloLog.getSendInitLog());

				intent.putExtra("BROKEN_INFO", brokenInfo);
				intent.putExtra("SessionID", NeloLog.getSessionID());
				// Required because the activity is started from the Application context, not from
				// an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				application.startActivity(intent);
			} catch (Exception e) {
				Log.e(TAG, "[notifyDialog] notifyDialog : " + e.toString() + " / message : " + e.getMessage());
			}
		}
	}
}
