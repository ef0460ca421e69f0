package tv.vlive.ui.home.observer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.ui.common.BaseActivity;

import tv.vlive.ui.home.navigation.Screen;

public class EmailRegisterObserver extends HomeObserver {

    /**
     * Static, so the guard is shared across every activity and observer instance; once set it is
     * never reset here, so the popup shows at most once per process.
     */
    private static Dialog dialog;

    public EmailRegisterObserver(@NonNull BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onResumed(@NonNull BaseActivity activity) {
        if (LoginManager.isEmailAuthPopupTarget()) {
            showVerifyPopup(activity);
        }
    }

    /**
     * Prompts for email registration; the positive button opens the email screen, and skip only
     * dismisses.
     */
    private static void showVerifyPopup(@NonNull Activity activity) {
        if (dialog != null) {
            return;
        }
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Screen.EssentialEmail.openModalPlain(activity);
            }
        };
        // A stored, non-empty but unverified email gets the extra sub-message; otherwise only the
        // main explanation shows.
        if (!LoginManager.isEmailVerified() && LoginManager.getEmail() != null && !LoginManager.getEmail().equals("")) {
            dialog = new VDialogBuilder(activity)
                    .setTitle(R.string.secondary_verify_popup_title)
                    .setMessage(R.string.secondary_verify_explain_1)
                    .setSubMessage(R.string.secondary_verify_explain_2)
                    .setPositiveButton2(R.string.edit_email, listener)
                    .setNegativeButton(R.string.skip, listener)
                    .create();
        } else {
            dialog = new VDialogBuilder(activity)
                    .setTitle(R.string.secondary_verify_popup_title)
                    .setMessage(R.string.secondary_verify_explain_1)
                    .setPositiveButton2(R.string.edit_email, listener)
                    .setNegativeButton(R.string.skip, listener)
                    .create();
        }
        // A no-op listener, so dismissal leaves the static guard set.
        dialog.setOnDismissListener(dialog1 -> {});
        dialog.show();
    }
}
