/*
 * setListener maps the pane's four events onto PlaylistAdapter.Listener, and the feeding methods
 * pick the pane's concrete type, so a pane of neither type ignores them. The handler runs on the
 * main looper, so posted steps run on the UI thread. expanded follows only show() and collapse(),
 * not visibility changes made elsewhere.
 */
package com.naver.vapp.ui.end;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.ui.common.store.ProductPaneView;

/**
 * Drives the end-screen playlist pane of the old player (the product pane of a paid playlist or
 * the plain video list): shows it, feeds it the playlist and runs delayed steps that clear()
 * cancels.
 */
public class TaskRunner {
    private final BasePaneView pane;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean expanded;

    public TaskRunner(BasePaneView pane) {
        this.pane = pane;
    }

    public void setListener(final PlaylistAdapter.Listener listener) {
        // The pane's download event is reported as a product detail request, and a pane touch as
        // interaction.
        pane.setPaneListener(new BasePaneView.PaneListener() {
            @Override
            public void onPaneTouched() {
                listener.onInteraction();
            }

            @Override
            public void onProductClicked(Product product) {
                listener.onProductSelected(product);
            }

            @Override
            public void onVideoClicked(VideoModel video) {
                listener.onVideoSelected(video);
            }

            @Override
            public void onProductDownload(Product product) {
                listener.onProductDetail(product);
            }
        });
    }

    public void setPlaylist(PlaylistModel playlist) {
        if (pane instanceof ProductPaneView) {
            ((ProductPaneView) pane).setPlaylistModel(playlist);
        } else if (pane instanceof VideoListPaneView) {
            ((VideoListPaneView) pane).setPlaylistModel(playlist);
        }
    }

    /** Feeds the playlist and shows the pane. */
    public void runWith(PlaylistModel playlist) {
        setPlaylist(playlist);
        show();
    }

    public void setTicket(Ticket ticket) {
        // A video list pane has no ticket, so the call does nothing there.
        if (pane instanceof ProductPaneView) {
            ((ProductPaneView) pane).setTicket(ticket);
        }
    }

    public void setCurrentVideoSeq(int videoSeq) {
        if (pane instanceof ProductPaneView) {
            ((ProductPaneView) pane).setSelectedVideo(videoSeq);
        } else if (pane instanceof VideoListPaneView) {
            ((VideoListPaneView) pane).setSelectedVideo(videoSeq);
        }
    }

    public void setVideoSeq(int videoSeq) {
        setCurrentVideoSeq(videoSeq);
    }

    public void show() {
        pane.setVisibility(View.VISIBLE);
        expanded = true;
    }

    public void collapse() {
        // GONE also removes the pane from layout, so it takes no space while collapsed.
        pane.setVisibility(View.GONE);
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        // A step runs once after the delay unless clear() comes first.
        handler.postDelayed(task, delayMillis);
    }

    /** Cancels the delayed steps not run yet. */
    public void clear() {
        // The null token removes every callback and message queued on this handler; the handler is
        // private, so these are only the steps given to postDelayed.
        handler.removeCallbacksAndMessages(null);
    }
}
