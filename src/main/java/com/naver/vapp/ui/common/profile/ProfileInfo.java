package com.naver.vapp.ui.common.profile;

import android.text.TextUtils;

import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.model.v.common.UserInfoModel;

import tv.vlive.model.AuthenticationForPurchase;
import tv.vlive.model.RequiredAuthType;

/**
 * Read-only view of the essential profile details of a loaded user; a missing personal part reads
 * as no email and no birthday.
 */
public class ProfileInfo {
    private final PersonalInfoModel personal;

    public ProfileInfo(UserInfoModel user) {
        personal = user.getPersonal();
    }

    private EmailModel getEmail() {
        return personal != null ? personal.email : null;
    }

    public String getEmailAddress() {
        return getEmail() != null ? getEmail().address : null;
    }

    public EmailModel.Status getEmailStatus() {
        return getEmail() != null ? getEmail().status : null;
    }

    public String getBirthday() {
        return personal != null ? personal.birthday : null;
    }

    // Verification is asked for when the server requires the user's own authentication.
    public boolean needsBirthdayVerification() {
        return personal != null && personal.requiredAuthType == RequiredAuthType.SELF_AUTH;
    }

    public boolean isBirthdayVerified() {
        return personal != null && personal.authenticatedType != null
            && personal.authenticatedType != AuthenticationForPurchase.NONE;
    }

    // A verified email is essential for everyone; local (Korean) users also need a birthday.
    public boolean hasEssentialInfo() {
        if (getEmailStatus() != EmailModel.Status.DONE) {
            return false;
        }
        return !ModelManager.INSTANCE.getInitModel().isKorea() || !TextUtils.isEmpty(getBirthday());
    }
}
