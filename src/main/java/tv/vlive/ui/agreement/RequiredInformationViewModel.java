package tv.vlive.ui.agreement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.Gender;
import com.navercorp.vlive.uisupport.utils.PatternUtils;

import tv.vlive.ui.home.account.ProfileArguments;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Binds one field row; values are read from LoginManager on each call, not from the fragment's
 * local copy.
 */
public class RequiredInformationViewModel extends UkeViewModel<RequiredInformationItem> {

    /**
     * Decides the filled look; this is looser than the completeness checks, since any email
     * address or any gender counts.
     */
    private boolean hasValue(RequiredInformationType type) {
        switch (type) {
            case NAME:
                if (LoginManager.getPersonalInfo() == null) {
                    return false;
                }
                String name = LoginManager.getPersonalInfo().name;
                return PatternUtils.INSTANCE.isEnglishOrHangulWord(name);
            case NICKNAME:
                return !TextUtils.isEmpty(LoginManager.getNicknameOrDefault(null));
            case BIRTHDAY:
                if (LoginManager.getPersonalInfo() == null) {
                    return false;
                }
                String birthday = LoginManager.getPersonalInfo().birthday;
                return !TextUtils.isEmpty(birthday);
            case GENDER:
                if (LoginManager.getPersonalInfo() == null) {
                    return false;
                }
                Gender gender = LoginManager.getPersonalInfo().gender;
                return gender != null;
            case EMAIL:
                String email = LoginManager.getEmailAddress();
                return !TextUtils.isEmpty(email);
            default:
                return false;
        }
    }

    public int iconRes() {
        // A filled field shows its selected icon, an empty one the plain icon.
        return hasValue(model().type) ? model().type.selectedIconRes : model().type.iconRes;
    }

    public int textColor() {
        // Text is black when set and 40% black (0x66 alpha) when empty, matching the hint color.
        return Color.parseColor(hasValue(model().type) ? "#000000" : "#66000000");
    }

    /**
     * Name, email and nickname can always be edited; birthday only in the Korean region; gender
     * never.
     */
    public boolean isEditable(RequiredInformationType type) {
        boolean editable;
        if (type == RequiredInformationType.NAME || type == RequiredInformationType.EMAIL
                || type == RequiredInformationType.NICKNAME) {
            editable = true;
        } else if (type == RequiredInformationType.BIRTHDAY && isKorea()) {
            editable = true;
        } else {
            editable = false;
        }
        return editable;
    }

    private boolean isKorea() {
        return ModelManager.INSTANCE.getInitModel().isKorea();
    }

    public void openEditor() {
        Bundle args = new Bundle();
        // Tells the editor it was opened from this flow, under FROM_FANSHIP_REQUIRED_KEY.
        args.putBoolean("job.from_fanship_required", true);
        switch (model().type) {
            case NAME:
                Screen.EditName.pushWithBundle(context(), args);
                break;
            case NICKNAME:
                Screen.EditNickName.pushWithBundle(context(), args);
                break;
            case BIRTHDAY:
                Screen.EditBirthday.pushWithBundle(context(), args);
                break;
            case GENDER:
                Screen.EditGender.pushWithBundle(context(), args);
                break;
            case EMAIL:
                Screen.EditEmail.pushWithBundle(context(), args);
                break;
            default:
        }
    }

    /**
     * Shows the stored value when there is one, otherwise the field's label; a name that fails the
     * pattern check shows the label.
     */
    public String displayText(RequiredInformationType type) {
        switch (type) {
            case NAME:
                if (LoginManager.getPersonalInfo() == null) {
                    break;
                }
                String name = LoginManager.getPersonalInfo().name;
                if (PatternUtils.INSTANCE.isEnglishOrHangulWord(name)) {
                    return name;
                }
                break;
            case NICKNAME:
                String nickname = LoginManager.getNicknameOrDefault(null);
                if (!TextUtils.isEmpty(nickname)) {
                    return nickname;
                }
                break;
            case BIRTHDAY:
                if (LoginManager.getPersonalInfo() == null) {
                    break;
                }
                String birthday = LoginManager.getPersonalInfo().birthday;
                if (!TextUtils.isEmpty(birthday)) {
                    return ProfileArguments.formatDisplayDate(birthday);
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
                // OTHER is shown as the no-selection text.
                switch (gender) {
                    case MALE:
                        return context().getString(R.string.male);
                    case FEMALE:
                        return context().getString(R.string.female);
                    case OTHER:
                        return context().getString(R.string.no_select);
                }
                return context().getString(model().type.labelRes);
            case EMAIL:
                String email = LoginManager.getEmailAddress();
                if (!TextUtils.isEmpty(email)) {
                    return email;
                }
                break;
        }
        return context().getString(model().type.labelRes);
    }

    /**
     * Only email shows a verification state.
     */
    public boolean needsVerification(RequiredInformationType type) {
        if (type == RequiredInformationType.EMAIL) {
            return LoginManager.isEmailVerifying();
        }
        return false;
    }
}
