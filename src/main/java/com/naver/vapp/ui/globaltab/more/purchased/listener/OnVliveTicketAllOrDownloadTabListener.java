package com.naver.vapp.ui.globaltab.more.purchased.listener;

public interface OnVliveTicketAllOrDownloadTabListener {
    /**
     * Tab values passed to onTabSelected: TAB_ALL is 0, TAB_DOWNLOAD is 1.
     */
    int TAB_ALL = 0;
    int TAB_DOWNLOAD = 1;

    void onTabSelected(int tab);
}
