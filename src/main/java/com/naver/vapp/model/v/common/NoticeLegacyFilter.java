package com.naver.vapp.model.v.common;

import android.text.TextUtils;

/**
 * Decides which parsed notices are dropped: a notice with neither a key nor a label has nothing to
 * show.
 */
public final class NoticeLegacyFilter {

    private NoticeLegacyFilter() {
    }

    public static boolean shouldDiscard(NoticeLegacy notice) {
        return notice == null || (TextUtils.isEmpty(notice.key) && TextUtils.isEmpty(notice.label));
    }
}
