package tv.vlive.push;

import android.content.Context;

import androidx.work.Data;

/**
 * A push provider backend; the value from getType tells providers apart in
 * PushManager.onRegistered.
 */
public interface Remote {

	int getType();

	void setup(Context context);

	void enqueueWorker(Data data);

	void register();

	void logPushType();

	void unregister();

}
