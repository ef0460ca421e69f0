package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

@Keep
public class StickNoticeLineLink {
    public final String content;
    public final Runnable click;

    /**
     * Click runs when the link text is tapped.
     */
    public StickNoticeLineLink(String link, Runnable click) {
        this.content = link;
        this.click = click;
    }
}
