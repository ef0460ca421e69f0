package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.TagModel;

public class TagListItemPresenter extends ViewModelPresenter {

    /**
     * A single flow tag item drawn by the same view model as the tag lists.
     */
    public TagListItemPresenter() {
        super(Filter.cls(TagModel.class).set(), R.layout.view_flow_tag, TagListFlowPresenter.TagListFlowViewModel.class);
    }
}
