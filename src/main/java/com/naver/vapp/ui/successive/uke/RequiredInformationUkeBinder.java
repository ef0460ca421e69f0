package com.naver.vapp.ui.successive.uke;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.Gender;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.util.PatternUtils;
import com.naver.vapp.ui.successive.requiredinfo.ProfileArguments;
import com.naver.vapp.ui.successive.uke.model.RequiredInformationItem;
import com.naver.vapp.ui.successive.uke.model.RequiredInformationType;

public class RequiredInformationUkeBinder extends ViewModel<RequiredInformationItem> {
    /**
     * A type counts as filled only when the login data holds a usable value; a null personal info
     * means unfilled.
     */
    private boolean hasValue(RequiredInformationType type) {
        switch (type) {
            case NAME:
                if (LoginManager.getPersonalInfo() != null) {
                    String text = LoginManager.getPersonalInfo().name;
                    // A name present but failing isValidName still counts as missing.
                    return PatternUtils.INSTANCE.isValidName(text);
                } else {
                    return false;
                }
            case NICKNAME:
                return !TextUtils.isEmpty(LoginManager.getNickname());
            case BIRTHDAY:
                return LoginManager.getPersonalInfo() != null && !TextUtils.isEmpty(LoginManager.getPersonalInfo().birthday);
            case GENDER:
                return LoginManager.getPersonalInfo() != null && LoginManager.getPersonalInfo().gender != null;
            case EMAIL:
                return !TextUtils.isEmpty(LoginManager.getEmailAddress());
        }
        // Reached only by enum values not handled above.
        return false;
    }

    /**
     * Region check used to make BIRTHDAY mandatory.
     */
    private boolean isKorea() {
        return ModelManager.INSTANCE.getInitModel().isKorea();
    }

    @DrawableRes
    public int getIconRes() {
        // Icon switches between the type's on and off drawables by hasValue.
        return hasValue(model.type) ? model.type.imageOn : model.type.imageOff;
    }

    @ColorInt
    public int getTextColor() {
        // Filled rows use opaque black; empty rows use the same black at 0x66 alpha, about 40%
        // opacity.
        return Color.parseColor(hasValue(model.type) ? "#000000" : "#66000000");
    }

    /**
     * Returns the stored value as the row title, falling back to the type's default title string
     * when it is missing or invalid.
     */
    public String getTitle(RequiredInformationType type) {
        switch (type) {
            case NAME:
                if (LoginManager.getPersonalInfo() != null) {
                    String text = LoginManager.getPersonalInfo().name;
                    if (PatternUtils.INSTANCE.isValidName(text)) {
                        return text;
                    }
                }
                // Falls through to the default title when no valid name exists.
                break;
            case NICKNAME:
                String text = LoginManager.getNickname();
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
                break;
            case BIRTHDAY:
                if (LoginManager.getPersonalInfo() != null) {
                    String birthday = LoginManager.getPersonalInfo().birthday;
                    if (!TextUtils.isEmpty(birthday)) {
                        // Birthday is shown in the form given by ProfileArguments.formatBirthday,
                        // not as stored.
                        return ProfileArguments.formatBirthday(birthday);
                    }
                }
                break;
            case EMAIL:
                String email = LoginManager.getEmailAddress();
                if (!TextUtils.isEmpty(email)) {
                    return email;
                }
                break;
            case GENDER:
                if (LoginManager.getPersonalInfo() == null) {
                    break;
                }
                Gender gender = LoginManager.getPersonalInfo().gender;
                if (gender == null) {
                    break;
                }
                // A gender value outside these three cases falls into default and so to the
                // default title.
                switch (gender) {
                    case MALE:
                        return context.getString(R.string.gender_male);
                    case FEMALE:
                        return context.getString(R.string.gender_female);
                    case OTHER:
                        return context.getString(R.string.gender_other);
                }
            default:
                break;
        }
        return context.getString(model.type.defaultTitle);
    }

    /**
     * Only EMAIL can be awaiting verification; every other type returns false.
     */
    public boolean needsEmailVerification(RequiredInformationType type) {
        if (type == RequiredInformationType.EMAIL) {
            return LoginManager.isProcessingEmailVerify();
        }
        return false;
    }

    /**
     * NAME, EMAIL and NICKNAME are always mandatory; BIRTHDAY only for Korea; GENDER never.
     */
    public boolean isMandatory(RequiredInformationType type) {
        return type == RequiredInformationType.NAME ||
                type == RequiredInformationType.EMAIL ||
                type == RequiredInformationType.NICKNAME ||
                (type == RequiredInformationType.BIRTHDAY && isKorea());
    }
}
