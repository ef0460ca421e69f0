package com.naver.vapp.ui.common.profile;

/**
 * Types for screens that host the profile edit fragments.
 */
public interface ProfileHost {

    /**
     * Receives a profile action; the code and value are defined by the fragment that handles it.
     */
    interface ProfileCallback {
        void onProfileAction(int code, Object value);
    }
}
