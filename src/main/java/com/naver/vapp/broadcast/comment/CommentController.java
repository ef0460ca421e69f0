/*
 * Adapts the shared comment list widget to the broadcast screen. The constructor builds a
 * CommentViewWrapper whose polling interval and backoff multiplier come from the live-video
 * connection settings, and registers an internal listener on it. setReplay must come before start,
 * which copies the channel and live flag into the ChatContext and binds the wrapper to the video.
 * Comment results and API responses are forwarded to the wrapper. The wrapper's callbacks become
 * Listener calls and are dropped while no Listener is set.
 */
package com.naver.vapp.broadcast.comment;

import android.app.Activity;
import android.view.ViewGroup;

import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.CommentResultModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.comment.CommentItemView;
import com.naver.vapp.ui.comment.CommentViewType;
import com.naver.vapp.ui.comment.CommentViewWrapper;
import com.naver.vapp.ui.common.model.PollingIntervalManager;

import tv.vlive.ui.comment.ChatContext;

/**
 * Comment list of the broadcast screen, shown through the app's CommentViewWrapper. List events
 * are passed to a Listener in the shape the broadcast screen handles.
 */
public class CommentController {
    /**
     * Callbacks the broadcast screen implements; none of them is required to be set before the
     * list shows.
     */
    public interface Listener {
        void onLoadMore(long page);

        boolean isVod();

        void onUserClicked(int userNo);

        void onReportBlocked();

        void onBlocked();

        void onListClicked();

        boolean isOnlyPaidUser();

        void onStickerClicked(Sticker sticker);

        void onDirectPage(int directPage);

        void onTranslate(CommentItemView comment, CommentModel commentModel);
    }

    /**
     * Owns the actual list view, polling and sending.
     */
    private final CommentViewWrapper wrapper;
    /**
     * May be null; start then skips it and sendComment falls back to channel 0.
     */
    private final ChatContext config;
    private Listener listener;
    private boolean replay;

    /**
     * The polling settings are read once here, so later changes to the connection info do not
     * reach this list.
     */
    public CommentController(Activity activity, ViewGroup listView, CommentViewType layout, ChatContext config) {
        this.config = config;
        this.wrapper = new CommentViewWrapper(activity, listView, layout, new PollingIntervalManager(
                ConnInfoManager.INSTANCE.getPollingInterval(VideoModel.VideoType.LIVE),
                ConnInfoManager.INSTANCE.getPollingBackoffMultiplier(VideoModel.VideoType.LIVE)));
        this.wrapper.setCommentViewListener(viewListener);
    }

    /**
     * Read only by start, so it takes effect on the next start call; true marks the chat as not
     * live.
     */
    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setLayout(CommentViewType layout) {
        wrapper.setViewType(layout);
    }

    /** Binds the list to the live video and its channel. */
    public void start(String videoSeq, int channelSeq, String channelName) {
        // The ChatContext is updated before the wrapper is bound, so the wrapper sees the new
        // channel and live state.
        if (config != null) {
            config.channelSeq.setValue(channelSeq);
            config.isLive.setValue(!replay);
        }
        wrapper.setChannelInfo(videoSeq, channelSeq, channelName, false, 0);
    }

    public void addComments(CommentResultModel result) {
        wrapper.prependComments(result);
    }

    public void setCommentInfo(CommentApiResponseModel commentInfo) {
        wrapper.applyResponse(commentInfo);
    }

    public void sendComment(int videoSeq, String objectId, String message, StickerModel sticker) {
        // A null StickerModel sends text only; otherwise the sticker is rebuilt as the list's
        // Sticker type from its id, pack seq and pack code.
        Sticker item = sticker == null ? null : Sticker.create(sticker.getStickerId(), sticker.getPackSeq(), sticker.getPackCode());
        // The channel comes from the ChatContext filled in by start. Example: start with
        // channelSeq 12 makes sendComment pass 12; with no config it passes 0.
        wrapper.sendComment(config != null ? config.channelSeq.getValue() : 0, objectId, message, item);
    }

    private final CommentViewWrapper.CommentViewListener viewListener = new CommentViewWrapper.CommentViewListener() {
        @Override
        public void onBlankSpaceClick() {
            if (listener != null) listener.onListClicked();
        }

        @Override
        public void onLoadMore(long cursor) {
            if (listener != null) listener.onLoadMore(cursor);
        }

        // The broadcast screen never reports chat or input as blocked through this path.
        @Override
        public boolean isChatBlocked() {
            return false;
        }

        @Override
        public boolean isInputBlocked() {
            return false;
        }

        // Notice, limit, sent and deleted events have no handling on this screen and are ignored.
        @Override
        public void onNoticeClosed() {
        }

        @Override
        public void onNoticeChanged() {
        }

        @Override
        public void onStickerClick(Sticker sticker) {
            if (listener != null) listener.onStickerClicked(sticker);
        }

        @Override
        public void onItemClick(CommentItemView view, CommentModel model) {
            // Without a listener the click is ignored entirely.
            if (listener == null) return;
            // A translatable comment goes to onTranslate; any other comment reports its writer's
            // user seq through onUserClicked.
            if (model.isTranslateAvailable()) {
                listener.onTranslate(view, model);
            } else {
                listener.onUserClicked(model.writeUserSeq);
            }
        }

        @Override
        public void onBlockedUser() {
            if (listener != null) listener.onBlocked();
        }

        @Override
        public void onLimitExceeded() {
        }

        @Override
        public void onMessageSent(long messageSequence) {
        }

        @Override
        public void onMessageDeleted(long commentNo) {
        }
    };
}
