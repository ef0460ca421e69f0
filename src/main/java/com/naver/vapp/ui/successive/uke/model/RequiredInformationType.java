package com.naver.vapp.ui.successive.uke.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.naver.vapp.R;

/**
 * Each required field carries its filled icon, empty icon and default title resource.
 */
public enum RequiredInformationType {
    NAME(R.drawable.ic_required_name_on, R.drawable.ic_required_name_off, R.string.required_name),
    NICKNAME(R.drawable.ic_required_nickname_on, R.drawable.ic_required_nickname_off, R.string.required_nickname),
    BIRTHDAY(R.drawable.ic_required_birthday_on, R.drawable.ic_required_birthday_off, R.string.required_birthday),
    EMAIL(R.drawable.ic_required_email_on, R.drawable.ic_required_email_off, R.string.required_email),
    /**
     * Declaration order is the ordinal order; values() and any ordinal use depend on it.
     */
    GENDER(R.drawable.ic_required_gender_on, R.drawable.ic_required_gender_off, R.string.required_gender);

    RequiredInformationType(@DrawableRes int imageOn, @DrawableRes int imageOff, @StringRes int defaultTitle) {
        this.imageOn = imageOn;
        this.imageOff = imageOff;
        this.defaultTitle = defaultTitle;
    }

    public @DrawableRes
    int imageOn;
    public @DrawableRes
    int imageOff;
    public @StringRes
    int defaultTitle;
}
