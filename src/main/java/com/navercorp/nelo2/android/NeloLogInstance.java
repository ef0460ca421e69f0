package com.navercorp.nelo2.android;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.exception.Nelo2Exception;
import com.navercorp.nelo2.android.util.AndroidUtil;
import com.navercorp.nelo2.android.util.IOUtils;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.Nelo2Security;
import com.navercorp.nelo2.android.util.NetworkUtil;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Per-instance logger. Lifecycle calls need a successful init(). Until then, calls that go through
 * initCheck() are logged and dropped.
 */
public class NeloLogInstance {
	public final String META_FILE_VERSION = "v2";
	public final String regex = "[a-zA-Z]+[a-zA-Z0-9_-]*";
	public final Pattern pattern = Pattern.compile(regex);
	private final String TAG = "[NELO2] NeloLog";

	public NeloLogInstance() {
		instanceName = "NELO_Default";
	}

	/**
	 * Accepts a key only if it is non-empty, matches no reserved keyword (case-insensitive) and
	 * fully matches pattern. So "userId" and "a-b_c" pass, and "1abc" or "a.b" fail.
	 */
	private boolean checkCustomMessageKey(String name) {
		if (TextUtils.isEmpty(name)) {
			LogUtil.printDebugLog(debug, TAG, "[NeloLog] checkCustomMessageKey key is Empty");
			return false;
		}

		for (String reserved : Nelo2Constants.reservedKeyword) {
			if (name.equalsIgnoreCase(reserved)) {
				LogUtil.printDebugLog(debug, TAG, "[NeloLog] checkCustomMessageKey key equal reservedKeyword : " + reserved);
				return false;
			}
		}

		Matcher matcher = pattern.matcher(name);
		return matcher.matches();
	}

	private void clearCustomMessageInternal() {
		try {
			initCheck();
			LogUtil.printDebugLog(debug, TAG, "[NeloLog] clearCustomMessage");
			transport.clearCustomMessage();
		} catch (Exception e) {
			Log.e(TAG, "[clearCustomMessageInternal] :  " + e.getMessage());
		}
	}

	/**
	 * Blocks the caller until the background task returns. A true result only means the three
	 * logcat commands were started, because exec() does not wait for the processes to finish. An
	 * interrupted or failed task yields false.
	 */
	private Boolean clearLogcatInternal() {
		Boolean result = false;
		try {
			LogCatClearAsyncTask logCatClearAsyncTask = new LogCatClearAsyncTask();
			result = logCatClearAsyncTask.execute().get();
		} catch (InterruptedException e) {
			result = false;
		} catch (ExecutionException e) {
			result = false;
		}
		return result;
	}

