package com.nhncorp.nstatlog.ace;

import android.app.Activity;

import com.nhncorp.nstatlog.util.ActivityUtils;

public class TimeSaveTask implements Runnable {
    private Activity activity;
    private AceClient client;

    public TimeSaveTask(Activity activity, AceClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void run() {
        // An unresolved top package also counts as "not on top", so the time is saved whenever
        // this app cannot be confirmed as the foreground package.
        if (ActivityUtils.isPackageOfTopActivity(this.activity) == false) {
            client.saveLastEventTime();
        }
    }
}
