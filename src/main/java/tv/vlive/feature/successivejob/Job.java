package tv.vlive.feature.successivejob;

import android.content.Context;

import java.io.Serializable;

import io.reactivex.Observable;

/**
 * One step run by SuccessiveJobActivity. Jobs travel in the starter's Intent, so they are
 * Serializable.
 */
public interface Job extends Serializable {

    boolean isRequired();

    /**
     * Opens the screen that does the job.
     */
    void start(Context context);

    Observable<Boolean> checkResult(Context context);

    /**
     * Starts the job and emits its result.
     */
    default Observable<Boolean> execute(Context context) {
        start(context);
        return checkResult(context);
    }

    /**
     * Called by SuccessiveJobActivity after execute emits; nothing to do by default.
     */
    default void onSuccess(Context context) {
    }
}
