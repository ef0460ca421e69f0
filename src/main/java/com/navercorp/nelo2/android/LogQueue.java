package com.navercorp.nelo2.android;

import android.util.Log;

import com.navercorp.nelo2.android.util.LogUtil;

import java.util.LinkedList;

@SuppressWarnings("unused")
public class LogQueue {
	private static final String TAG = "[NELO2-LGOCAT] LogQue";
	private LinkedList<NeloEvent> queue = null;
	/**
	 * The queue holds at most 2000 events. Beyond that the oldest is dropped.
	 */
	private static int MAX_QUEUE_SIZE = 2000;
	private boolean debug = false;

	public LogQueue() {
		queue = new LinkedList<NeloEvent>();
	}

	public synchronized NeloEvent get() {
		NeloEvent result = queue.poll();
		while (result == null) {
			try {
				// An interrupt is logged and waiting resumes, so get only returns with a non-null
				// event.
				wait();
				result = queue.poll();
			} catch (InterruptedException e) {
				Log.e(TAG, "[" + LogQueue.class.getSimpleName() + "] get InterruptedException occured : " + e);
			}
		}

		LogUtil.printDebugLog(debug,TAG, "[" + LogQueue.class.getSimpleName() + "] get  called");
		return result;
	}

	public synchronized boolean put(NeloEvent event) {
		int currentSize = queue.size();

		LogUtil.printDebugLog(debug,TAG, "[" + LogQueue.class.getSimpleName() + "] put : current / max > " + currentSize + " / " + MAX_QUEUE_SIZE);
		// QUEUE의 최대 사이즈보다 큰 경우에는 가장 오래된 로그를 삭제하고 현재 로그를 쌓는다.
		if (currentSize >= MAX_QUEUE_SIZE) {
			// The oldest is dropped before the null check, so a null put on a full queue still
			// discards one event.
			queue.poll();
		}

		if (event == null) {
			return false;
		}

		queue.offer(event);
		// This wakes any getter blocked in get.
		notifyAll();
		return true;
	}

	public void setDebug(boolean bDebug){
		debug = bDebug;
	}

	public synchronized int size() {
		if (queue == null) {
			return -1;
		}
		return queue.size();
	}
}
