package com.naver.vapp.listener;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Ticket;

/**
 * Events of a product or ticket banner, under the banner's names. The play/buy button's events
 * lead to these names; these never call back into the button's names.
 */
public interface ProductEventListener extends ProductActionListener {

    void onVideoClick(VideoModel videoModel);

    void onError(String errorMessage);

    void onPlayTicket(Ticket ticket);

    @Override
    default void onVideoPlay(VideoModel video) {
        onVideoClick(video);
    }

    @Override
    default void onTicketPlay(Ticket ticket) {
        onPlayTicket(ticket);
    }
}