	/**
	 * Synchronized so that flushes from the NDK dump task and from callers do not send the queue
	 * concurrently.
	 */
	private synchronized void flushInternal() {
		try {
			initCheck();
			// The loop ends only when get() shrinks the queue. An event whose instance has no
			// transport is taken out but not sent.
			while (NeloLog.getLogQueue().size() > 0) {
				NeloEvent logEvent = NeloLog.getLogQueue().get();
				Transport sendTo = NeloLog.getTransport(logEvent.getInstanceName());
				if (sendTo != null) {
					NeloSendMode originSendMode = sendTo.getNeloSendMode();
					// Forces ALL so the event is sent now whatever the instance's mode. The
					// original mode is restored right after, so other sends keep their configured
					// mode.
					sendTo.setNeloSendMode(NeloSendMode.ALL);
					sendTo.sendNeloEvent(logEvent);
					sendTo.setNeloSendMode(originSendMode);
				}
			}

			// After draining memory, events already stored in the log files are sent again under
			// the same forced-ALL rule.
			for (NeloEvent logEvent : fileHandler.getExistingLog()) {
				Transport sendTo = NeloLog.getTransport(logEvent.getInstanceName());
				if (sendTo != null) {
					NeloSendMode originSendMode = sendTo.getNeloSendMode();
					sendTo.setNeloSendMode(NeloSendMode.ALL);
					sendTo.sendNeloEvent(logEvent);
					sendTo.setNeloSendMode(originSendMode);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "[flushInternal] : " + e.getMessage());
		}
	}

	/**
	 * Tri-state settings: null means "never set", and the Nelo2Constants default is used instead.
	 */
	private boolean getDebugInternal() {
		if (this.debug != null) {
			return debug;
		}
		return Nelo2Constants.defaultNelo2Debug;
	}

	private int getFileSizeInternal() {
		if (fileHandler != null) {
			return fileHandler.getFileSize();
		}
		return 0;
	}

	private String getFilesDirInternal() {
		try {
			if (this.androidContext != null && this.androidContext.getFilesDir() != null) {
				return this.androidContext.getFilesDir().getAbsolutePath();
			}
		} catch (Exception e) {
			Log.e(TAG, "[Nelo2] Init failed " + e.toString() + " / message : " + e.getMessage());
		}

		// Used only when there is no context or getFilesDir() fails, for example before init().
		return Environment.getDataDirectory().getAbsolutePath();
	}

	private Nelo2LogLevel getLogLevelFilterInternal() {
		if (logLevelFilter != null) {
			return logLevelFilter;
		}
		return Nelo2Constants.defaultLogLevelFilter;
	}

	private String getLogSourceInternal() {
		try {
			initCheck();
			return transport.getLogSource();
		} catch (Exception e) {
			Log.e(TAG, "[getLogSourceInternal] : + " + e.getMessage());
		}

		return "nelo2-android";
	}

	private String getLogTypeInternal() {
		try {
			initCheck();
			return transport.getLogType();
		} catch (Exception e) {
			Log.e(TAG, "[getLogTypeInternal] : + " + e.getMessage());
		}
		return "nelo2-log";
	}

	/**
	 * Before init the configured value is reported, and init hands that same value to the new file
	 * handler.
	 */
	private int getMaxFileSizeInternal() {
		if (this.fileHandler != null) {
			return this.fileHandler.getMaxFileSize();
		} else {
			return NELO_FILE_QUEUE_MAX_SIZE;
		}
	}

	private boolean getNeloEnableInternal() {
		if (nelo2Enable != null) {
			return nelo2Enable;
		}
		return Nelo2Constants.defaultNelo2Enable;
	}

	private NeloSendMode getNeloSendModeInternal() {
		if (neloSendMode != null) {
			return neloSendMode;
		}
		return Nelo2Constants.defaultNelo2SendMode;
	}

	private NeloSessionMode getSendInitLogInternal() {
		if (sendInitLog != null) {
			return sendInitLog;
		} else {
			return Nelo2Constants.defaultNelo2SendInitLog;
		}
	}

	/**
	 * Throws a RuntimeException. Most callers catch it and only log it, so a call made before
	 * init() is a silent no-op.
	 */
	private void initCheck() {
		if (!isInitialized) {
			throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
		}
	}

	/**
	 * Only a Nelo2Exception is caught here. Any other exception, such as a null app, reaches the
	 * caller. The return value is true only once every step up to isInitialized has run.
	 */
	private boolean initInternal(String instanceName, Application app, String url, ProtocolFactory protocolFactory,
								 String projectName, String projectVersion, String offsetTimezone) {
		String localInstallId = null;
		String localInstallVersion = null;
		String initReason = "SessionCreated";
		String initMessage = "SessionCreated";

		try {
			StringUtils.checkVersionStr(projectVersion);

			this.androidApplication = app;
			this.androidContext = app.getApplicationContext();

			this.instanceName = instanceName;
			this.setProjectName(projectName);
			this.setProjectVersion(projectVersion);

			// The install-id file is shared by all projects, but the version file is per
			// projectName. Both carry the META_FILE_VERSION suffix, so files written under another
			// suffix are not read.
			File neloInstallCheckFile = new File(getFilesDir() + File.separator + "nelo2_install.id" + "_" + META_FILE_VERSION);
			File neloInstallVersionCheckFile = new File(getFilesDir() + File.separator + "nelo2_app_version_" + projectName + ".id" + "_" + META_FILE_VERSION);

			// An existing install-id file means this is not a first install. The only question is
			// whether the version changed.
			if (neloInstallCheckFile.exists()) {
				localInstallId = readDeviceId(neloInstallCheckFile, "");
				// A missing or unreadable version file reads as "NoSavedVersion". It never equals
				// a real version, so the result is AppUpdated.
				localInstallVersion = readDeviceId(neloInstallVersionCheckFile, "NoSavedVersion");
				// Versions are compared case-insensitively, so "1.0A" and "1.0a" count as the same
				// version.
				if (!projectVersion.equalsIgnoreCase(localInstallVersion)) {
					try {
						saveDataToFile(projectVersion, neloInstallVersionCheckFile);
						initReason = "AppUpdated";
						initMessage = "SessionCreated > App Updated : " + localInstallVersion + " -> " + projectVersion;
					} catch (Exception e) {
					}
				}
			} else {
				// First install: a new UUID becomes the install id. If saving it fails, the id is
				// blanked and the reason stays "SessionCreated" unless the failure comes after
				// initReason was set.
				try {
					initMessage = "SessionCreated > App Installed";

					localInstallId = StringUtils.defaultIsNull(UUID.randomUUID(), "");
					if (StringUtils.isNotEmpty(localInstallId)) {
						saveDataToFile(localInstallId, neloInstallCheckFile);
					}
					initReason = "AppInstalled";
				} catch (Exception e) {
					NeloLog.neloInstallId = "";
					initMessage = "SessionCreated";
					localInstallId = "";
				}

				try {
					if (StringUtils.isNotEmpty(projectVersion)) {
						saveDataToFile(projectVersion, neloInstallVersionCheckFile);
					}
				} catch (Exception e) {
				}
			}

			// An empty id is not pushed to the handle. The transport still receives "" below.
			if (StringUtils.isNotEmpty(localInstallId)) {
				this.setNeloInstallID(localInstallId);
				NeloLog.neloInstallId = localInstallId;
			}

			setSessionID(StringUtils.defaultIsNull(UUID.randomUUID(), "-"));

			// The transport is built after the session id exists, so getSessionID() returns the
			// same value just set.
			transport = new Transport(this.androidContext, projectName, projectVersion, url, protocolFactory, offsetTimezone,
					StringUtils.defaultIsNull(localInstallId, ""), StringUtils.defaultIsNull(getSessionID(), "-"), getDebugInternal());

			transport.setInstancename(getInstanceName());
			transport.setEnableLogcatMain(getEnableLogcatMainInternal());
			transport.setEnableLogcatRadio(getEnableLogcatRadioInternal());
			transport.setEnableLogcatEvents(getEnableLogcatEventsInternal());
			transport.setRooted(AndroidUtil.isRooted());
			transport.setLocale(AndroidUtil.getLocale());

			TelephonyManager manager = (TelephonyManager) androidContext.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null) {
				transport.setCarrier(StringUtils.defaultIsNull(manager.getNetworkOperatorName(), "Unknown"));
				transport.setCountryCode(AndroidUtil.getCountry(manager));
			}
			transport.setNeloSendMode(getNeloSendMode());

			// Must be set before the init log below. putCustomMessage, setLogType and the debug()
			// send all go through initCheck() and would otherwise be dropped.
			isInitialized = true;

			fileHandler = new JSONLogFilesHandler(this.instanceName, getDebugInternal());
			fileHandler.setMaxFileSize(NELO_FILE_QUEUE_MAX_SIZE);

			// SESSION_BASE discards logs left from earlier sessions. Other modes upload them in
			// the background when the network allows it for the current mode.
			if (getNeloSendMode() == NeloSendMode.SESSION_BASE) {
				fileHandler.clearLog();
			} else if (NetworkUtil.checkNeloCanSendLog(androidContext, getNeloSendMode())) {
				fileHandler.sendExistingLogAsync();
			}

			NeloSessionMode sendInitMode = getSendInitLog();
			// The init event is sent at most once per instance; sendSessionLog is set afterwards.
			if (!getSendSessionLog() && sendInitMode != NeloSessionMode.NONE) {
				String beforeLogType = getLogType();
				Nelo2LogLevel beforeLogLevel = getLogLevelFilter();
				// Lowers the filter so the DEBUG-level init event passes, then restores the log
				// type, filter and temporary keys. Otherwise later events would carry "NeloEvent"
				// and "SessionSaved".
				this.setLogLevelFilter(Nelo2LogLevel.DEBUG);
				this.setLogType("NeloInit");
				this.putCustomMessage("NeloEvent", initReason);
				if (sendInitMode == NeloSessionMode.SEND_SESSION_WITH_SAVE) {
					this.putCustomMessage("SessionSaved", "true");
				}

				this.debug("", initMessage);
				this.setLogType(beforeLogType);
				this.setLogLevelFilter(beforeLogLevel);
				this.removeCustomMessage("NeloEvent");
				if (sendInitMode == NeloSessionMode.SEND_SESSION_WITH_SAVE) {
					this.removeCustomMessage("SessionSaved");
				}

				setSendSessionLog(true);
			}

			LogUtil.printDebugLog(debug, TAG, "[neloLogInstance] init : " + this.checkParam());
			LogUtil.printDebugLog(debug, TAG, "[neloLogInstance] transport : " + this.getTransport().checkParams());
		} catch (Nelo2Exception e) {
			Log.e(TAG, "[Init] error occur : " + e.getMessage());
		}
		return isInitialized;
	}

