package com.naver.logrider.android.core;

import androidx.annotation.RestrictTo;

/**
 * JobFactory, used to instantiate Runnable Job
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class JobFactory {

    /**
     * Each job wraps one unit of work for an executor; the event is only stored, not checked here.
     */
    public Runnable createStoreFileJob(Event event) {
        return new StoreLogFileJob(event);
    }

    public Runnable createSendFileJob() {
        return new SendLogFileJob();
    }

    public Runnable createSendStringJob(Event event) {
        return new SendLogStringJob(event);
    }
}
