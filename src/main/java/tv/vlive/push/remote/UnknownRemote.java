package tv.vlive.push.remote;

import android.content.Context;

import androidx.work.Data;

import tv.vlive.push.Remote;

/**
 * A do-nothing provider with type 0, used when no push backend applies.
 */
public class UnknownRemote implements Remote {

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public void setup(Context context) {

	}

	@Override
	public void enqueueWorker(Data inputData) {

	}

	@Override
	public void register() {

	}

	@Override
	public void logPushType() {

	}

	@Override
	public void unregister() {

	}

}
