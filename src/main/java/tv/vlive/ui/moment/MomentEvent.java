package tv.vlive.ui.moment;

import com.naver.vapp.utils.LogManager;

import tv.vlive.application.Event;
import tv.vlive.ui.model.MomentModel;

/**
 * Static helpers that wrap each moment signal in its own event class and post it on the
 * application Event bus, so receivers tell them apart by class.
 */
public final class MomentEvent {

    public static void jumpToPage(int page) {
        Event.postObject(new OnJumpToThePageEvent(page));
    }

    public static void goToNextPage() {
        Event.postObject(new OnGoToNextPageEvent());
    }

    public static void showPlaylist(boolean show) {
        Event.postObject(new ShowMomentPlayListEvent(show));
    }

    public static void showMorePopup(boolean show) {
        Event.postObject(new ShowMorePopupEvent(show));
    }

    public static void uploadDone() {
        Event.postObject(new MomentUploadDoneEvent());
    }

    public static void playPause(boolean play) {
        Event.postObject(new PlayPauseEvent(play));
    }

    public static void unsaveMoment(MomentModel momentModel) {
        Event.postObject(new UnSaveMomentEvent(momentModel));
    }

    public static void deleteMoment(MomentModel momentModel) {
        Event.postObject(new DeleteMomentEvent(momentModel));
    }

    public static void saveMoment(MomentModel momentModel) {
        Event.postObject(new SaveMomentEvent(momentModel));
    }

    /**
     * The flag is stored in MomentModeEvent.isOn.
     */
    public static void setMomentMode(boolean isMolment) {
        Event.postObject(new MomentModeEvent(isMolment));
    }

    /**
     * The isko flag is stored in the event's show field.
     */
    public static void showCaptionList(boolean isko, int position) {
        Event.postObject(new ShowCaptionListEvent(isko, position));
    }

    /**
     * Only the throwable's toString is logged, without its stack trace.
     */
    public static void logError(String message, Throwable throwable) {
        LogManager.error(message, throwable.toString());
    }

    public static void clickLike(MomentActivity.MomentMode mode, int position, long momentSeq, long likeCount) {
        Event.postObject(new LikeClickedEvent(mode, position, momentSeq, likeCount));
    }

    public static class LikeClickedEvent {
        public MomentActivity.MomentMode mode;
        public int position;
        public long momentSeq;
        public long likeCount;

        public LikeClickedEvent(MomentActivity.MomentMode mode, int position, long momentSeq, long likeCount) {
            this.mode = mode;
            this.position = position;
            this.momentSeq = momentSeq;
            this.likeCount = likeCount;
        }
    }

    /**
     * Fields are package-private, so only classes in this package can read show and position.
     */
    public static class ShowCaptionListEvent {
        boolean show;
        int position;

        public ShowCaptionListEvent(boolean show, int position) {
            this.show = show;
            this.position = position;
        }
    }

    public static class MomentModeEvent {
        public boolean isOn;

        public MomentModeEvent(boolean isOn) {
            this.isOn = isOn;
        }
    }

    public static class UnSaveMomentEvent {
        public MomentModel momentModel;

        public UnSaveMomentEvent(MomentModel momentModel) {
            this.momentModel = momentModel;
        }
    }

    public static class SaveMomentEvent {
        public MomentModel momentModel;

        public SaveMomentEvent(MomentModel momentModel) {
            this.momentModel = momentModel;
        }
    }

    public static class DeleteMomentEvent {
        public MomentModel momentModel;

        public DeleteMomentEvent(MomentModel momentModel) {
            this.momentModel = momentModel;
        }
    }

    public static class ShowMomentPlayListEvent {
        boolean show;

        public ShowMomentPlayListEvent(boolean show) {
            this.show = show;
        }
    }

    public static class ShowMorePopupEvent {
        boolean show;

        public ShowMorePopupEvent(boolean show) {
            this.show = show;
        }
    }

    public static class OnGoToNextPageEvent {
    }

    public static class OnJumpToThePageEvent {
        public int page;

        public OnJumpToThePageEvent(int page) {
            this.page = page;
        }
    }

    public static class MomentUploadDoneEvent {

    }

    public static class PlayPauseEvent {
        public boolean play;

        public PlayPauseEvent(boolean play) {
            this.play = play;
        }
    }
}
