package tv.vlive.ui.viewmodel;

import androidx.annotation.DrawableRes;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;

import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.moment.MomentActivity;

/**
 * Moment grid item for the user's own moments; only the drawable resources differ from the
 * playlist item.
 */
public class MyMomentViewModel extends ViewModel<MomentModel> {

    public MyMomentViewModel() {
    }

    /**
     * The parameter is expected to be a MomentMode, otherwise the cast throws.
     */
    public MomentActivity.MomentMode getMomentMode() {
        return (MomentActivity.MomentMode) parameter;
    }

    public long getLikeCount() {
        return model.likeCount;
    }

    public String getThumbUrl() {
        return model.thumb;
    }

    @Override
    public MomentModel getModel() {
        return super.getModel();
    }

    @DrawableRes
    public int getBorderRes() {
        return R.drawable.border_rectangle_1dp_11000000;
    }

    @DrawableRes
    public int getItemBackgroundRes() {
        return R.drawable.default_moment_my_item_background;
    }

    @DrawableRes
    public int getGradationRes() {
        return R.drawable.gradation_vertical_0c000000_8c000000;
    }
}
