package com.naver.vapp.base.uke.viewmodel;

import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent;

/**
 * Callback for video item clicks, carrying the discover click event.
 */
public interface OnVideoItemClickListener {
    void onItemClick(DiscoverClickEvent event);
}
