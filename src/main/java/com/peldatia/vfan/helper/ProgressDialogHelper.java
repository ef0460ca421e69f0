package com.peldatia.vfan.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.peldatia.vfan.util.Logger;
import com.naver.vapp.R;

import java.lang.ref.WeakReference;

public class ProgressDialogHelper {
    private static final Logger logger = Logger.getLogger("ProgressDialogHelper");
    /**
     * Weak reference so the static field never keeps the dialog or its activity alive.
     */
    private static WeakReference<Dialog> dialogRef;
    /**
     * Guards against a second dialog while one is up; it is reset in dismiss even if the dialog is
     * already gone.
     */
    private static boolean dialogOpen = false;

    //=====================================================================
    //    Public
    //=====================================================================

    public static void show(Activity activity) {
        showDialog(activity, true);
    }

    public static boolean isShowing() {
        boolean showed = false;
        try {
            if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
                showed = true;
            }
        } catch (Exception e) {
            logger.logThrowable(e);
        }
        return showed;
    }

    public static void showDialog(final Activity activity, boolean cancelable) {
        // Nothing is shown for a null activity, a windowless activity, or while one dialog is
        // already open.
        if (activity == null || activity.getWindow() == null || dialogOpen) {
            return;
        }
        try {
            View contentView = activity.getLayoutInflater().inflate(R.layout.vfan_dialog_progress, null);
            Dialog dialog = new Dialog(activity);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.vfan_transparent_background);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelable);
            dialog.show();
            dialogRef = new WeakReference<>(dialog);
            dialogOpen = true;
        } catch (Exception e) {
            // A failed show must not leave the guard set, or no dialog could ever open again.
            dialogOpen = false;
            logger.logThrowable(e);
        }
    }

    public static void dismiss() {
        // Cleared first so a later show works even when the reference was collected or dismiss
        // throws.
        dialogOpen = false;
        try {
            if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
                dialogRef.get().dismiss();
                dialogRef = null;
            }
        } catch (Exception e) {
            logger.logThrowable(e);
        }
    }
}
