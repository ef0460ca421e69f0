package tv.vlive.ui.live;

import android.content.Intent;

/**
 * Holds the arguments of one activity result for passing to observers.
 */
public class LiveActivityResult {

    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public LiveActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

}
