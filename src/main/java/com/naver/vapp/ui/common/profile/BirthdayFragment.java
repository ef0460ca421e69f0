package com.naver.vapp.ui.common.profile;

import com.naver.vapp.ui.common.profile.ProfileHost.ProfileCallback;

import tv.vlive.ui.home.account.EditBirthdateProfileFragment;

/**
 * The birthday edit screen as a profile fragment of a host activity.
 */
public class BirthdayFragment extends EditBirthdateProfileFragment implements ProfileCallback {

    // The screen reads the birthday from LoginManager.getPersonalInfo(), which the host stores
    // from the same user before opening it.
    public static BirthdayFragment newInstance(String birthday) {
        return new BirthdayFragment();
    }

    // Handled as a birthday result: RESULT_OK with the new date publishes it, then the screen closes.
    @Override
    public void onProfileAction(int code, Object value) {
        onBirthdateResult(code, value);
    }
}
