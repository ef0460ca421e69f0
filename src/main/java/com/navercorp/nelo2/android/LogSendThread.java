package com.navercorp.nelo2.android;

import android.os.SystemClock;
import android.util.Log;

import com.navercorp.nelo2.android.util.LogUtil;

@SuppressWarnings({ "unused", "rawtypes" })
public class LogSendThread extends Thread {
	private static final String TAG = "[NELO2]";
	private LogQueue logQueue = null;
	private boolean debug = false;

	public LogSendThread(LogQueue queue) {
		logQueue = queue;
	}

	public LogQueue getLogQueue() {
		return logQueue;
	}

	@Override
	public void run() {
		while (true) {
			try {
				NeloEvent log = null;
				// When the queue is empty the loop sleeps 1 s instead of blocking in get.
				if (logQueue.size() > 0) {
					log = logQueue.get();
				} else {
					SystemClock.sleep(1000L);
				}
				if (log != null) {
					try {
						LogUtil.printDebugLog(debug,TAG, "[" + LogSendThread.class.getSimpleName() + "] run : send nelo log");
						// The transport is looked up per event by instance name. Events without a
						// transport are dropped.
						com.navercorp.nelo2.android.Transport transport = NeloLog.getTransport(log.getInstanceName());
						if (transport != null) {
							transport.sendNeloEvent(log);
						}
					} catch (Exception e) {
						Log.e(TAG, "[" + LogSendThread.class.getSimpleName() + "] transport.sendThriftEvent(log) error occur : " + e);
					}
				} 
			} catch (Exception e) {
				Log.e(TAG, "[" + LogSendThread.class.getSimpleName() + "] run() error occur : " + e);
			}
		}
	}

	public void setDebug(boolean bDebug){
		debug = bDebug;
	}

	public void setLogQueue(LogQueue logQueue) {
		this.logQueue = logQueue;
	}

}
