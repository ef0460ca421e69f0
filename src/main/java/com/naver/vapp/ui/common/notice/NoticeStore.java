/*
 * Each time a notice is marked hidden, writes a true flag into the private "channel_notice"
 * preferences, keyed by the notice id as text.
 */
package com.naver.vapp.ui.common.notice;

import android.content.Context;
import android.content.SharedPreferences;

import com.naver.vapp.VApplication;

/**
 * Remembers the channel notices the viewer closed.
 */
public enum NoticeStore {
    INSTANCE;

    private SharedPreferences prefs() {
        return VApplication.getContext().getSharedPreferences("channel_notice", Context.MODE_PRIVATE);
    }

    public void markHidden(int noticeId) {
        prefs().edit().putBoolean(String.valueOf(noticeId), true).apply();
    }
}
