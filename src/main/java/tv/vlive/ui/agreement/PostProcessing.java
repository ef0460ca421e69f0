package tv.vlive.ui.agreement;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Step run after an agreement, reporting back through an observable; finish releases it.
 */
public interface PostProcessing {

    /**
     * Result codes: failed, pending and done, as -1, 0 and 1.
     */
    int RESULT_FAILED  = -1;
    int RESULT_PENDING =  0;
    int RESULT_DONE    =  1;

    Observable<Boolean> execute(Context context);

    void finish();

}
