package com.naver.vapp.ui.globaltab.more.purchased.listener;

/**
 * Called when the download tab of the ticket list is selected.
 */
public interface OnVliveTicketDownloadTabListener {
    void onDownloadTabSelected();
}