	private void putCustomMessageInternal(String key, String value) {
		// The key is validated before initCheck(), so invalid keys are rejected even on an
		// uninitialized instance.
		if (!checkCustomMessageKey(key)) {
			LogUtil.printDebugLog(debug, TAG, "[NeloLog] putCustomMessage checkCustomMessageKey is false >> return ");
			return;
		}

		try {
			initCheck();
			LogUtil.printDebugLog(debug, TAG, "[NeloLog] putCustomMessage key : " + key + " / valie : " + value);
			transport.putCustomMessage(key, value);
		} catch (Nelo2Exception e) {
			Log.e(TAG, "[putCustomMessageInternal] : " + e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, "[putCustomMessageInternal] : " + e.getMessage());
		}
	}

	/**
	 * Any read or decrypt failure, including a missing file, yields defValue.
	 */
	private String readDeviceId(File neloInstallCheckFile, String defValue) {
		String stringData = defValue;
		try {
			stringData = Nelo2Security.decryptFromFile(neloInstallCheckFile);
		} catch (Exception e) {
		}
		return stringData;
	}

	private void removeCustomMessageInternal(String key) {
		try {
			initCheck();
			LogUtil.printDebugLog(debug, TAG, "[NeloLog] removeCustomMessage key : " + key);
			transport.removeCustomMessageInternal(key);
		} catch (Exception e) {
			Log.e(TAG, "[removeCustomMessageInternal] : " + e.getMessage());
		}
	}

	/**
	 * Exceptions are rethrown so that each caller decides whether a failed save matters. The data
	 * is encrypted from its UTF-8 bytes.
	 */
	private void saveDataToFile(String data, File file) throws Exception {
		FileOutputStream f = null;
		try {
			file.createNewFile();
			Nelo2Security.encryptToFile(data.getBytes("UTF-8"), file);
		} catch (Exception e) {
			throw e;
		} finally {
			IOUtils.closeQuietly(f);
		}
	}

	private void send(Nelo2LogLevel level, String category, String crashlog, String tag) {
		send(level, category, crashlog, tag, null);
	}

	private void sendAndroidNDKDumpInternal(String errorMSG, String errorCode, String errorLocation, File dumpFile, boolean delete,
			NeloSendNDKDumpCallback neloSendNDKDumpCallback) {

		SendNDKDumpParams sendNDKDumpParams = new SendNDKDumpParams();
		sendNDKDumpParams.setErrorCode(errorCode);
		sendNDKDumpParams.setErrorMessage(errorMSG);
		sendNDKDumpParams.setErrorLocation(errorLocation);
		sendNDKDumpParams.setDumpFile(dumpFile);
		sendNDKDumpParams.setDelete(delete);
		sendNDKDumpParams.setNeloSendNDKDumpCallback(neloSendNDKDumpCallback);

		new SendAndroidNDKDump().execute(sendNDKDumpParams);
	}

