package tv.vlive.feature.successivejob;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Carries the activity to close; the constructor requires it to be non-null.
 */
public class CloseEvent {

    private Activity activity;

    public CloseEvent(@NonNull Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
