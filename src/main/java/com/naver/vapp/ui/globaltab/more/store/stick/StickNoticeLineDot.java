package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

/**
 * Notice row drawn with a dot bullet before its text.
 */
@Keep
public class StickNoticeLineDot {
    public final String content;

    public StickNoticeLineDot(String content) {
        this.content = content;
    }
}
