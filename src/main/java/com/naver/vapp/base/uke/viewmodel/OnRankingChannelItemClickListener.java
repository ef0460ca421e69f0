package com.naver.vapp.base.uke.viewmodel;

import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent;

/**
 * Callback for ranking channel item clicks, carrying the discover click event.
 */
public interface OnRankingChannelItemClickListener {
    void onItemClick(DiscoverClickEvent event);
}
