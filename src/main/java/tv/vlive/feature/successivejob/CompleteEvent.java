package tv.vlive.feature.successivejob;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * SuccessiveJob 도중 성공해서 다음 작업으로 우회해야할 때 성공된 Activity 와 함께 발송되는 이벤트
 */

public class CompleteEvent {

    private Activity activity;

    /**
     * The Activity is held so SuccessiveJobActivity can finish it after the next Job succeeds.
     */
    public CompleteEvent(@NonNull Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
