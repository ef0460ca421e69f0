package tv.vlive.ui.home.account;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.naver.vapp.R;

/**
 * Profile rows with their icon, selected icon and title resources. 0 means none: PHOTO,
 * EMAIL_VERIFIED, AGREEMENT and UNKNOWN have none at all, and ADDRESS has no title.
 */
public enum ProfileItem {
    PHOTO,
    NAME(R.drawable.name, R.drawable.name_on, R.string.name),
    BIRTHDAY(R.drawable.birthday, R.drawable.birthday_on, R.string.birth),
    GENDER(R.drawable.gender, R.drawable.gender_on, R.string.gender),
    EMAIL(R.drawable.mail, R.drawable.mail_on, R.string.email),
    PHONE(R.drawable.phone, R.drawable.phone_on, R.string.phone_number),
    ADDRESS(R.drawable.address, R.drawable.address_on, 0),
    NICKNAME(R.drawable.nickname, R.drawable.nickname_on, R.string.nickname),
    PASSWORD(R.drawable.password, R.drawable.password_on, R.string.vlive_account_pw),
    EMAIL_VERIFIED,
    AGREEMENT,
    UNKNOWN
    ;

    public final @DrawableRes int iconRes;
    /**
     * Not final, unlike the others, so it can be changed at run time for every user of this
     * constant.
     */
    public int selectedIconRes;
    public final @StringRes int titleRes;


    ProfileItem() {
        this(0, 0, 0);
    }

    ProfileItem(int iconRes, int selectedIconRes, int titleRes) {
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.titleRes = titleRes;
    }

    /**
     * Returns 0 for items built without icons.
     */
    public int getIcon(boolean selected) {
        return selected ? selectedIconRes : iconRes;
    }
}
