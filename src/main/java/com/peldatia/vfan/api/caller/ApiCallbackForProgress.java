package com.peldatia.vfan.api.caller;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.CallSuper;

import com.peldatia.vfan.helper.ProgressDialogHelper;

/**
 * Progress-dialog variant: shows the shared dialog before the call and dismisses it afterwards.
 */
public abstract class ApiCallbackForProgress<T> extends ApiCallbackForUiThread<T> {
    private Context context;

    public ApiCallbackForProgress(Context context) {
        super();
        this.context = context;
    }

    @CallSuper
    @Override
    public void onPostExecute(boolean hasData) {
        super.onPostExecute(hasData);

        // Dismisses whatever dialog isShowing reports, even one another caller opened.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
    }

    @CallSuper
    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Only an Activity can host the dialog; other contexts run the call with no progress
        // shown.
        if (context != null && context instanceof Activity) {
            ProgressDialogHelper.show((Activity)context);
        }
    }
}
