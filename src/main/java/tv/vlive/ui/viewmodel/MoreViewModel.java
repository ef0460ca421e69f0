package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.ui.model.More;

/**
 * Binds the More model to the view_more layout with no extra logic.
 */
@ViewModelConfig(
    layoutResId = R.layout.view_more,
    modelClass = More.class
)
public class MoreViewModel extends ViewModel<More> {

}
