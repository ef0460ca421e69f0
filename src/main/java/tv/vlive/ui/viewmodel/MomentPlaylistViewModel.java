package tv.vlive.ui.viewmodel;

import androidx.annotation.DrawableRes;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;

import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.moment.MomentSharedContext;

/**
 * Playlist item; the current moment is looked up through the shared position in
 * MomentSharedContext.
 */
public class MomentPlaylistViewModel extends ViewModel<MomentModel> {

    public long getLikeCount() {
        return model.likeCount;
    }

    public String getThumbUrl() {
        return model.thumb;
    }

    public MomentPlaylistViewModel() {
    }

    @Override
    public MomentModel getModel() {
        return super.getModel();
    }

    public boolean isValidMoment() {
        // Only positive sequence numbers count as valid.
        return model.momentSeq > 0;
    }

    public boolean isClickable() {
        // Sequence 0 is clickable here even though isValidMoment rejects it; the current moment is
        // never clickable.
        return !isCurrentMoment() && getModel().momentSeq > -1;
    }

    public boolean isCurrentMoment() {
        MomentModel currentMoment = MomentSharedContext
                .getMoment(MomentSharedContext.getPosition());
        // With no current moment, no item is treated as current.
        if (currentMoment == null) {
            return false;
        }

        return model.momentSeq == currentMoment.momentSeq;
    }

    @DrawableRes
    public int getItemBackgroundRes() {
        return R.drawable.default_moment_playlist_item_background;
    }

    @DrawableRes
    public int getGradationRes() {
        return R.drawable.gradation_vertical_0c000000_8c000000;
    }

    @DrawableRes
    public int getBorderRes() {
        return R.drawable.default_moment_playlist_border;
    }
}
