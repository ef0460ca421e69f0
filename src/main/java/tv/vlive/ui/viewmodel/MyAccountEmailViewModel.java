package tv.vlive.ui.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.EmailModel;

import tv.vlive.ui.home.account.Password;
import tv.vlive.ui.model.MyAccountEmail;

/**
 * Account email row. Each getter swallows exceptions from the model, so missing data reads as not
 * registered.
 */
public class MyAccountEmailViewModel extends ViewModel<MyAccountEmail> {

    public MyAccountEmailViewModel() {
    }

    private String getEmailAddress() {
        String emailAddress = null;
        try {
            emailAddress = model.email.get().address;
        } catch (Exception e) {
            // nothing
        }

        if (TextUtils.isEmpty(emailAddress))
            return null;
        return emailAddress;
    }

    private EmailModel.Status getEmailStatus() {
        EmailModel.Status emailStatus = null;
        try {
            emailStatus = model.email.get().status;
        } catch (Exception e) {
            // nothing
        }

        return emailStatus;
    }

    private Password getPasswordState() {
        try {
            String status = model.passwordStatus.get();
            // Any status other than DONE, including null or a failed read, maps to NONE.
            if (Password.DONE.name().equals(status))
                return Password.DONE;
        } catch (Exception e) {
            // do nothing
        }
        return Password.NONE;
    }

    public String getEmailText() {
        return getEmailAddress() == null ? getString(R.string.account_notregistered) : getEmailAddress();
    }

    public int getEmailVisibility() {
        // The row shows only for a registered email that is not yet verified.
        return getEmailAddress() == null || isEmailVerified() ? View.GONE : View.VISIBLE;
    }

    public String getPasswordText() {
        // A password only counts as registered when an email address exists as well.
        return getEmailAddress() == null || !isPasswordSet() ? getString(R.string.account_notregistered) : getString(R.string.account_registered);
    }

    public boolean isPasswordSet() {
        return getPasswordState() == Password.DONE;
    }

    public boolean isEmailVerified() {
        return getEmailAddress() != null
                && getEmailStatus() != null && getEmailStatus().equals(EmailModel.Status.DONE);
    }

}
