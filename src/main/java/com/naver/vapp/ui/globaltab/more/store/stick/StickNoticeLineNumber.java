package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

/**
 * Notice row prefixed with its number no.
 */
@Keep
public class StickNoticeLineNumber {
    public final int no;
    public final String content;

    public StickNoticeLineNumber(int no, String content) {
        this.no = no;
        this.content = content;
    }
}
