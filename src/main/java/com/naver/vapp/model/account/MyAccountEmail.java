package com.naver.vapp.model.account;

import androidx.databinding.ObservableField;

import com.naver.vapp.model.EmailModel;
import com.naver.vapp.model.Password;
import com.naver.vapp.model.PersonalInfoModel;

public class MyAccountEmail {
    public final ObservableField<EmailModel> email = new ObservableField<>();
    public final ObservableField<String> passwordStatus = new ObservableField<>();

    /**
     * A null model leaves both fields null.
     */
    public MyAccountEmail(PersonalInfoModel personalInfoModel) {
        if (personalInfoModel == null) {
            email.set(null);
            passwordStatus.set(null);
        } else {
            email.set(personalInfoModel.email);
            // A missing password status is written back into the passed model as NONE, so the
            // caller's object changes too.
            if (personalInfoModel.passwordStatus == null || personalInfoModel.passwordStatus.name() == "") {
                personalInfoModel.passwordStatus = Password.NONE;
            }
            passwordStatus.set(personalInfoModel.passwordStatus.name());
        }
    }
}
