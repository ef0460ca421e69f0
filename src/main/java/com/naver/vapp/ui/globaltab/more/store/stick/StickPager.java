package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

import com.naver.vapp.model.store.main.Stick;

/**
 * Row type for the preview image pager around a Stick.
 */
@Keep
public class StickPager extends Stick {
    public StickPager(Stick stick) {
        super(stick);
    }

    /**
     * Last snapped page, kept so a rebound row reopens on the same page.
     */
    public int position = 0;
}
