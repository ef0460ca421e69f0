package tv.vlive.ui.fanship.event;

import android.graphics.Color;
import android.view.View;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;

import tv.vlive.model.ApplyStatus;
import tv.vlive.model.MyEventComment;
import tv.vlive.model.PostEventApplyTimeStatus;
import tv.vlive.model.WinStatus;

/**
 * Row model for a post event the user has already applied to. eventComment must be non-null,
 * because every ViewModel getter reads it.
 */
public class FanshipEventPostApplied {

    public MyEventComment eventComment;
    /**
     * Defaults to UNKNOWN, but the constructor overwrites it with whatever is passed, including
     * null.
     */
    public PostEventApplyTimeStatus applyTimeStatus = PostEventApplyTimeStatus.UNKNOWN;

    public FanshipEventPostApplied(MyEventComment eventComment, PostEventApplyTimeStatus postEventApplyTimeStatus) {
        this.eventComment = eventComment;
        this.applyTimeStatus = postEventApplyTimeStatus;
    }

    public static class ViewModel extends UkeViewModel<FanshipEventPostApplied> {

        private boolean isApplyTimeClosed() {
            return model().applyTimeStatus == PostEventApplyTimeStatus.CLOSED;
        }

        private boolean isInvalidTimeWithResult() {
            return model().eventComment.applyStatus == ApplyStatus.INVALID_TIME
                    && model().eventComment.winStatus != null
                    && model().eventComment.winStatus != WinStatus.UNKNOWN;
        }

        private boolean hasNoWinStatus() {
            return model().eventComment.winStatus == null
                    || model().eventComment.winStatus == WinStatus.UNKNOWN;
        }

        public String getApplyAt() {
            return model().eventComment.applyAt;
        }

        /**
         * Visible only for a known result, which is the exact negation of hasNoWinStatus.
         */
        public int getWinStatusVisibility() {
            if (model().eventComment.winStatus != null && model().eventComment.winStatus != WinStatus.UNKNOWN) {
                return View.VISIBLE;
            }

            return View.GONE;
        }

        public int getBackgroundColor() {
            return Color.parseColor("#d9f9fc");
        }

        /**
         * Null, UNKNOWN and any status other than WIN, FAIL or WAIT all show the cancel text.
         */
        public String getWinStatusText() {
            String text = "";
            if (model().eventComment.winStatus != null) {
                switch(model().eventComment.winStatus) {
                    case WIN:
                        text = context().getString(R.string.event_success);
                        break;
                    case FAIL:
                        text = context().getString(R.string.event_fail);
                        break;
                    case WAIT:
                        text = context().getString(R.string.event_waitlisted);
                        break;
                    default:
                        text = context().getString(R.string.event_apply_cancel);
                        break;
                }
            } else {
                text = context().getString(R.string.event_apply_cancel);
            }

            return text;
        }

        public int getStatusVisibility() {
            // && binds tighter than ||. The row hides when applying is closed and there is no
            // result yet, or when the apply was out of time but a result exists anyway.
            if (isApplyTimeClosed() && hasNoWinStatus() || isInvalidTimeWithResult()) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        }

        /**
         * Any status other than INVALID_TIME, including null, reads as a completed apply.
         */
        public String getApplyStatusText() {
            return (model().eventComment.applyStatus == ApplyStatus.INVALID_TIME)
                    ? context().getString(R.string.event_apply_invalid)
                    : context().getString(R.string.event_apply_done);
        }

        public String getLoginUserId() {
            return LoginManager.getDisplayId();
        }

        public String getLoginUserName() {
            return LoginManager.getProfileImage();
        }
    }
}
