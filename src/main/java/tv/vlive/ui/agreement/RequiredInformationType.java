package tv.vlive.ui.agreement;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.naver.vapp.R;

/**
 * Field kinds with an icon for the filled state, an icon for the empty state, and a label.
 */
public enum RequiredInformationType {
    NAME(R.drawable.name_on, R.drawable.name, R.string.name),
    NICKNAME(R.drawable.nickname_on, R.drawable.nickname, R.string.nickname),
    BIRTHDAY(R.drawable.birthday_on, R.drawable.birthday, R.string.birth),
    EMAIL(R.drawable.mail_on, R.drawable.mail, R.string.email),
    GENDER(R.drawable.gender_on, R.drawable.gender, R.string.gender);

    @DrawableRes
    public int selectedIconRes;
    @DrawableRes public int iconRes;
    @StringRes
    public int labelRes;

    RequiredInformationType(@DrawableRes int selectedIconRes, @DrawableRes int iconRes, @StringRes int labelRes) {
        this.selectedIconRes = selectedIconRes;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
