package com.nhn.android.system;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.nhn.android.log.Logger;

import java.util.Locale;

/**
 * Polls mobile receive bytes once per interval and keeps the last three per-interval deltas; a
 * warning toast is shown when their average reaches the threshold.
 */
public class DataTrafficMonitor {
	public static final String TAG = "TRAFFIC";

	public static final long mTrafficThreshold = 1024 * 1024;
	public static long[] mRxWatermark = { 0, 0, 0 };
	public static long mRxBytesAtTS;
	public static int mWatermarkIndex = 0;
	public static final int mPollingInterval = 1000 * 60 * 1;

	public static Context mAppContext = null;
	public static long mTimeStamp = 0;
	public Handler mHandler = null;
	public Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// A null handler means stop ran, so the loop ends here instead of rescheduling.
			if (mHandler != null) {
				DataTrafficMonitor.showTraffic();
				post();
			}
		}
	};

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.FROYO)
	public DataTrafficMonitor() {
		mRxBytesAtTS = TrafficStats.getMobileRxBytes();
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.FROYO)
	public static void showTraffic() {
		long rxBytes = TrafficStats.getMobileRxBytes();
		mTimeStamp = System.currentTimeMillis();

		// On UNSUPPORTED the baseline and ring stay untouched, but the timestamp above is still
		// refreshed, which keeps resume from reposting.
		if (rxBytes == TrafficStats.UNSUPPORTED) {
			return;
		}

		long diff = (rxBytes - mRxBytesAtTS);
		// Deltas above the threshold are stored as threshold + 10, so one burst adds at most about
		// a third of the threshold to the average of three slots.
		mRxWatermark[mWatermarkIndex] = (diff > mTrafficThreshold) ? (mTrafficThreshold + 10)
				: diff;
		// Ring index over the three slots: 0, 1, 2, then back to 0.
		mWatermarkIndex = (mWatermarkIndex + 1) % mRxWatermark.length;
		mRxBytesAtTS = rxBytes;

		long sum = 0, avg = 0;
		for (final long width : mRxWatermark) {
			sum += width;
		}
		// Example: slots of 1048586, 1048586 and 1048586 average to 1048586, which warns; two such
		// slots and one 0 average to 699057, which does not.
		avg = sum / mRxWatermark.length;
		Logger.d(TAG,
				String.format (Locale.US, "Rx-%d avg-%d diff-%d", rxBytes, avg,
						diff));
		if ((avg >= mTrafficThreshold) && (mAppContext != null)) {
			Toast.makeText (mAppContext,
					"\uacbd\uace0: \uacfc\ub3c4\ud55c \ubb34\uc120 \ub370\uc774\ud130(3G/LTE)\ub97c \uc0ac\uc6a9\ud558\uace0 \uacc4\uc2ed\ub2c8\ub2e4. "
							+ "\ubb34\ud55c \uc694\uae08\uc81c\uac00 \uc544\ub2c8\uba74 \uacfc\ub3c4\ud55c \uc694\uae08\uc774 \ub098\uc62c \uc218 \uc788\uc73c\ubbc0\ub85c "
							+ "\ub879\uc778 \ubd80\ud0c1\ub4dc\ub9bd\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show ();
		}
	}

	public void init (Context context) {
		// Stored in a static field shared by every instance; showTraffic warns only after this is
		// set.
		mAppContext = context;
	}

	public void post() {
		if (mHandler != null) {
			mHandler.postDelayed(mRunnable, mPollingInterval);
		}
	}

	public void pause() {
	}

	public void resume() {
		long diff = System.currentTimeMillis() - mTimeStamp;
		// Reposts only when no poll has run for two intervals (120000 ms); a recent timestamp is
		// taken to mean the loop is still live.
		if (diff >= mPollingInterval * 2) {
			if (mHandler != null) {
				mHandler.removeCallbacks(mRunnable);
			}
			post();
		}
	}

	public void start() {
		// The Handler binds to the calling thread's Looper, so start must run on a thread that has
		// one.
		mHandler = new Handler();
		mTimeStamp = System.currentTimeMillis();
		post();
	}

	public void stop() {
		if (mHandler != null) {
			mHandler.removeCallbacks(mRunnable);
			mHandler = null;
		}
	}
}
