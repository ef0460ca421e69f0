/*
 * Only a callback contract; TaskRunner.setListener forwards its pane's touch, product, video and
 * download events to these methods.
 */
package com.naver.vapp.ui.end;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;

/**
 * Events of the old player's end-screen playlist.
 */
public class PlaylistAdapter {
    public interface Listener {
        void onClose();

        void onVideoSelected(VideoModel video);

        void onProductSelected(Product product);

        void onInteraction();

        void onProductDetail(Product product);
    }
}
