package tv.vlive.ui.fanship.event;

import android.graphics.Color;

import com.peldatia.vfan.entity.MyInfo;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

import tv.vlive.model.ApplyStatus;
import tv.vlive.model.PostEventApplyTimeStatus;
import tv.vlive.model.WinType;

/**
 * Model for the apply button row. The background, text colour and both enable checks share one
 * condition, so style and enablement stay in step.
 */
public class FanshipEventPostApply {

    public ApplyStatus applyStatus;
    public WinType winType;
    public MyInfo myInfo;
    public PostEventApplyTimeStatus applyTimeStatus;

    public FanshipEventPostApply(ApplyStatus applyStatus, WinType winType, PostEventApplyTimeStatus postEventApplyTimeStatus, MyInfo myInfo) {
        this.applyStatus = applyStatus;
        this.winType = winType;
        this.applyTimeStatus = postEventApplyTimeStatus;
        this.myInfo = myInfo;
    }

    public static class ViewModel extends UkeViewModel<FanshipEventPostApply> {

        /**
         * A celeb-or-above role blocks applying. Null info or a null role counts as not admin.
         */
        private boolean isAdmin() {
            return model().myInfo != null
                    && model().myInfo.getRole() != null
                    && model().myInfo.getRole().isAboveCeleb();
        }

        public int getBackgroundColor() {
            // "#1a000000" is ARGB with alpha 0x1a = 26/255, about 10% black.
            return Color.parseColor((model().applyStatus == ApplyStatus.NONE && model().applyTimeStatus != PostEventApplyTimeStatus.CLOSED && !isAdmin()) ? "#464659" : "#1a000000");
        }

        public boolean isApplicable() {
            return model().applyStatus == ApplyStatus.NONE && model().applyTimeStatus != PostEventApplyTimeStatus.CLOSED && !isAdmin();
        }

        /**
         * Order matters: the admin text wins over closed, and closed wins over the apply status.
         */
        public String getTitle() {
            if (isAdmin()) {
                return context().getString(R.string.event_apply_admin);
            }
            String title = "";
            if (model().applyTimeStatus == PostEventApplyTimeStatus.CLOSED) {
                title = context().getString(R.string.event_apply_closed);
            } else if (model().applyStatus == ApplyStatus.NONE) {
                title = model().winType == WinType.RANDOM ? context().getString(R.string.event_apply_random) : context().getString(R.string.event_apply_time);
            } else {
                title = context().getString(R.string.event_apply_applied);
            }

            return title;
        }

        public boolean canApply() {
            return model().applyStatus == ApplyStatus.NONE && model().applyTimeStatus != PostEventApplyTimeStatus.CLOSED && !isAdmin();
        }

        public int getTextColor() {
            // "#66464657" is ARGB with alpha 0x66 = 102/255, about 40% opacity.
            return Color.parseColor((model().applyStatus == ApplyStatus.NONE && model().applyTimeStatus != PostEventApplyTimeStatus.CLOSED && !isAdmin()) ? "#ffffff" : "#66464657");
        }
    }
}