	private void sendCrashInteranl(Nelo2LogLevel level, String category, String crashlog, String tag, String sessionID, Throwable throwable,
			Boolean jvmCrash) {
		try {
			initCheck();

			if (!this.getNeloEnable()) {
				Log.w(TAG, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
				return;
			}

			// A level passes when the filter's severity is at most the event's severity. With an
			// ERROR filter, FATAL passes and INFO is dropped.
			if (getLogLevelFilter().getSeverity() <= level.getSeverity()) {
				// create event
				NeloEvent neloEvent = transport.getCrashReport(level, tag, category, crashlog, null, sessionID, throwable, jvmCrash);
				neloEvent.setInstanceName(getInstanceName());

				// JVM crashes skip the queue and are sent on the calling thread through the
				// transport registered for this instance.
				if (jvmCrash) {
					Transport sendTo = NeloLog.getTransport(neloEvent.getInstanceName());
					if (sendTo != null) {
						sendTo.sendNeloEvent(neloEvent);
					}
				} else {
					NeloLog.getLogQueue().put(neloEvent);
				}
			} else {
				Log.d(TAG, "[NELO2] Log did't send to Nelo2. because LogLevel filterd" + ", LogLevelFilter : " + getLogLevelFilter().name()
						+ " / now LogLevel : " + level.name());
			}
		} catch (Nelo2Exception e) {
			Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
		}
	}

	/**
	 * Unlike the Throwable variant, this overload applies no level filter. Every BrokenInfo crash
	 * is queued while enabled.
	 */
	private void sendCrashInteranl(Nelo2LogLevel level, String category, String crashlog, String tag, String sessionID, BrokenInfo brokenInfo) {
		try {
			initCheck();

			if (!this.getNeloEnable()) {
				Log.w(TAG, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
				return;
			}

			// create event
			NeloEvent neloEvent = transport.getCrashReport(level, tag, category, crashlog, null, sessionID, brokenInfo);
			neloEvent.setInstanceName(getInstanceName());
			NeloLog.getLogQueue().put(neloEvent);
		} catch (Exception e) {
			Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
		}
	}

	private void sendInteranl(Nelo2LogLevel level, String category, String crashlog, String tag, Throwable throwable) {
		try {
			initCheck();

			if (!this.getNeloEnable()) {
				Log.w(TAG, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
				return;
			}

			if (getLogLevelFilter().getSeverity() <= level.getSeverity()) {
				// create event
				NeloEvent neloEvent = transport.getNeloEvent(StringUtils.defaultIsNull(crashlog, "Nelo Log"), level.name(), category, tag,
						System.currentTimeMillis(), throwable);
				neloEvent.setInstanceName(getInstanceName());

				NeloLog.getLogQueue().put(neloEvent);
			} else {
				Log.d(TAG, "[NELO2] Log did't send to Nelo2. because LogLevel filterd" + ", LogLevelFilter : " + getLogLevelFilter().name()
						+ " / now LogLevel : " + level.name());
			}
		} catch (Nelo2Exception e) {
			Log.e(TAG, "[sendInteranl] : " + e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, "[sendInteranl] : " + e.getMessage());
		}
	}

	/**
	 * Does nothing before init, since transport is null until then.
	 */
	private void sendLogCatInternal(String category, String desc, String tag) {
		if (transport != null) {
			Nelo2LogLevel beforeLogLevel = Nelo2LogLevel.DEBUG;
			try {
				// Logcat buffers travel as temporary custom messages. The finally block removes
				// them even if the send fails, so they do not leak into later events.
				transport.putCustomMessage("LogcatMain", transport.getLogcatInfo("main"));
				transport.putCustomMessage("LogcatRadio", transport.getLogcatInfo("radio"));
				transport.putCustomMessage("LogcatEvents", transport.getLogcatInfo("events"));

				beforeLogLevel = this.getLogLevelFilter();
				// The event is INFO. The filter is lowered so a stricter filter does not drop it,
				// then restored in finally.
				this.setLogLevelFilter(Nelo2LogLevel.DEBUG);
				sendInteranl(Nelo2LogLevel.INFO, category, desc, tag, null);
			} catch (Nelo2Exception e) {
				Log.e(TAG, "sendLogCatInternal error occur : " + e.getMessage());
			} finally {
				this.setLogLevelFilter(beforeLogLevel);
				transport.removeCustomMessageInternal("LogcatMain");
				transport.removeCustomMessageInternal("LogcatRadio");
				transport.removeCustomMessageInternal("LogcatEvents");
			}
		}
	}

	private void setDebugInternal(boolean debugflag) {
		this.debug = debugflag;
	}

	private void setEnableLogcatMainInternal(boolean enable) {
		this.enableLogcatMain = enable;
		if (transport != null) {
			transport.setEnableLogcatMain(enable);
		}
	}

	private void setLogLevelFilterInternal(Nelo2LogLevel logLevel) {
		this.logLevelFilter = logLevel;
	}

	private void setLogSourceInternal(String logSource) {
		try {
			initCheck();
			LogUtil.printDebugLog(debug, TAG, "[NeloLog] setLogSource logSource : " + logSource);
			transport.setLogSource(logSource);
		} catch (Nelo2Exception e) {
			Log.e(TAG, "[setLogSourceInternal] : " + e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, "[setLogSourceInternal] : " + e.getMessage());
		}
	}

	private void setLogTypeInternal(String logType) {
		try {
			initCheck();
			LogUtil.printDebugLog(debug, TAG, "[NeloLog] setLogType logType : " + logType);
			transport.setLogType(logType);
		} catch (Exception e) {
			Log.e(TAG, "[setLogTypeInternal] : " + e.getMessage());
		}
	}

	/**
	 * Values above 5 MiB are clamped, so 8 MiB (8388608) is stored as 5242880. There is no lower
	 * bound. The value is kept even before init so the file handler created later uses it.
	 */
	private void setMaxFileSizeInternal(int fileQueueMaxSize) {
		if (fileQueueMaxSize > LIMIT_NELO_MAX_FILE_SIZE) {
			fileQueueMaxSize = LIMIT_NELO_MAX_FILE_SIZE;
		}
		NELO_FILE_QUEUE_MAX_SIZE = fileQueueMaxSize;
		if (fileHandler != null) {
			fileHandler.setMaxFileSize(fileQueueMaxSize);
		}
	}

	private void setNeloEnableInternal(boolean enable) {
		this.nelo2Enable = enable;
	}

	private void setNeloSendModeInternal(NeloSendMode sendMode) {
		this.neloSendMode = sendMode;
		if (transport != null) {
			transport.setNeloSendMode(sendMode);
		}
	}

	private void setSendInitLogInternal(NeloSessionMode ssessionMode) {
		this.sendInitLog = ssessionMode;
	}

	private void setUserIDInternal(String userID) {
		try {
			initCheck();
			LogUtil.printDebugLog(debug, TAG, "[NeloLog] setUserID userID : " + userID);
			transport.setUserID(userID);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	public Boolean androidNDKCrash(SendNDKDumpParams sendNDKDumpParams, String sessionID, byte[] crashlog) {
		return sendAndroidNDKDumpInternal(Nelo2LogLevel.FATAL, sendNDKDumpParams, sessionID, crashlog);
	}

	/**
	 * Returns false only when logging is disabled. An exception during initCheck or event creation
	 * is logged and still yields true.
	 */
	private Boolean sendAndroidNDKDumpInternal(Nelo2LogLevel level, SendNDKDumpParams sendNDKDumpParams2, String sessionID, byte[] crashLog) {
		try {
			initCheck();

			if (!this.getNeloEnable()) {
				Log.w(TAG, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
				return false;
			}

			// create event
			NeloEvent neloEvent = transport.getAndroidNDKCrashReport(level, sendNDKDumpParams2.getErrorLocation(),
					sendNDKDumpParams2.getErrorCode(), sendNDKDumpParams2.getErrorMessage(), sessionID, crashLog);
			neloEvent.setInstanceName(getInstanceName());

			NeloLog.getLogQueue().put(neloEvent);
		} catch (Nelo2Exception e) {
			Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, "[sendCrashInteranl] : " + e.getMessage());
		}
		return true;
	}

	/**
	 * Clears the main, radio and events logcat buffers off the calling thread. Returns false only
	 * if starting a command throws.
	 */
	public class LogCatClearAsyncTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		public Boolean doInBackground(Void... params) {
			boolean clear = true;

			try {
				Runtime.getRuntime().exec("logcat -b main -c");
				Runtime.getRuntime().exec("logcat -b radio -c");
				Runtime.getRuntime().exec("logcat -b events -c");
			} catch (Exception e) {
				Log.e(TAG, "[NeloLog] LogCatClearAsyncTask : logcat clear failed Exception> " + e.getMessage());
				clear = false;
			}
			return clear;

		}

		@Override
		public void onPostExecute(Boolean result) {
			super.onPostExecute(result);
		}

	}

	public class SendAndroidNDKDump extends AsyncTask<SendNDKDumpParams, Void, Boolean> {
		private File ndkDUmpFile = null;
		private NeloSendNDKDumpCallback callback = null;
		private boolean delete = false;

		/**
		 * Finds the first line that starts with "MDMP" (case-insensitive) and is longer than four
		 * characters; a line of exactly "MDMP" does not count. If the line is found, everything
		 * before it is cut from the file, and the method returns whether it was found.
		 */
		private boolean checkAndroidNdkDump(File file) {
			int returnValue = 0;
			FileReader fr = null;
			BufferedReader br = null;
			int lineNumber = 0;
			try {
				fr = new FileReader(file);
				br = new BufferedReader(fr);
				String line = "";

				while ((line = br.readLine()) != null) {
					lineNumber++;
					if (line.length() > 4 && line.substring(0, 4).equalsIgnoreCase("MDMP")) {
						System.out.println("Line number : " + lineNumber);
						// Line numbers are 1-based, so 0 means "not found".
						returnValue = lineNumber;
						break;
					}
				}
			} catch (IOException e) {
				System.out.println(e);
			} finally {
				IOUtils.closeQuietly(br);
				IOUtils.closeQuietly(fr);
			}

			if (returnValue > 0) {
				Log.d(TAG, "[checkAndroidNdkDump] find MDMP Line number : " + returnValue);
				removeNthLine(file, returnValue);
				return true;
			} else {
				Log.d(TAG, "[checkAndroidNdkDump] can not find MDMP Line number : " + lineNumber);
				return false;
			}
		}

		// Drops every line before the given line by shifting the rest of the file to its start.
		private void removeNthLine(File f, int toBeDeleted) {
			// Line n becomes the new start of the file. toBeDeleted is the number of lines before
			// it.
			int toBeRead = toBeDeleted;
			toBeDeleted--;
			RandomAccessFile raf = null;
			try {
				raf = new RandomAccessFile(f, "rw");

				// MDMP on line 1 leaves nothing to cut, and the file is left unchanged.
				if (toBeDeleted < 1) {
					Log.d(TAG, "[removeNthLine] No data to delete");
					return;
				}

				// Skips toBeRead - 1 lines. For MDMP on line 3, two lines are read and target is
				// the byte offset where line 3 begins.
				for (int i = 1; i < toBeRead; i++) {
					raf.readLine();
				}
				long target = raf.getFilePointer();
				long newPos = 0;
				long readPos = 0;

				readPos = target;
				String deletePos = "[removeNthLine] deletePos : " + target;
				Log.d(TAG, deletePos);
				byte[] buff = new byte[1024 * 4];
				int n;
				// Copies in 4 KiB blocks toward the start. The write position always trails the
				// read position by target bytes, so unread data is never overwritten. Each pass
				// seeks back to readPos for the next block.
				while (-1 != (n = raf.read(buff))) {
					raf.seek(newPos);
					raf.write(buff, 0, n);
					newPos += n;
					readPos += n;
					raf.seek(readPos);
				}
				// Drops the now-duplicated tail. For a 10000-byte file with target 120, the new
				// length is 9880.
				raf.setLength(newPos);
			} catch (IOException e) {
				Log.e(TAG, "[removeNthLine] error occur : ", e);
			} finally {
				IOUtils.closeQuietly(raf);
			}
		}

		@Override
		public Boolean doInBackground(SendNDKDumpParams... params) {
			try {
				// A wrong argument count returns null, and the callback then receives null rather
				// than true or false.
				if (params == null || params.length != 1) {
					Log.e(TAG, "[SendAndroidNDKDump] SendAndroidNDKDump : parameter length is not 1");
					return null;
				}
				SendNDKDumpParams sendNDKDumpParams = params[0];
				ndkDUmpFile = sendNDKDumpParams.getDumpFile();

				callback = params[0].getNeloSendNDKDumpCallback();

				delete = params[0].isDelete();

				// The header trim happens before reading, so the bytes sent start at the MDMP line
				// when one exists. Otherwise the whole file is sent.
				checkAndroidNdkDump(ndkDUmpFile);

				byte[] crashLogBytes = IOUtils.readFileToByteArray(ndkDUmpFile);
				// An empty file is not sent and not deleted, and the result is false.
				if (crashLogBytes.length > 0) {
					androidNDKCrash(sendNDKDumpParams, getSessionID(), crashLogBytes);
					// Sends the queued dump at once rather than waiting for the normal send cycle.
					// The file is deleted only after that.
					flush();

					// A failed delete reports false even though the dump was already queued.
					if (delete) {
						if (!ndkDUmpFile.delete()) {
							Log.e(TAG, "[SendAndroidNDKDump] delete : [" + ndkDUmpFile + "]  failed");
							return false;
						}
						Log.d(TAG, "[SendAndroidNDKDump] delete : [" + ndkDUmpFile + "]  success");
					}
					return true;
				} else {
					Log.w(TAG, "[SendAndroidNDKDump] > [" + ndkDUmpFile + "] read size :  " + 0);
					return false;
				}
			} catch (Exception e) {
				Log.e(TAG, "[SendAndroidNDKDump] Exception occur > " + e.toString() + " / " + e.getMessage());
			}
			// Reached only after an exception, which is reported to the callback as true.
			return true;
		}

		@Override
		public void onPostExecute(Boolean result) {
			// Runs on the main thread. The callback is captured in doInBackground, so it is null
			// if the parameters were rejected.
			if (callback != null) {
				callback.afterSendNDKDump(result);
			}
			super.onPostExecute(result);
		}
	}

	private Application androidApplication = null;
	private Context androidContext = null;
	private Transport transport = null;

	private JSONLogFilesHandler fileHandler = null;

	private String projectName = null;
	private String projectVersion = null;
	private String sessionID = null;

	private boolean sendSessionLog = false;
	private boolean isInitialized = false;

	private Boolean nelo2Enable = null;
	private Boolean debug = null;
	private Boolean enableLogcatMain = null;

	private Boolean enableLogcatRadio = null;
	private Boolean enableLogcatEvents = null;

	private NeloSessionMode sendInitLog = null;
	private Nelo2LogLevel logLevelFilter = null;

	private NeloSendMode neloSendMode = null;
	private CrashReportMode crashReportMode = null;

	/**
	 * Starts at 1 MiB (1048576). It can be changed through setMaxFileSize only up to
	 * LIMIT_NELO_MAX_FILE_SIZE.
	 */
	private int NELO_FILE_QUEUE_MAX_SIZE = 1024 * 1024;
	private final int LIMIT_NELO_MAX_FILE_SIZE = 5 * 1024 * 1024;
	private String instanceName = "NELO_Default";
	private Boolean neloSendRealTime = null;

	public boolean getDebug() {
		return getDebugInternal();
	}

	public Boolean getEnableLogcatEventsInternal() {
		if (enableLogcatEvents != null) {
			return enableLogcatEvents;
		}
		return Nelo2Constants.defaultNelo2EnableLogcat;
	}

	public Boolean getEnableLogcatMainInternal() {
		if (enableLogcatMain != null) {
			return enableLogcatMain;
		}
		return Nelo2Constants.defaultNelo2EnableLogcat;
	}

	public Boolean getEnableLogcatRadioInternal() {
		if (enableLogcatRadio != null) {
			return enableLogcatRadio;
		}
		return Nelo2Constants.defaultNelo2EnableLogcat;
	}

	public JSONLogFilesHandler getFileHandler() {
		return fileHandler;
	}

	public int getFileSize() {
		return getFileSizeInternal();
	}

	public String getFilesDir() {
		return getFilesDirInternal();
	}

	public String getInstanceName() {
		return instanceName;
	}

	public Nelo2LogLevel getLogLevelFilter() {
		return getLogLevelFilterInternal();
	}
	
	public String getLogSource(){
		return getLogSourceInternal();
	}
	
	public String getLogType(){
		return getLogTypeInternal();
	}

	public int getMaxFileSize() {
		return getMaxFileSizeInternal();
	}

	public boolean getNeloEnable() {
		return getNeloEnableInternal();
	}

	public NeloSendMode getNeloSendMode() {
		return getNeloSendModeInternal();
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectVersion() {
		return projectVersion;
	}

	public NeloSessionMode getSendInitLog() {
		return getSendInitLogInternal();
	}

	public boolean getSendSessionLog() {
		return sendSessionLog;
	}

	/**
	 * Created lazily as an upper-case UUID. init() replaces it, so ids read before init differ
	 * from the session id sent afterwards.
	 */
	public String getSessionID() {
		if (this.sessionID == null) {
			this.sessionID = StringUtils.defaultIsNull(UUID.randomUUID(), "-").toUpperCase();
		}
		return this.sessionID;
	}

	public Transport getTransport() {
		return transport;
	}

	public boolean init(String instanceName, Application app, String url, ProtocolFactory protocolFactory, String projectName,
			String projectVersion, String offsetTimezone) {
		return initInternal(instanceName, app, url, protocolFactory, projectName, projectVersion, offsetTimezone);
	}

	public boolean init(String instanceName, Application app, String url, ProtocolFactory protocolFactory, String projectName,
			String projectVersion) {
		return initInternal(instanceName, app, url, protocolFactory, projectName, projectVersion, "");
	}

	public boolean isInit() {
		return isInitialized();
	}

	public boolean isInitialized() {
		return isInitialized;
	}

	public void putCustomMessage(String key, String value) {
		putCustomMessageInternal(key, value);
	}

	public void removeCustomMessage(String key) {
		removeCustomMessageInternal(key);
	}

	public void sendAndroidNDKDump(String errorMSG, String errorCode, String errorLocation, File dumpFile, boolean delete,
			NeloSendNDKDumpCallback neloSendNDKDumpCallback) {
		sendAndroidNDKDumpInternal(errorMSG, errorCode, errorLocation, dumpFile, delete, neloSendNDKDumpCallback);

	}

	public void sendLogcat(String category, String desc, String tag) {
		sendLogCatInternal(category, desc, tag);
	}

	public void sendLogcat(String category, String desc) {
		sendLogcat(category, desc, null);
	}

	public void setDebug(boolean debugflag) {
		setDebugInternal(debugflag);
	}

	public void setEnableLogcatEvents(boolean enable) {
		setEnableLogcatEventsInternal(enable);
	}

	public void setEnableLogcatEventsInternal(boolean enable) {
		this.enableLogcatEvents = enable;
		if (transport != null) {
			transport.setEnableLogcatEvents(enable);
		}
	}

	public void setEnableLogcatMain(boolean enable) {
		setEnableLogcatMainInternal(enable);
	}

	public void setEnableLogcatRadio(boolean enable) {
		setEnableLogcatRadioInternal(enable);
	}

	public void setEnableLogcatRadioInternal(boolean enable) {
		this.enableLogcatRadio = enable;
		if (transport != null) {
			transport.setEnableLogcatRadio(enable);
		}
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setLogLevelFilter(Nelo2LogLevel logLevel) {
		setLogLevelFilterInternal(logLevel);
	}

	public void setLogSource(String logSource) {
		setLogSourceInternal(logSource);
	}

	public void setLogType(String logType) {
		setLogTypeInternal(logType);
	}

	public void setMaxFileSize(int fileQueueMaxSize) {
		setMaxFileSizeInternal(fileQueueMaxSize);
	}

	public void setNeloEnable(boolean enable) {
		this.setNeloEnableInternal(enable);
	}

	public void setNeloInstallID(String neloInstallID) {
		try {
			// Stored in upper case on the transport handle. Before init there is no transport and
			// nothing is stored. A null id is caught and only logged.
			String string = neloInstallID.toUpperCase();
			if (this.getTransport() != null) {
				this.getTransport().getHandle().neloInstallId = string;
			}
		} catch (Exception e) {
			Log.e(TAG, "neloInstallID occur error");
		}
	}

	public void setNeloSendMode(NeloSendMode flushMode) {
		this.setNeloSendModeInternal(flushMode);
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectVersion(String projectVersion) {
		this.projectVersion = projectVersion;
	}

	public void setSendInitLog(NeloSessionMode NeloSessionMode) {
		setSendInitLogInternal(NeloSessionMode);
	}

	public void setSendSessionLog(boolean sendSessionLog) {
		this.sendSessionLog = sendSessionLog;
	}

	public void setSessionID(String sessionID) {
		// The id is upper-cased and copied to the transport handle when one exists. A null id
		// falls back to "-".
		try {
			this.sessionID = sessionID.toUpperCase();
			if (this.getTransport() != null) {
				this.getTransport().getHandle().sessiodID = this.sessionID;
			}
		} catch (Exception e) {
			Log.e(TAG, "setSessionID occur error");
			this.sessionID = "-";
		}
	}

	public void setUserID(String userID) {
		setUserIDInternal(userID);
	}

	public String checkParam() {
		StringBuilder sb = new StringBuilder();
		sb.append("NeloLogInstance{\n");
		sb.append("projectName='" + projectName + "\n");
		sb.append(", projectVersion='" + projectVersion + "\n");
		sb.append(", sessionID='" + sessionID + "\n");
		sb.append(", instanceName='" + instanceName + "\n");
		sb.append(", sendSessionLog=" + sendSessionLog + "\n");
		sb.append(", isInitialized=" + isInitialized + "\n");
		sb.append(", nelo2Enable=" + nelo2Enable + "\n");
		sb.append(", debug=" + debug + "\n");
		sb.append(", enableLogcatMain=" + enableLogcatMain + "\n");
		sb.append(", enableLogcatRadio=" + enableLogcatRadio + "\n");
		sb.append(", enableLogcatEvents=" + enableLogcatEvents + "\n");
		sb.append(", sendInitLog=" + sendInitLog + "\n");
		sb.append(", logLevelFilter=" + logLevelFilter + "\n");
		sb.append(", neloSendMode=" + neloSendMode + "\n");
		sb.append(", crashReportMode=" + crashReportMode + "\n");
		sb.append(", NELO_FILE_QUEUE_MAX_SIZE=" + NELO_FILE_QUEUE_MAX_SIZE + "\n");

		if (transport != null) {
			sb.append(", logType=" + transport.getLogType() + "\n");
			sb.append(", logSource=" + transport.getLogSource() + "\n");
			sb.append(", userId=" + transport.getUserID() + "\n");
		}

		sb.append("}");

		return sb.toString();
	}

	public void clearCustomMessage() {
		clearCustomMessageInternal();
	}

	public boolean clearLogcat() {
		return clearLogcatInternal();
	}

	public void flush() {
		flushInternal();
	}

	public void debug(Throwable throwable, String category, String crashlog, String tag) {
		send(Nelo2LogLevel.DEBUG, category, crashlog, tag, throwable);
	}

	public void error(Throwable throwable, String category, String crashlog, String tag) {
		send(Nelo2LogLevel.ERROR, category, crashlog, tag, throwable);
	}

	public void fatal(Throwable throwable, String category, String crashlog, String tag) {
		send(Nelo2LogLevel.FATAL, category, crashlog, tag, throwable);
	}

	public void info(Throwable throwable, String category, String crashlog, String tag) {
		send(Nelo2LogLevel.INFO, category, crashlog, tag, throwable);
	}

	public void warn(Throwable throwable, String category, String crashlog, String tag) {
		send(Nelo2LogLevel.WARN, category, crashlog, tag, throwable);
	}

	public void crash(Throwable throwable, String category, String crashlog, String tag) {
		crash(throwable, category, crashlog, tag, false);
	}

	public void debug(Throwable throwable, String category, String crashlog) {
		send(Nelo2LogLevel.DEBUG, category, crashlog, null, throwable);
	}

	public void error(Throwable throwable, String category, String crashlog) {
		send(Nelo2LogLevel.ERROR, category, crashlog, null, throwable);
	}

	public void fatal(Throwable throwable, String category, String crashlog) {
		send(Nelo2LogLevel.FATAL, category, crashlog, null, throwable);
	}

	public void info(Throwable throwable, String category, String crashlog) {
		send(Nelo2LogLevel.INFO, category, crashlog, null, throwable);
	}

	public void warn(Throwable throwable, String category, String crashlog) {
		send(Nelo2LogLevel.WARN, category, crashlog, null, throwable);
	}

	public void debug(String category, String crashlog, String tag) {
		send(Nelo2LogLevel.DEBUG, category, crashlog, tag);
	}

	public void error(String category, String crashlog, String tag) {
		send(Nelo2LogLevel.ERROR, category, crashlog, tag);
	}

	public void fatal(String category, String crashlog, String tag) {
		send(Nelo2LogLevel.FATAL, category, crashlog, tag);
	}

	public void info(String category, String crashlog, String tag) {
		send(Nelo2LogLevel.INFO, category, crashlog, tag);
	}

	public void warn(String category, String crashlog, String tag) {
		send(Nelo2LogLevel.WARN, category, crashlog, tag);
	}

	public void crash(BrokenInfo throwable, String category, String crashlog, String tag, String sessionID) {
		sendCrashInteranl(Nelo2LogLevel.FATAL, category, crashlog, tag, sessionID, throwable);
	}

	public void debug(String category, String crashlog) {
		send(Nelo2LogLevel.DEBUG, category, crashlog, null);
	}

	public void error(String category, String crashlog) {
		send(Nelo2LogLevel.ERROR, category, crashlog, null);
	}

	public void fatal(String category, String crashlog) {
		send(Nelo2LogLevel.FATAL, category, crashlog, null);
	}

	public void info(String category, String crashlog) {
		send(Nelo2LogLevel.INFO, category, crashlog, null);
	}

	public void warn(String category, String crashlog) {
		send(Nelo2LogLevel.WARN, category, crashlog, null);
	}

	public void crash(Throwable throwable, String category, String crashlog) {
		sendCrashInteranl(Nelo2LogLevel.FATAL, category, crashlog, null, null, throwable, false);
	}

	public void crash(Throwable throwable, String category, String crashlog, String tag, Boolean jvmCrash) {
		sendCrashInteranl(Nelo2LogLevel.FATAL, category, crashlog, tag, null, throwable, jvmCrash);
	}

	private void send(Nelo2LogLevel level, String category, String crashlog, String tag, Throwable throwable) {
		sendInteranl(level, category, crashlog, tag, throwable);
	}

}
