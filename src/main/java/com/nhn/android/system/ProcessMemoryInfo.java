package com.nhn.android.system;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;
import android.widget.Toast;

import com.nhn.android.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ProcessMemoryInfo {

	public Timer mTimer = null;
	public Context mContext = null;

	public String mPackageName = "com.nhn.android.search";
	public int mPid = 0;

	/**
	 * Returns the pid of the first running process whose name matches exactly, or 0 if there is
	 * none.
	 */
	public static int getPid (Context context, String processName) {
		ActivityManager am = (ActivityManager) context.getSystemService (Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses ();
		for (RunningAppProcessInfo process : processes) {
			if (process.processName.equals (processName)) {
				Logger.v ("TEST", "processName : " + process.processName + ", pid : " + process.pid);
				return process.pid;
			}
		}
		return 0;
	}

	/**
	 * 프로세스명으로 메모리 정보 획득
	 */
	public static void printPackageMemoryInfo (Context context, String packageName, boolean showToast) {

		if (TextUtils.isEmpty (packageName)) {
			return;
		}

		// 해당 패키지에서 사용되는 Process ID get
		List<Integer> pidArray = new ArrayList<Integer> ();
		int pid = -1;

		ActivityManager am = (ActivityManager) context.getSystemService (Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses ();
		for (RunningAppProcessInfo process : processes) {
			// Stops at the first matching process, so the pid list holds at most one entry.
			if (!TextUtils.isEmpty (process.processName) && process.processName.equals (packageName)) {
				String processName = process.processName;
				pid = process.pid;
				Logger.v ("ProcessMemoryInfo", "processName : " + processName + ", pid : " + pid);
				pidArray.add (pid);
				break;
			}
		}

		// PID를 이용하여 메모리 정보 획득
		if (pidArray.size () > 0) {

			int[] pids = new int[pidArray.size ()];
			for (int i = 0; i < pidArray.size (); i++) {
				pids[i] = pidArray.get (i);
			}
			Debug.MemoryInfo[] memoryInfoArray = am.getProcessMemoryInfo (pids);

			String toastMessage = "";
			if (memoryInfoArray != null) {
				for (int i = 0; i < memoryInfoArray.length; i++) {

					// Memory sizes are reported in KB, so dividing by 1024.0 gives MB with two
					// decimals; 20480 KB shows as 20.00MB.
					toastMessage += String.format (Locale.US, "PackageName = %s\n" + "Memory: Pss=%.2fMB, "
							+ "Private=%.2fMB, Shared=%.2fMB", packageName,
							memoryInfoArray[i].getTotalPss () / 1024.0,
							memoryInfoArray[i].getTotalPrivateDirty () / 1024.0,
							memoryInfoArray[i].getTotalSharedDirty () / 1024.0);
				}
				Logger.i ("ProcessMemoryInfo", toastMessage);
				if (showToast) {
					Toast.makeText (context, toastMessage, Toast.LENGTH_LONG).show ();
				}

			}

		}

	}

	/**
	 * mPid stays 0 until startMonitor resolves it, and a 0 pid asks about no real process.
	 */
	public Debug.MemoryInfo[] getMemoryInfo (Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService (Context.ACTIVITY_SERVICE);
		int[] myMempid = new int[] { mPid };
		return manager.getProcessMemoryInfo (myMempid);
	}

	public void printMemoryInfo (Context context) {

		Debug.MemoryInfo[] memoryInfo = getMemoryInfo (context);
		if (memoryInfo != null) {
			Logger.d ("ProcessMemoryInfo", "---------------------MEMORY------------------------");
			// Only the first entry is logged; the array is assumed non-empty.
			Logger.i ("ProcessMemoryInfo", String.format (Locale.US, "Private : %d KB", memoryInfo[0].getTotalPrivateDirty ()));
			Logger.i ("ProcessMemoryInfo", String.format (Locale.US, "PSS : %d KB", memoryInfo[0].getTotalPss ()));
			Logger.i ("ProcessMemoryInfo", String.format (Locale.US, "Shared : %d KB", memoryInfo[0].getTotalSharedDirty ()));
		}
	}

	public void setPackageName (String packageName) {
		mPackageName = packageName;
	}

	/**
	 * The pid is looked up once, so a restarted process is not followed. The first run fires at
	 * once, then every interval milliseconds.
	 */
	public void startMonitor (Context context, int interval) {
		mPid = getPid (context, mPackageName);
		mContext = context;
		if (mTimer != null) {
			mTimer.cancel ();
		}
		mTimer = new Timer ();
		mTimer.scheduleAtFixedRate (new TimerTask () {

			@Override
			public void run () {
				// Runs on the Timer's own thread, not the main thread.
				printMemoryInfo (mContext);
			}
		}, 0, interval);
	}

	/**
	 * A cancelled Timer cannot be reused; startMonitor makes a new one with a new TimerTask.
	 */
	public void stopMonitor () {
		if (mTimer != null) {
			mTimer.cancel ();
			mTimer = null;
			mContext = null;
		}
	}
}
