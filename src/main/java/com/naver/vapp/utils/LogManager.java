package com.naver.vapp.utils;

import android.app.Application;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.annotation.NonNull;

import com.naver.vapp.VAppPolicy;
import com.navercorp.nelo2.android.NeloLog;
import com.navercorp.nelo2.android.NeloSessionMode;
import com.navercorp.nelo2.android.HTTPSFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.naver.vapp.shared.V;

/**
 * Static logging facade that writes to logcat in debug builds and optionally to a daily log file
 * and the NELO collector.
 */
public class LogManager {
	public static final boolean FILE_LOG_ENABLED = false;
	private static final String LOG_DIRECTORY = Environment.getExternalStorageDirectory() + "/VApp_LOG";
	private static final Object WRITE_LOCK = new Object();
	public static final boolean DEBUG_ENABLED = VAppPolicy.IS_DEBUG;

	private static final int MAX_LOG_LINES = 1000;
	/**
	 * Roll-over threshold in bytes; 1024 * 1024 * 1024 is 1 GiB per file before a new numbered
	 * file is started.
	 */
	private static final int MAX_LOG_FILE_SIZE = 1024 * 1024 * 1024;

	/**
	 * SimpleDateFormat is not thread-safe, and this instance is shared by every caller of
	 * formatMessage.
	 */
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
	private static File currentLogFile = null;

	public enum LogType {
		DECODER_FAIL, INFO, DEBUG, WARNING, ERROR, FATAL
	}

	public static void setUserId(String userId) {
		NeloLog.setUserID(userId);
	}

	public static void error(String tag, String msg) {
		error(tag, msg, null);
	}
	
	public static void fatal(String tag, String msg){
		fatal(tag, msg, null);
	}

	public static void info(String tag, String msg) {
		info(tag, msg, null);
	}

	public static void verbose(String tag, String msg) {
		verbose(tag, msg, null);
	}

	public static void warning(String tag, String msg) {
		warning(tag, msg, null);
	}
	
	public static void debug(String tag, String msg){
		debug(tag, msg, null);
	}

	/**
	 * Logcat output only happens when VAppPolicy.IS_DEBUG is set, but the file and server dispatch
	 * run regardless of it.
	 */
	public static void error(String tag, String msg, Throwable throwable) {
		if (VAppPolicy.IS_DEBUG) {
			if (throwable == null) {
				Log.e(tag, msg);
			} else {
				Log.e(tag, msg, throwable);
			}
		}
		dispatch(LogType.ERROR, tag, msg, throwable, V.Config.isFileLogEnabled(), true);

	}

	public static void fatal(String tag, String msg, Throwable throwable) {
		if (VAppPolicy.IS_DEBUG) {
			if (throwable == null) {
				Log.e(tag, msg);
			} else {
				Log.e(tag, msg, throwable);
			}
		}
		dispatch(LogType.FATAL, tag, msg, throwable, V.Config.isFileLogEnabled(), true);

	}

	public static void info(String tag, String msg, Throwable throwable) {
		if (VAppPolicy.IS_DEBUG) {
			if (throwable == null) {
				Log.i(tag, msg);
			} else {
				Log.i(tag, msg, throwable);
			}
		}
		// Info, verbose, warning and debug go to the file only; error, fatal and log also go to
		// the server.
		dispatch(LogType.INFO, tag, msg, throwable, V.Config.isFileLogEnabled(), false);
	}

	public static void verbose(String tag, String msg, Throwable throwable) {
		if (VAppPolicy.IS_DEBUG) {
			if (throwable == null) {
				Log.v(tag, msg);
			} else {
				Log.v(tag, msg, throwable);
			}
		}
		// Verbose lines are recorded under the DEBUG type, so file logs do not tell them apart
		// from debug calls.
		dispatch(LogType.DEBUG, tag, msg, throwable, V.Config.isFileLogEnabled(), false);
	}

	public static void warning(String tag, String msg, Throwable throwable) {
		if (VAppPolicy.IS_DEBUG) {
			if (throwable == null) {
				Log.w(tag, msg);
			} else {
				Log.w(tag, msg, throwable);
			}
		}
		dispatch(LogType.WARNING, tag, msg, throwable, V.Config.isFileLogEnabled(), false);
	}
	public static void debug(String tag, String msg, Throwable throwable) {
		if (VAppPolicy.IS_DEBUG) {
			if (throwable == null) {
				Log.d(tag, msg);
			} else {
				Log.d(tag, msg, throwable);
			}
		}
		dispatch(LogType.DEBUG, tag, msg, throwable, V.Config.isFileLogEnabled(), false);

	}
	public static void log(LogType type, String tag, String msg, Throwable throwable){
        dispatch(type, tag, msg, throwable, V.Config.isFileLogEnabled(), true);

	}

