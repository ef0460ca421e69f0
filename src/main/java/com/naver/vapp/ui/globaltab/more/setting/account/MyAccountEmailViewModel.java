package com.naver.vapp.ui.globaltab.more.setting.account;

import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.EmailModel;
import com.naver.vapp.model.Password;
import com.naver.vapp.model.account.MyAccountEmail;

/**
 * Backs the email row of the account screen; every getter falls back to "not set" or hidden rather
 * than throwing when the model is partly filled.
 */
public class MyAccountEmailViewModel extends ViewModel<MyAccountEmail> {

    private String getEmailAddress() {
        String email = null;
        // Any failure while walking the model chain, such as a null email holder, is swallowed and
        // treated as no address.
        try {
            email = getModel().email.get().address;
        } catch (Exception ignore) {

        }
        // An empty address is reported as null so callers need only one "unset" check.
        if (TextUtils.isEmpty(email)) {
            return null;
        }
        return email;
    }

    private EmailModel.Status getEmailStatus() {
        EmailModel.Status status = null;
        try {
            status = getModel().email.get().status;
        } catch (Exception ignore) {

        }
        return status;
    }

    /**
     * Only the exact name "DONE" counts as set; null, unknown strings or a failed read all yield
     * NONE.
     */
    private Password getPasswordState() {
        try {
            String password = getModel().passwordStatus.get();
            if (Password.DONE.name().equals(password)) {
                return Password.DONE;
            }
        } catch (Exception ignore) {
        }

        return Password.NONE;
    }

    public String getEmailDisplayText() {
        if (getEmailAddress() == null) {
            return getString(R.string.not_set);
        }
        return getEmailAddress();
    }

    /**
     * Shown only for an address that exists but is not yet verified; hidden both when unset and
     * when verified.
     */
    public int getEmailVisibility() {
        if (getEmailAddress() != null) {
            if (!isEmailVerified()) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    public String getPasswordDisplayText() {
        // Password reads as not set whenever there is no email, whatever the stored password
        // state.
        if (getEmailAddress() == null || !isPasswordSet()) {
            return getString(R.string.not_set);
        }

        return getString(R.string.set);
    }

    public boolean isEmailVerified() {
        return getEmailAddress() != null && getEmailStatus() != null
                && getEmailStatus().equals(EmailModel.Status.DONE);
    }

    public boolean isPasswordSet() {
        return getPasswordState() == Password.DONE;
    }
}
