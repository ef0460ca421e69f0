package com.naver.vapp.ui.common.profile;

import android.app.Activity;

import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.ui.common.profile.ProfileHost.ProfileCallback;

import tv.vlive.ui.home.essential.EssentialEmailFragment;

/**
 * The essential email screen as a profile fragment of a host activity.
 */
public class EmailFragment extends EssentialEmailFragment implements ProfileCallback {

    // The screen reads the address and its status from LoginManager.getPersonalInfo(), which the
    // host stores from the same user before opening it.
    public static EmailFragment newInstance(String address, EmailModel.Status status) {
        return new EmailFragment();
    }

    // RESULT_OK re-checks whether the address is verified; any other code closes the screen.
    @Override
    public void onProfileAction(int code, Object value) {
        if (code == Activity.RESULT_OK) {
            checkEmailVerified();
        } else {
            close();
        }
    }
}
