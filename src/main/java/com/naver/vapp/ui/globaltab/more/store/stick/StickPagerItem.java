package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

/**
 * One preview image page in the pager.
 */
@Keep
public class StickPagerItem {
    public final String imageUrl;

    public StickPagerItem(String url) {
        this.imageUrl = url;
    }
}
