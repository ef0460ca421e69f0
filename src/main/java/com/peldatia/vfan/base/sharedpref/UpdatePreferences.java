package com.peldatia.vfan.base.sharedpref;

import com.naver.vapp.shared.BaseSharedPreferences;

/**
 * Preference store for update-state flags, keyed by the entries of UpdateStatusType.
 */
public class UpdatePreferences extends BaseSharedPreferences {
    public enum UpdateStatusType{
        /**
         * 새소식 탭 업데이트
         */
        NOTICE_TAB,
    }

    private UpdatePreferences() {}

    @Override
    public String getPreferenceName() {
        // Name of the preference file backing these settings; changing it leaves values stored
        // under the old name unread.
        return "vfan_update";
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
