package tv.vlive.ui.model;

import androidx.databinding.ObservableField;

import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;

import tv.vlive.ui.home.account.Password;

/**
 * Exposes email and password status as observable fields for data binding.
 */
public class MyAccountEmail {
    public final ObservableField<EmailModel> email = new ObservableField<>();
    public final ObservableField<String> passwordStatus = new ObservableField<>();

    public MyAccountEmail(PersonalInfoModel personalInfo) {
        // A null personalInfo leaves both fields null.
        if (null == personalInfo) {
            email.set(null);
            passwordStatus.set(null);
        } else {
            email.set(personalInfo.email);

            // A missing status is written back into personalInfo as Password.NONE, which changes
            // the caller's object.
            if (null == personalInfo.passwordStatus || personalInfo.passwordStatus.name() == "") {
                personalInfo.passwordStatus = Password.NONE;
            }
            passwordStatus.set(personalInfo.passwordStatus.name());
        }
    }
}
