package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.ui.model.ChemiFollow;

/**
 * Binds a ChemiFollow model to its layout and adds no accessors of its own.
 */
@ViewModelConfig(
    layoutResId = R.layout.view_chemi_follow,
    modelClass = ChemiFollow.class
)
public class ChemiFollowViewModel extends ViewModel<ChemiFollow> {
}
