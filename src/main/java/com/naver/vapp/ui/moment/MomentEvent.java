package com.naver.vapp.ui.moment;

import com.naver.vapp.base.util.Event;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.shared.log.LogManager;

/**
 * Static posting helpers and payload classes for app-wide moment events; each post wraps its
 * arguments in a new event object.
 */
public final class MomentEvent {

    /**
     * Logs only toString() at debug level, so the stack trace is dropped.
     */
    public static void logError(String tag, Throwable throwable) {
        LogManager.d(tag, throwable.toString());
    }

    public static class MomentModeEvent {
        public boolean enabled;

        public MomentModeEvent(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static void postMomentMode(boolean enabled) {
        Event.postEventToApp(new MomentModeEvent(enabled));
    }

    public static class SaveMomentEvent {
        public MomentModel moment;

        public SaveMomentEvent(MomentModel data) {
            moment = data;
        }
    }

    public static void postSaveMoment(MomentModel data) {
        Event.postEventToApp(new SaveMomentEvent(data));
    }

    public static class UnSaveMomentEvent {
        public MomentModel moment;

        public UnSaveMomentEvent(MomentModel data) {
            moment = data;
        }
    }

    public static void postUnSaveMoment(MomentModel data) {

        Event.postEventToApp(new UnSaveMomentEvent(data));
    }

    /**
     * Carries the mode and page position along with the sequence number, so receivers can find the
     * item without a lookup.
     */
    public static class LikeClickedEvent {
        public MomentFragment.MomentMode mode;
        public int currentPosition;
        public long momentSeq;
        public long likeCount;

        public LikeClickedEvent(MomentFragment.MomentMode mode, int currentPosition, long momentSeq, long likeCount) {
            this.mode = mode;
            this.currentPosition = currentPosition;
            this.momentSeq = momentSeq;
            this.likeCount = likeCount;
        }
    }

    public static void postLikeClicked(MomentFragment.MomentMode mode, int currentPosition, long momentSeq, long likeCount) {
        Event.postEventToApp(new LikeClickedEvent(mode, currentPosition, momentSeq, likeCount));
    }

    public static class DeleteMomentEvent {
        public MomentModel moment;

        public DeleteMomentEvent(MomentModel data) {
            moment = data;
        }
    }

    public static void postDeleteMoment(MomentModel data) {
        Event.postEventToApp(new DeleteMomentEvent(data));
    }

    public static class ShowMomentPlayListEvent {
        public boolean willShow;

        public ShowMomentPlayListEvent(boolean willShow) {
            this.willShow = willShow;
        }
    }

    public static void postShowMomentPlayList(boolean willShow) {
        Event.postEventToApp(new ShowMomentPlayListEvent(willShow));
    }

    public static class ShowMorePopupEvent {
        public boolean willShow;

        public ShowMorePopupEvent(boolean willShow) {
            this.willShow = willShow;
        }
    }

    public static void postShowMorePopup(boolean willShow) {
        Event.postEventToApp(new ShowMorePopupEvent(willShow));
    }

    /**
     * The position is passed through unchecked; range handling is left to the receiver.
     */
    public static void postJumpToPage(int position) {
        Event.postEventToApp(new OnJumpToThePageEvent(position));
    }

    public static class OnJumpToThePageEvent {
        public int position;

        public OnJumpToThePageEvent(int position) {
            this.position = position;
        }
    }

    public static void postGoToNextPage() {
        Event.postEventToApp(new OnGoToNextPageEvent());
    }

    public static class OnGoToNextPageEvent {
        public OnGoToNextPageEvent() {}
    }

    public static void postPlayPause(boolean play) {
        Event.postEventToApp(new PlayPauseEvent(play));
    }

    public static class PlayPauseEvent {
        public boolean play;

        public PlayPauseEvent(boolean play) {
            this.play = play;
        }
    }

    /**
     * Fields are final, unlike the other events, so receivers cannot alter the sequence numbers.
     */
    public static class MomentUploadDoneEvent {
        public final long momentSeq;
        public final long channelSeq;

        public MomentUploadDoneEvent(long momentSeq, long channelSeq) {
            this.momentSeq = momentSeq;
            this.channelSeq = channelSeq;
        }
    }

    public static void doNothing() {
    }
}