	private static void sendToNelo(LogType type, String tag, String msg, Throwable throwable) {

		// A null or empty message is never sent to the server, even when a throwable is attached.
		if (TextUtils.isEmpty(msg))
			return;

		switch (type) {
		case ERROR:
			NeloLog.error(throwable, tag, msg);
			break;
		case FATAL:
			NeloLog.fatal(throwable, tag, msg);
			break;
		case WARNING:
			NeloLog.warn(throwable, tag, msg);
			break;
		// DECODER_FAIL, INFO and DEBUG all map to the info level on the server.
		default:
			NeloLog.info(throwable, tag, msg);
			break;
		}

	}

	public static int getUptimeMillis() {
		// The cast keeps only the low 32 bits, so the result wraps negative after about 24.8 days
		// of uptime.
		return (int) SystemClock.uptimeMillis();
	}
	public static void log(LogType type, String tag, String msg) {
		log(type, tag, msg, null);
		
	}
	private static void writeToFile(String content) {
		if (TextUtils.isEmpty(content))
			return;

		// A new file is chosen when none is open yet or the current one has reached the size
		// limit; the date folder is rechecked only then.
		if (currentLogFile == null || currentLogFile.length() >= MAX_LOG_FILE_SIZE) {
			File dir = new File(LOG_DIRECTORY + "/" + getTodayDateString());
			dir.mkdirs();
			int logFileCount = 1;

			// Count existing files
			if (dir.list() != null) {
				// The next file number is one more than the entry count, e.g. a folder holding
				// 1.txt and 2.txt yields 3.txt.
				logFileCount += dir.list().length;
			}

			currentLogFile = new File(LOG_DIRECTORY + "/" + getTodayDateString() + "/" + logFileCount + ".txt");
		}

		try {
			// The lock serialises appends, but the file selection above runs outside it.
			synchronized (WRITE_LOCK) {

				// Each call opens, appends one line and closes the file, so nothing is buffered
				// between calls.
				BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(currentLogFile, true));
				bufferedWriter.write(content);
				bufferedWriter.newLine();

				bufferedWriter.flush();
				bufferedWriter.close();

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private static void dispatch(LogType type, @NonNull String tag, String msg, Throwable throwable, boolean toFile, boolean toServer) {
        if (toFile) {
            String logData = formatMessage(type, tag, msg, throwable);
            writeToFile(logData);
        }
        if (toServer) {
            sendToNelo(type, tag, msg, throwable);
        }
    }

	private static String formatMessage(LogType type, String tag, String msg, Throwable throwable) {
		// Produces lines like "[12:03:04.567][ERROR][Tag]message", with the stack trace on
		// following lines.
		String message = String.format("[%s][%s][%s]%s", timeFormat.format(System.currentTimeMillis()), type.name(), tag, msg);
		if (throwable != null) {
			message += "\n" + stackTraceToString(throwable);
		}
		return message;
	}

	/** The network type tag, e.g. "[WIFI]", put before request log lines. */
	public static String getLogPrefix() {
		return getNetworkTypeName();
	}

	public static String getNetworkTypeName() {
		if (NetworkUtil.isWifiConnected()) {
			return "[WIFI]";
		} else if (NetworkUtil.isCellularConnected()) {
			return "[CELLULAR]";
		} else if (NetworkUtil.isNetworkAvailable()) {
			return "[UNAVAILABLE]";
		} else {
			return "[UNDEFINED]";
		}
	}

	private static String stackTraceToString(Throwable tr) {
		StringBuilder builder = new StringBuilder();
		builder.append(tr.toString()).append('\n');
		for (StackTraceElement elem : tr.getStackTrace()) {
			builder.append(elem).append('\n');
		}
		return builder.toString();
	}

	public static String getLogFilePath() {

		// Returns null until the first file write has picked a file.
		if (currentLogFile != null) {
			return currentLogFile.getAbsolutePath();
		} else
			return null;
	}

	private static String getTodayDateString() {
		return DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
	}
    public static void initNelo(Application application, String appName,  String version) {
        // Configures the session log mode before init so the setting applies to that session.
        NeloLog.setSendInitLog(NeloSessionMode.SEND_SESSION_WITHOUT_SAVE);
        NeloLog.init(application, "log-collector.example", new HTTPSFactory(), "YOUR_NELO_PROJECT", appName, version);
        NeloLog.setNeloEnable(true);
    }
}
